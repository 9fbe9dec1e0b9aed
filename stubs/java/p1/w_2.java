// Stand-in for AndroidX Navigation NavDestination under its short name (not served here): the id field A.
package p1;

public class w_2 {
    /** The destination id. */
    public int A;
}
