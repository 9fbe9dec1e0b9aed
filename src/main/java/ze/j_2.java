/*
 * Given a running count and one coroutine context element, compares the element with the one that
 * u.x returns for the same key. A matching non-job element adds one. A differing one returns
 * Integer.MIN_VALUE. A Job element must descend from the stored job or the call throws.
 */
package ze;

import af.w_2;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

public final class j_2 extends Lambda implements Function2 {

    public final h_2<?> u;

    public j_2(h_2<?> collector) {
        super(2);
        this.u = collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        CoroutineContext.Key key = element.getKey();
        CoroutineContext.Element element2 = this.u.x.get(key);
        // For the Job key, parents are climbed only through w_2 instances. For example, a w_2
        // whose parent is the stored job passes, while an unrelated job that is not a w_2 stops
        // the walk and throws.
        if (key == Job.Key.INSTANCE) {
            Job job = (Job) element2;
            Job parent = (Job) element;
            // Walk up through scope coroutines to the nearest real parent job.
            while (true) {
                // Reaching the top of the chain leaves null, which equals the stored job only when
                // none is stored.
                if (parent == null) {
                    parent = null;
                    break;
                }
                if (parent == job || !(parent instanceof w_2)) {
                    break;
                }
                parent = parent.getParent();
            }
            if (parent != job) {
                throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                        + parent + ", expected child of " + job
                        + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                        .toString());
            }
            // A job adds to the count only when one is stored. With none stored, the count is
            // returned unchanged.
            return job != null ? intValue + 1 : intValue;

        } else if (element != element2) {
            // Returned for any non-job element that is absent from, or different in, u.x.
            return Integer.MIN_VALUE;
        } else {
            return intValue + 1;

        }
    }
}
