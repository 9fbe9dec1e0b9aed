// Stand-in for a Room coroutine helper under its short name (w1.c_2): on cancellation of a suspended query,
// cancels its CancellationSignal and its job.
package w1;

import android.os.CancellationSignal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class c_2 implements Function1<Throwable, Unit> {
    private final CancellationSignal signal;
    private final Job job;

    public c_2(CancellationSignal signal, Job job) {
        this.signal = signal;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        signal.cancel();
        job.cancel(null);
        return Unit.INSTANCE;
    }
}
