// Stand-in for Room's TransactionElement under its short member names (w1): the coroutine-context element of
// a suspending Room transaction, looked up by its key t.
package w1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class TransactionElement extends AbstractCoroutineContextElement {
    public static final Key t = new Key();

    public TransactionElement() {
        super(t);
    }

    public static final class Key implements CoroutineContext.Key<TransactionElement> {
        private Key() {}
    }
}
