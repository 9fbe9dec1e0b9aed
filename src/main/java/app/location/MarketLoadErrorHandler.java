/*
 * Failure callback for show's market request: it closes the loading indicator and toasts the error
 * text. Only the first of its four arguments is used; the others are only null-checked or unboxed.
 * The picker's views are never built on this path.
 */
package app.location;

import com.pelridor.morecravings.BaseActivity;

import kotlin.jvm.functions.Function4;
import kotlin.Unit;

import org.json.JSONObject;

public final class MarketLoadErrorHandler extends kotlin.jvm.internal.Lambda implements Function4 {
    public final LocationPicker $picker;

    public MarketLoadErrorHandler(LocationPicker locationPicker) {
        super(4);
        this.$picker = locationPicker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        internal.Intrinsics.checkNotNullParameter("error", str);
        internal.Intrinsics.checkNotNullParameter("<anonymous parameter 1>", (String) obj2);
        ((Boolean) obj3).booleanValue();
        internal.Intrinsics.checkNotNullParameter("<anonymous parameter 3>", (JSONObject) obj4);
        BaseActivity baseActivity = this.$picker.activity;
        baseActivity.dismissLoading();
        baseActivity.showToast(str);
        return Unit.INSTANCE;
    }
}
