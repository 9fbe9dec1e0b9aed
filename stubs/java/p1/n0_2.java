// Stand-in for AndroidX Navigation PopUpToBuilder under its short name (not served here): a = inclusive.
package p1;

public class n0_2 {
    public boolean a;
}
