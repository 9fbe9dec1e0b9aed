// Stand-in for kotlinx.coroutines.scheduling.DefaultIoScheduler under its short name; Dispatchers.IO does the work.
package cf;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Sends all dispatching to Dispatchers.IO and reports that name.
 */
public final class b_2 extends CoroutineDispatcher {
    public static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getIO().isDispatchNeeded(context);
    }

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }
}
