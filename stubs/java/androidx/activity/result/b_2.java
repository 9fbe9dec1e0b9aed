// Stand-in for AndroidX ActivityResultCallback under its short name (d = onActivityResult).
package androidx.activity.result;

public interface b_2<O> extends ActivityResultCallback<O> {
    void d(O result);

    @Override
    default void onActivityResult(O result) { d(result); }
}
