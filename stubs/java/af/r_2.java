// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader under its short name: a is the main dispatcher.
package af;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class r_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private r_2() {
    }
}
