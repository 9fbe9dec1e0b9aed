/*
 * Failure callback for the shake suggestion request: it clears the loading indicator, shows the
 * error message as a toast and sends false to onVisibilityChanged when that listener is set.
 */
package animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class ShakeErrorHandler extends Lambda<Unit> implements Function4<String, String, Boolean, JSONObject, Unit> {
    public final ShakeSuggestionController controller;

    public ShakeErrorHandler(ShakeSuggestionController shakeSuggestionController) {
        super(4);
        this.controller = shakeSuggestionController;
    }

    @Override
    public final Unit invoke(String str, String str2, Boolean bool, JSONObject jSONObject) {
        String errorMsg = str;
        // Only the error text is used; the second string, the flag and the JSON are ignored, apart
        // from this unboxing, which throws on a null flag.
        bool.booleanValue();
        Intrinsics.f("error", errorMsg);
        Intrinsics.f("<anonymous parameter 1>", str2);
        Intrinsics.f("<anonymous parameter 3>", jSONObject);
        ShakeSuggestionController controller = this.controller;
        controller.activity.dismissLoading();
        controller.activity.showToast(errorMsg);
        // false is sent on every failure, whatever the card's previous state.
        Function1<? super Boolean, Unit> onVisibilityChanged = controller.onVisibilityChanged;
        if (onVisibilityChanged != null) {
            onVisibilityChanged.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
