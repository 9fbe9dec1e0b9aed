package app.viewmodel;

/** The repository a ListViewModel is built with; the model calls none of its members. */
public interface ListRepository {
}
