// Stand-in for Room's CoroutinesRoom.execute (room-ktx, reached in this code through a short name): runs a DAO
// callable inside a suspend call, on the transaction executor unless already inside a transaction.
package w1;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.ExecutorsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoroutinesRoom {
    private CoroutinesRoom() {}

    public static Object execute(RoomDatabase db, Callable callable, Continuation continuation) {
        if (db.i() && db.inTransaction()) {
            return call(callable);
        }
        Function2 block = (scope, c) -> call(callable);
        return BuildersKt.withContext(ExecutorsKt.from(db.getTransactionExecutor()), block, continuation);
    }

    private static Object call(Callable callable) {
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
