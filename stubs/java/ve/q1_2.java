// Stand-in for kotlinx.coroutines.SupervisorJobImpl under its short name: a job whose children fail alone.
package ve;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class q1_2 extends JobImpl implements e1_2 {
    public q1_2(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
