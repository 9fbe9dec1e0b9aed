// Stand-in for Google Play services' TaskCompletionSource under its short name (f7.j_2): c = setResult,
// b = setException, on the task it makes (a).
package f7;

public class j_2<T> {
    public final y_2<T> a = new y_2<>();

    public void b(Exception e) {
        a.setException(e);
    }

    public void c(T result) {
        a.setResult(result);
    }
}
