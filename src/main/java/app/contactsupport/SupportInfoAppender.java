/*
 * Joins the location text onto the accumulated network text, then forwards the parameters and the
 * joined text to SendSupportMailAction.
 */
package app.contactsupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/**
 * Appends additional information to the accumulated text string and
 * invokes the final callback.
 */
public final class SupportInfoAppender extends Lambda implements Function2 {
    public final Ref.ObjectRef<String> $infoText;

    public final Function2<JSONObject, String, Unit> $callback;

    public SupportInfoAppender(SendSupportMailAction $callback, Ref.ObjectRef<String> $infoText) {
        super(2);
        this.$infoText = $infoText;
        this.$callback = $callback;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject params = (JSONObject) p1;
        String info = (String) p2;
        Intrinsics.f("params", params);
        Intrinsics.f("it", info);
        Ref.ObjectRef<String> infoText = this.$infoText;
        // The shared Ref is updated in place: for example, "Network Operator: UNKNOWN" plus
        // "Location Permission : NO" becomes those two lines joined by a newline. A second call
        // would append again.
        infoText.element = infoText.element + "\n" + info;
        $callback.invoke(params, infoText.element);
        return Unit.INSTANCE;
    }
}
