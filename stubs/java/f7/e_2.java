// Stand-in for Google Play services' OnFailureListener under its short name (f7.e_2): k = onFailure.
package f7;

public interface e_2 {
    void k(Exception e);
}
