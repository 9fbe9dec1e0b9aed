/*
 * Lets a typed JSON-array callback be called through the untyped one-argument function interface,
 * rejecting null before forwarding the array unchanged.
 */
package app.actions;

import org.json.JSONArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonArrayCallback extends Lambda implements Function1 {
    public final Function1<JSONArray, Unit> callback;

    @SuppressWarnings("unchecked")
    public JsonArrayCallback(Function1<? super JSONArray, Unit> function1) {
        super(1);
        this.callback = (Function1<JSONArray, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONArray jsonArray = (JSONArray) obj;
        // A null argument throws here, so the wrapped callback never receives null.
        Intrinsics.checkNotNullParameter("it", jsonArray);
        this.callback.invoke(jsonArray);
        return Unit.INSTANCE;
    }
}
