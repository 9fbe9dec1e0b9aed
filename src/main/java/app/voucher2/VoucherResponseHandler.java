/*
 * Routes the user from a voucher-details JSON response based on the outlet's market. It first
 * repackages market fields from the response's data object. Then it takes one of three paths. If
 * the market is not available on the app, it opens the voucher URL outside the app and navigates
 * back. If the market slug is blank or equals the session's market slug, it saves the details
 * through the fragment. Otherwise it asks the hosting BaseActivity for a switch-location dialog.
 * Checked exceptions from the JSON calls leave invoke unchanged.
 */
package app.voucher2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class VoucherResponseHandler extends Lambda implements Function1 {
    public final VoucherDetailsFragment fragment;
    /**
     * Passed through as is to saveManagedVoucherDetails or to VoucherDetailsApplyAction. The
     * constructor supplies it as a VoucherDetailsResponseReloader.
     */
    public final Function1<JSONObject, Unit> callback;

    public VoucherResponseHandler(VoucherDetailsFragment fragment, VoucherDetailsResponseReloader reloader) {
        super(1);
        this.fragment = fragment;
        this.callback = reloader;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject response = (JSONObject) obj;
            Intrinsics.f("response", response);
            VoucherDetailsFragment fragment = this.fragment;
            // Nothing happens unless fragment.getContext() is non-null; Unit is returned either way.
            if (fragment.getContext() != null) {
                JSONObject outletDetailsJson = network.JsonUtils.getJSONObject("data", response);

                // Market fields get new keys here. appStatus is stored as "Y" or "N" and again as
                // the boolean isAvailableOnApp. Both default to true when outletMarketAppStatus is
                // absent.
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("marketID", network.JsonUtils.optString("outletMarketID", "", outletDetailsJson));
                jsonObject1.put("marketName", network.JsonUtils.optString("outletMarketTitle", "", outletDetailsJson));
                jsonObject1.put("marketSlug", network.JsonUtils.optString("outletMarketSlug", "", outletDetailsJson));
                jsonObject1.put("appStatus", network.JsonUtils.optBoolean("outletMarketAppStatus", outletDetailsJson, true) ? "Y" : "N");
                jsonObject1.put("marketCities", network.JsonUtils.getJSONArray("cities", outletDetailsJson));

                jsonObject1.put("isAvailableOnApp", network.JsonUtils.optBoolean("outletMarketAppStatus", outletDetailsJson, true));

                // A blank slug skips every market check and goes straight to saving the details in
                // the final else branch.
                String optString = network.JsonUtils.optString("marketSlug", "", jsonObject1);
                if (!network.JsonUtils.isBlank(optString)) {
                    // The URL sits in a Ref.ObjectRef so the same holder, with any value set
                    // below, can be handed to OpenUrlInBrowserAction.
                    Ref.ObjectRef<String> ref$ObjectRef = new Ref.ObjectRef<>();
                    BaseBundle arguments = fragment.y;
                    // A missing bundle or a missing key both end as an empty string, which selects
                    // the built URL below.
                    String deepLinkUrl = arguments != null ? arguments.getString("deeplink_url", "") : null;
                    if (deepLinkUrl == null)
                        deepLinkUrl = "";
                    ref$ObjectRef.element = deepLinkUrl;

                    if (network.JsonUtils.isBlank(deepLinkUrl)) {
                        // Built URL shape: base URL string, market URL key, "vouchers", outlet
                        // slug, voucher id. For example, base B, key k, slug s and id 42 give
                        // B/k/vouchers/s/42.
                        ref$ObjectRef.element = fragment.getString(com.pelridor.morecravings.R.string.https_baseurl) + "/" + fragment.getSessionManager().getMarketUrlKey() + "/vouchers/" + fragment.outletSlug + "/" + fragment.voucherId;
                    }

                    // The false default never applies here, because isAvailableOnApp was always
                    // put above.
                    if (!network.JsonUtils.optBoolean("isAvailableOnApp", jsonObject1, false)) {
                        Context context = fragment.requireContext();
                        String str2 = (String) ref$ObjectRef.element;
                        Intrinsics.f("url", str2);
                        // The voucher URL is appended to a browser-specific navigate scheme. If no
                        // activity handles that intent, startActivity throws and the catch opens
                        // the same URL in WebViewActivity, titled with the app name.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("googlechrome://navigate?url=".concat(str2)));

                        try {
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String string = context.getString(com.pelridor.morecravings.R.string.app_name);
                            Intrinsics.e("getString(...)", string);
                            int i10 = WebViewActivity.ORIGIN_ID;
                            Intent createIntent = WebViewActivity.WebViewLauncher.createIntent(context, string, str2);
                            createIntent.putExtra("has_backstack_activity", false);
                            context.startActivity(createIntent);
                        }

                        // Once the URL has been handed off, the screen is left through
                        // onBackNavigation, but only when the host is a BaseActivity.
                        androidx.fragment.app.FragmentActivity requireActivity = fragment.getActivity();
                        BaseActivity baseActivity = requireActivity instanceof BaseActivity ? (BaseActivity) requireActivity : null;
                        if (baseActivity != null) {
                            baseActivity.onBackNavigation();
                        }

                    } else if (Intrinsics.areEqual(optString, fragment.getSessionManager().getMarketSlug())) {
                        fragment.saveManagedVoucherDetails(response, this.callback);
                    } else {
                        // For a different market, the dialog gets the target market's name plus
                        // three actions. These are built from the fragment, from the market object
                        // with the response and callback, and from the URL holder. Nothing is
                        // shown when the host is not a BaseActivity.
                        String optString2 = network.JsonUtils.optString("marketName", "", jsonObject1);
                        androidx.fragment.app.FragmentActivity requireActivity2 = fragment.getActivity();
                        BaseActivity baseActivity2 = requireActivity2 instanceof BaseActivity ? (BaseActivity) requireActivity2 : null;
                        if (baseActivity2 != null) {
                            baseActivity2.showSwitchLocationDialog(optString2, new VoucherDetailsApplyAction(fragment, jsonObject1, response, this.callback), new ActivityResumeAction(fragment), new OpenUrlInBrowserAction(fragment, ref$ObjectRef));
                        }
                    }

                } else {
                    fragment.saveManagedVoucherDetails(response, this.callback);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, is rethrown without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions such as JSONException pass through invoke().
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. The
        // RuntimeException return type only lets invoke write "throw rethrow(...)".
        throw (T) thrown;
    }
}
