// Stand-in for Google Play services' OnCompleteListener under its short name (f7.d_2): d = onComplete.
package f7;

public interface d_2 {
    void d(i_2 task);
}
