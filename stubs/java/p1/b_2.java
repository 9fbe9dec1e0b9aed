// Stand-in for AndroidX Navigation AnimBuilder under its short name (not served here): enter, exit, popEnter, popExit.
package p1;

public class b_2 {
    public int a = -1;
    public int b = -1;
    public int c = -1;
    public int d = -1;
}
