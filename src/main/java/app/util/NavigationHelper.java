package app.util;

/** The clock a TokenValidator is built with; the validator reads the system time itself. */
public final class NavigationHelper {
}
