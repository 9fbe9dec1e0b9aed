package app.outlet.offers;

import kotlin.Unit;

import com.pelridor.morecravings.ui.outletdetails.fragments.offers.OutletOffersFragment;

import network.JsonUtils;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class OutletOffersResponseHandler extends Lambda implements Function1 {
    public final OutletOffersFragment fragment;

    public OutletOffersResponseHandler(OutletOffersFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        Intrinsics.f("response", jSONObject);
        OutletOffersFragment fragment = this.fragment;
        // Ignored when getContext() is null. The data object is stored in the view model before binding, so
        // the cached copy matches what is shown.
        if (fragment.getContext() != null) {
            fragment.showOffersContent();
            JSONObject data = JsonUtils.getJsonObject("data", jSONObject);
            fragment.getViewModel().pendingFilters = data;
            fragment.bindOffers(data);
        }
        return Unit.INSTANCE;
    }
}
