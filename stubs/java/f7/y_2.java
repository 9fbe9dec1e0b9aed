// Stand-in for Google Play services' task implementation under its short name (f7.y_2): a task its maker completes.
package f7;

public final class y_2<T> extends i_2<T> {
    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }
}
