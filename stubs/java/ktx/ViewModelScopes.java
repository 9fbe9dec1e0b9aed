// Stand-in for androidx.lifecycle.ViewModelKt and kotlin.LazyKt (lazy) under another name.
package ktx;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ViewModelScopes extends scopes.ViewModelScopes {
    private ViewModelScopes() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
