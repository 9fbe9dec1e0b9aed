/*
 * Holds the suspended state of CoroutineAPIManager.extractError between suspension points so that
 * the call can be resumed.
 */
package app.network2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.pelridor.morecravings.utils.networking.coroutines.CoroutineAPIManager", f = "CoroutineAPIManager.kt", l = {201, 203, 206, 210}, m = "extractError")
public final class ExtractErrorContinuation extends ContinuationImpl {
    // callback and searchKey are kept here because the resumed call passes null in place of those
    // arguments.
    public Function3 callback;
    public String searchKey;
    public final CoroutineAPIManager owner;

    public int label;
    public Object result;

    public ExtractErrorContinuation(CoroutineAPIManager owner, Continuation<? super ExtractErrorContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as a resumption, while the low bits keep the
        // resume point. extractError is then re-entered with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.extractError(null, this, null);
    }
}
