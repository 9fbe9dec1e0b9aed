/*
 * Handles a failed offers request by showing the offers content again and toasting the error text.
 * Of its four arguments only the first is used; the others are just cast, checked or unboxed.
 */
package app.outlet.offers;

import kotlin.Unit;

import com.pelridor.morecravings.ui.outletdetails.fragments.offers.OutletOffersFragment;

import kotlin.jvm.functions.Function4;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class OutletOffersErrorHandler extends Lambda implements Function4 {
    public final OutletOffersFragment fragment;

    public OutletOffersErrorHandler(OutletOffersFragment fragment) {
        super(4);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String str = (String) obj;
        String str2 = (String) obj2;
        ((Boolean) obj3).booleanValue();
        JSONObject jSONObject = (JSONObject) obj4;
        Intrinsics.f("error", str);
        Intrinsics.f("<anonymous parameter 1>", str2);
        Intrinsics.f("json", jSONObject);
        OutletOffersFragment fragment = this.fragment;
        // When getContext() is null nothing happens; otherwise the content is shown again and the error
        // text is toasted.
        if (fragment.getContext() != null) {
            fragment.showOffersContent();
            fragment.showShortToast(str);
        }
        return Unit.INSTANCE;
    }
}
