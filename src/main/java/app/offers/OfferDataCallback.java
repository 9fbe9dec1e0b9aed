/*
 * Receives the result of the offer-details request as (data, error). ResponseDataLambda calls it
 * on success and SocketErrorLambda on failure. A non-null error unblocks touches and shows an
 * alert whose action is NavigateToOffersLambda. Otherwise the data is stored on the view model,
 * and its campaignOuletCount decides between a non-cancelable "not available in market" dialog and
 * showing the content. Nothing happens if the fragment has no context or its binding is null.
 */
package app.offers;

import android.content.Context;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import app.ui.widgets.CustomAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;
import org.json.JSONObject;

/**
 * Handles offer data: shows an error or "not available in market" dialog, or loads the content.
 */
public final class OfferDataCallback extends Lambda implements Function2 {
    public final OfferDetailsFragment fragment;
    public OfferDataCallback(OfferDetailsFragment frag) {
        super(2);
        this.fragment = frag;
    }
    @Override
    public final Object invoke(Object obj, Object obj1) {
        JSONObject json = (JSONObject) obj;
        String str = (String) obj1;
        Intrinsics.f("dataJSON", json);
        // These guards skip a fragment that was detached or lost its view while the request was
        // running. Calling requireContext() on a detached fragment would throw.
        if (this.fragment.getContext() != null && this.fragment.binding != null) {
            if (str != null) {
                this.fragment.unblockTouches();
                // The socket-exception key string is replaced by its readable message; any other
                // error text is shown as received.
                if (Intrinsics.areEqual((Object) str, (Object) this.fragment.requireContext().getString(R.string.socket_exception_key))) {
                    str = this.fragment.requireContext().getString(R.string.socket_exception_mgs);
                    Intrinsics.e("getString(...)", str);
                }
                Context requireContext = this.fragment.requireContext();
                String str2 = str;
                int i2 = 12;
                // NavigateToOffersLambda is passed as the dialog's callback, so closing the error
                // leads to the offers screen or back navigation.
                CustomAlertDialog.CustomAlertFactory.show(requireContext, str2, null, null, new NavigateToOffersLambda(this.fragment)::invoke, i2);
            } else {
                OfferDetailsViewModel viewModel = this.fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // sessionData is stored before the count check, so the unavailable case also keeps
                // the response on the view model.
                viewModel.sessionData = json;
                // A missing key reads as 0. For example, a response without campaignOuletCount, or
                // with a count of 0, is treated as not available in the current market.
                if (JsonUtils.getInt(json, "campaignOuletCount", 0) <= 0) {
                    this.fragment.unblockTouches();
                    Context requireContext2 = this.fragment.requireContext();
                    // The market name from the fragment fills the format argument of the
                    // unavailable message.
                    String string = this.fragment.getString(R.string.this_offer_not_available_in_market, this.fragment.getMarketName());
                    Intrinsics.e("getString(...)", string);
                    CustomAlertDialog dialog = CustomAlertDialog.CustomAlertFactory.show(requireContext2, string, null, null, null, 28);
                    String string2 = this.fragment.getString(R.string.view_available_offers);
                    Intrinsics.e("getString(...)", string2);
                    dialog.setSuccessButton(string2, new ShowOffersTabLambda(this.fragment)::invoke);
                    String string3 = this.fragment.getString(R.string.cancel);
                    Intrinsics.e("getString(...)", string3);
                    dialog.setFailureButton(string3, new CancelNavigateLambda(this.fragment)::invoke);
                    // The dialog cannot be dismissed without a choice, leaving only its two
                    // buttons: view offers or cancel.
                    dialog.setCancelable(false);
                } else {
                    // The placeholder shown while the details loaded goes before the content stub is inflated.
                    this.fragment.hideShimmer();
                    this.fragment.inflateContentStub();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
