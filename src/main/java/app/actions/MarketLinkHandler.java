/*
 * Handles the result of looking up the market behind a deep link. An error or an empty market
 * shows an alert and clears the pending deep link. An app-available market hands the link to
 * onSameMarket when its slug matches the session's. Otherwise it dismisses any open alert and
 * shows a switch-location dialog with apply, reset and open-in-browser actions. A market not
 * available in the app opens the url in Chrome, or in the in-app web view when that fails, and
 * clears the deep link.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;

import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import network.JsonUtils;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarketLinkHandler extends Lambda implements Function4 {
    public final BaseActivity activity;
    public final String url;
    public final me.p_2<String, String, ae.m_2> onSameMarket;

    public MarketLinkHandler(BaseActivity baseActivity, String str, me.p_2<String, String, ae.m_2> deepLinkActionHandler) {
        super(4);
        this.activity = baseActivity;
        this.url = str;
        this.onSameMarket = deepLinkActionHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        JSONObject market = (JSONObject) obj;
        String linkKey = (String) obj2;
        String linkValue = (String) obj3;
        String error = (String) obj4;
        BaseActivity baseActivity = this.activity;
        // Loading is dismissed before any branch, so every outcome starts with it hidden.
        baseActivity.dismissLoading();
        // All three conditions are needed for the main path. A null error with a null or empty
        // market still falls through to the alert at the end, with the default message.
        if (error == null && market != null && market.length() != 0) {
            boolean optBoolean;
            // A missing flag counts as false, which sends the link down the browser path below.
            optBoolean = JsonUtils.optBoolean("isAvailableOnApp", market, false);
            String url = this.url;
            if (optBoolean) {
                // Same market as the current session: handle the link directly, otherwise offer to switch markets.
                if (Intrinsics.areEqual(baseActivity.getSessionManager().getMarketSlug(), JsonUtils.optString("marketSlug", "", market))) {
                    // On this path the deep link is not cleared here; onSameMarket receives the
                    // link key and value unchanged.
                    this.onSameMarket.invoke(linkKey, linkValue);
                    return Unit.INSTANCE;
                }
                // Nested try blocks keep a failure while reading or dismissing the shared alert
                // from stopping the switch dialog below.
                try {
                    CustomAlertDialog alert = CustomAlertDialog.instance;
                    if (alert != null) {
                        androidx.appcompat.app.AlertDialog alertDialog = alert.dialog;
                        if (alertDialog != null) {
                            try {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String marketName = JsonUtils.optString("marketName", "", market);
                BaseActivity switchActivity = this.activity;
                // All three actions share the same activity. The dialog decides which one runs,
                // and the fallback reuses this handler's url.
                ApplyFilterAction applyAction = new ApplyFilterAction(switchActivity, market, this.onSameMarket, linkKey, linkValue);
                ResetStateAction resetAction = new ResetStateAction(switchActivity);
                OpenUrlFallback fallbackAction = new OpenUrlFallback(switchActivity, url);
                switchActivity.showSwitchLocationDialog(marketName, applyAction, resetAction, fallbackAction);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter("url", url);
            // The url is appended after "url=" as it is. If no installed app handles the
            // googlechrome scheme, startActivity throws and the web view below opens instead.
            Uri parse = Uri.parse("googlechrome://navigate?url=".concat(url));
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            try {
                baseActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                int companionFlag = WebViewActivity.COMPANION_FLAG;
                String string = baseActivity.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                Intent createIntent =
                        WebViewActivity.WebViewLauncher.createIntent(baseActivity, string, url);
                createIntent.putExtra("has_backstack_activity", false);
                baseActivity.startActivity(createIntent);
            }
            // The deep link is cleared on the browser and error paths, but not on the same-market
            // or switch-dialog paths.
            baseActivity.getDeepLinkManager().clear();
            return Unit.INSTANCE;
        }
        // A null error here means the market was null or empty, which gets a fixed connection
        // message; otherwise the given error text is shown.
        String message = error == null ? "Failed to fetch market details from the url. Please check your internet connection and try again" : error;
        CustomAlertDialog.CustomAlertFactory.show(this.activity, message, null, null, null, 28);
        baseActivity.getDeepLinkManager().clear();
        return Unit.INSTANCE;
    }
}
