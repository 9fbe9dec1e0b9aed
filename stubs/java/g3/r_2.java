// Stand-in for Glide GlideException under its short name (not served here).
package g3;

public class r_2 extends Exception {
    public r_2(String message) {
        super(message);
    }
}
