// Stand-in for Firebase A/B Testing's AbtException under its short name (q8.a_2).
package q8;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
