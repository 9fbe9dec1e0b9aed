package bindings;

/** Marks that the splash screen's views were found; the splash layout keeps no views in it. */
public final class BoundsUtils {
}
