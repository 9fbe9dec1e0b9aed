// Stand-in for kotlinx.coroutines.CoroutineScopeKt under its short name: a(context) is CoroutineScope(context).
package ve;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class c0_2 {
    private c0_2() {
    }

    public static af.f_2 a(CoroutineContext context) {
        return new af.f_2(context.get(Job.Key) != null ? context : context.plus(JobKt.Job(null)));
    }
}
