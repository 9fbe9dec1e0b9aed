// Stand-in for Google Play services' OnSuccessListener under its short name (f7.f_2): g = onSuccess.
package f7;

public interface f_2 {
    void g(Object result);
}
