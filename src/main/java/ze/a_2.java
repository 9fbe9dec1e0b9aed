/*
 * A cancellation exception carrying a FlowCollector and a fixed message. fillInStackTrace sets an
 * empty trace and returns itself, so creating one never captures a stack.
 */
package ze;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class a_2 extends CancellationException {
    public final transient FlowCollector<?> t;

    public a_2(FlowCollector<?> t) {
        super("Flow was aborted, no more elements needed");
        this.t = t;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
