// Stand-in for Google Play services' Tasks under its short name (f7.l_2): e = forResult.
package f7;

public final class l_2 {
    private l_2() {}

    public static <T> y_2<T> e(T result) {
        y_2<T> task = new y_2<>();
        task.setResult(result);
        return task;
    }
}
