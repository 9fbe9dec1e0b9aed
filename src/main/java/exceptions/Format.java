package exceptions;

/** The format of the raw data given to a ResultFactory; it declares no members. */
public interface Format {
}
