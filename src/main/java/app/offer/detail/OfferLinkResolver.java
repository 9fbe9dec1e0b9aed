/*
 * Turns an offer lookup response into one of three outcomes. The market object under data is
 * copied into a new JSONObject. If its slug is present and its appStatus fails the ne.k_2.a check
 * against "Y", the offer URL is opened outside the app and the screen is left. If the slug differs
 * from the session's, a switch-location dialog is shown with ReloadOfferAction,
 * DismissActivityAction and OpenInChromeAction. Otherwise the response goes straight to the p_2
 * callback. The URL is kept in a t_2 object that is shared with OpenInChromeAction.
 */
package app.offer.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import me.p_2;

import ne.t_2;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfferLinkResolver extends ne.l_2 implements me.l_2 {
    public final p_2<JSONObject, String, ae.m_2> callback;
    public final OfferVenueDetailsFragment fragment;
    public final String offerId;
    public final String offerSlug;

    public OfferLinkResolver(OfferVenueDetailsFragment offerVenueDetailsFragment, String str, String str2, OfferDetailsLoadHandler loadHandler) {
        super(1);
        fragment = offerVenueDetailsFragment;
        offerId = str;
        offerSlug = str2;
        callback = loadHandler;
    }

    @Override
    public final Object l(Object obj) {
        // onResponse declares JSONException from JSONObject.put, and l() cannot declare it, so
        // sneakyThrow rethrows it unchanged.
        try {
            onResponse((JSONObject) obj);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        return ae.m_2.a;
    }

    public final void onResponse(JSONObject jSONObject) throws JSONException {
        ne.k_2.f("response", jSONObject);
        OfferVenueDetailsFragment offerVenueDetailsFragment = fragment;
        String str = offerId;
        String str2 = offerSlug;
        p_2<JSONObject, String, ae.m_2> function2 = callback;
        // A detached fragment stops here without calling the callback, so the caller gets no
        // result at all for this response.
        if (offerVenueDetailsFragment.getContext() == null) {
            return;
        }
        // The market fields are copied into jSONObject2 with "" as the default for missing
        // strings. This object is later handed to ReloadOfferAction as the market to store in the
        // session.
        JSONObject data = JsonUtils.getJsonObject("data", jSONObject);
        JSONObject jSONObject2 = new JSONObject();
        JSONObject marketJson = JsonUtils.getJsonObject("market", data);

        jSONObject2.put("marketID", JsonUtils.getString("id", "", marketJson));
        jSONObject2.put("marketName", JsonUtils.getString("title", "", marketJson));
        jSONObject2.put("marketSlug", JsonUtils.getString("slug", "", marketJson));
        jSONObject2.put("appStatus", JsonUtils.getString("appStatus", "", marketJson));
        jSONObject2.put("marketCities", JsonUtils.getJsonArray("cities", marketJson));
        jSONObject2.put("isAvailableOnApp", ne.k_2.a(JsonUtils.getString("appStatus", "", marketJson), "Y"));

        // The slug is read back from jSONObject2, so an empty or missing market slug skips every
        // check below and goes straight to the callback.
        String marketSlug = JsonUtils.getString("marketSlug", "", jSONObject2);
        if (!JsonUtils.isEmpty(marketSlug)) {
            t_2<String> urlRef = new t_2<>();
            // A non-empty deeplink_url argument wins over the built URL. A missing bundle or key
            // ends as "", and then the URL is built instead: market code ab, offer id 12 and slug
            // pizza give <https_baseurl>/ab/offers/12/pizza.
            BaseBundle bundle = offerVenueDetailsFragment.y;
            String string = bundle != null ? bundle.getString("deeplink_url", "") : null;
            if (string == null) {
                string = "";
            }
            urlRef.t = string;
            // without a deep link the offer URL is built from its market, id and slug
            if (JsonUtils.isEmpty(string)) {
                urlRef.t = offerVenueDetailsFragment.getString(R.string.https_baseurl) + "/" + offerVenueDetailsFragment.getSessionManager().getMarketCode() + "/offers/" + str + "/" + str2;
            }
            if (!JsonUtils.getBoolean("isAvailableOnApp", jSONObject2, false)) {
                Context context = offerVenueDetailsFragment.requireContext();
                String url = urlRef.t;
                ne.k_2.f("url", url);
                Uri uri = Uri.parse("googlechrome://navigate?url=".concat(url));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Chrome is not available, fall back to the in-app web view
                    e.printStackTrace();
                    int i = WebViewActivity.requestCode;
                    String appName = context.getString(R.string.app_name);
                    ne.k_2.e("getString(...)", appName);
                    Intent fallbackIntent = WebViewActivity.WebViewLauncher.createIntent(context, appName, url);
                    fallbackIntent.putExtra("has_backstack_activity", false);
                    context.startActivity(fallbackIntent);
                }
                FragmentActivity activity = offerVenueDetailsFragment.getActivity();
                BaseActivity baseActivity;
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                } else {
                    baseActivity = null;
                }
                if (baseActivity != null) {
                    baseActivity.onBackNavigation();
                    return;
                }
                return;
            }
            // When ne.k_2.a gives false for the response's market slug and the session's slug, the
            // host shows a switch-location dialog. The callback then runs only through
            // ReloadOfferAction, and nothing at all is called if the host is not a BaseActivity.
            if (!ne.k_2.a(marketSlug, offerVenueDetailsFragment.getSessionManager().getMarketSlug())) {
                String marketName = JsonUtils.getString("marketName", "", jSONObject2);
                FragmentActivity activity2 = offerVenueDetailsFragment.getActivity();
                BaseActivity baseActivity2;
                if (activity2 instanceof BaseActivity) {
                    baseActivity2 = (BaseActivity) activity2;
                } else {
                    baseActivity2 = null;
                }
                if (baseActivity2 != null) {
                    baseActivity2.showSwitchLocationDialog(marketName, new ReloadOfferAction(offerVenueDetailsFragment, jSONObject2, function2, jSONObject), new DismissActivityAction(offerVenueDetailsFragment), new OpenInChromeAction(offerVenueDetailsFragment, urlRef));
                    return;
                }
                return;
            }
        }
        // Reached when the slug is empty or the market matches the session's. The raw response,
        // not jSONObject2, goes to the callback with null as the error.
        function2.i(jSONObject, null);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
