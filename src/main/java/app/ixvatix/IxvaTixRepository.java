package app.ixvatix;

/** The IxvaTix repository that IxvaTixRepositoryImpl stands for; it declares no members. */
public interface IxvaTixRepository {
}
