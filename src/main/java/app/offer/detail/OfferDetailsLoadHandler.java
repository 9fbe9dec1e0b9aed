/*
 * Handles the result of loading offer details for the venue offer fragment, as a two-argument
 * callback taking a response JSON object and an error message. Results that arrive when the
 * fragment has no context or binding are dropped. An error shows a dialog whose action goes
 * through ShowOffersTabAction. On success the loader is hidden, the close and share buttons are
 * shown and touches are unblocked. Then, if the response holds a "data" object, that object sets
 * the session's email-verified flag and is cached under cacheKey, and $onComplete runs.
 */
package app.offer.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ae.m_2;

import app.common.CommonUtilsKt;
import app.session.IntentPreferences;
import app.ui.binding.FragmentOfferVenueDetailsBinding;
import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;

import me.a_2;
import me.p_2;

import ne.k_2;
import ne.l_2;

import network.JsonUtils;

import org.json.JSONObject;

public final class OfferDetailsLoadHandler extends l_2 implements p_2 {
    /**
     * Key under which the "data" object's string form is stored in the fragment's
     * intentDataHolder.
     */
    public final String $cacheKey;
    public final OfferVenueDetailsFragment $fragment;
    /**
     * Run only after the data has been cached, and only when the response has a "data" object.
     */
    public final a_2<m_2> $onComplete;

    public OfferDetailsLoadHandler(OfferVenueDetailsFragment offerVenueDetailsFragment, String str, a_2<m_2> jsonSelectionHandler) {
        super(2);
        this.$fragment = offerVenueDetailsFragment;
        this.$cacheKey = str;
        this.$onComplete = jsonSelectionHandler;
    }

    @Override // me.p_2
    public final Object i(Object obj, Object obj2) {
        JSONObject jsonObject = (JSONObject) obj;
        String str = (String) obj2;
        OfferVenueDetailsFragment offerVenueDetailsFragment = this.$fragment;
        // Guards against callbacks after the view is destroyed, when binding access would fail.
        if (offerVenueDetailsFragment.getContext() != null && offerVenueDetailsFragment.binding != null) {
            if (str != null) {
                // In this branch the loader stays visible and touches stay blocked; only the
                // dialog's action moves on.
                CustomAlertDialog.CustomAlertFactory.show(offerVenueDetailsFragment.requireContext(), str, null, null, new ShowOffersTabAction(offerVenueDetailsFragment), 12);
            } else {
                offerVenueDetailsFragment.binding.loadingLayout.loader.c();
                FragmentOfferVenueDetailsBinding offerVenueDetailsBinding = offerVenueDetailsFragment.binding;
                k_2.c(offerVenueDetailsBinding);
                FrameLayout frameLayout = offerVenueDetailsBinding.loadingLayout.rootView;
                k_2.e("getRoot(...)", frameLayout);
                CommonUtilsKt.setGone(frameLayout);
                FragmentOfferVenueDetailsBinding offerVenueDetailsBinding2 = offerVenueDetailsFragment.binding;
                k_2.c(offerVenueDetailsBinding2);
                AppCompatImageView appCompatImageView = offerVenueDetailsBinding2.closeIV;
                k_2.e("closeIV", appCompatImageView);
                CommonUtilsKt.setVisible(appCompatImageView);
                FragmentOfferVenueDetailsBinding offerVenueDetailsBinding3 = offerVenueDetailsFragment.binding;
                k_2.c(offerVenueDetailsBinding3);
                View view = offerVenueDetailsBinding3.closeIVBG;
                k_2.e("closeIVBG", view);
                CommonUtilsKt.setVisible(view);
                FragmentOfferVenueDetailsBinding offerVenueDetailsBinding4 = offerVenueDetailsFragment.binding;
                k_2.c(offerVenueDetailsBinding4);
                AppCompatImageView appCompatImageView2 = offerVenueDetailsBinding4.shareIV;
                k_2.e("shareIV", appCompatImageView2);
                CommonUtilsKt.setVisible(appCompatImageView2);
                FragmentOfferVenueDetailsBinding offerVenueDetailsBinding5 = offerVenueDetailsFragment.binding;
                k_2.c(offerVenueDetailsBinding5);
                View view2 = offerVenueDetailsBinding5.shareIVBG;
                k_2.e("shareIVBG", view2);
                CommonUtilsKt.setVisible(view2);
                // Touches are unblocked before the data check, so the screen becomes usable even
                // when the response has no "data" object and $onComplete never runs.
                offerVenueDetailsFragment.unblockTouches();
                JSONObject jsonObject2;
                if (jsonObject != null && (jsonObject2 = JsonUtils.getJsonObject("data", jsonObject)) != null) {
                    // The flag becomes true only for an emailVerified value matching "Y"; a
                    // missing value gives "" and so false.
                    offerVenueDetailsFragment.getSessionManager().setEmailVerified(k_2.a(JsonUtils.getString("emailVerified", "", jsonObject2), "Y"));
                    IntentPreferences intentPreferences = offerVenueDetailsFragment.intentDataHolder;
                    if (intentPreferences == null) {
                        k_2.l("intentDataHolder");
                        throw null;
                    }
                    String str2 = this.$cacheKey;
                    String jSONObject = jsonObject2.toString();
                    k_2.e("toString(...)", jSONObject);
                    // Stored before $onComplete runs, so the completion step can rely on the
                    // cached entry being present.
                    intentPreferences.putString(str2, jSONObject);
                    this.$onComplete.d();
                }
            }
        }
        return m_2.a;
    }
}
