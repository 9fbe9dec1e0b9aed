/*
 * Handles the four-argument result of a market-details lookup and reports to onResult whether the
 * market can be used in the app. A failed or empty result shows an alert. An available market
 * becomes the session's current market. Otherwise the link from the captured details is opened
 * outside the app. onResult receives TRUE only in the available case.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import org.json.JSONObject;

import app.ui.widgets.CustomAlertDialog;
import network.JsonUtils;

public final class MarketDetailsHandler extends ne.l_2 implements me.r_2 {
    public final BaseActivity activity;
    public final me.l_2<Boolean, ae.m_2> onResult;
    public final JSONObject details;

    public MarketDetailsHandler(BaseActivity activity, me.l_2<Boolean, ae.m_2> onResult, JSONObject details) {
        super(4);
        this.activity = activity;
        this.onResult = onResult;
        this.details = details;
    }

    @Override
    public final Object q(Object marketArg, Object secondArg, Object thirdArg, Object errorArg) {
        JSONObject market = (JSONObject) marketArg;
        String second = (String) secondArg;
        String third = (String) thirdArg;
        String error = (String) errorArg;
        Boolean availableOnApp = Boolean.FALSE;
        me.l_2<Boolean, ae.m_2> onResult = this.onResult;
        BaseActivity baseActivity = this.activity;
        // An empty JSON object counts as a failure, just like null. The fallback message is used
        // only when no error string was given.
        if (error != null || market == null || market.length() == 0) {
            CustomAlertDialog.CustomAlertFactory.show(this.activity, error == null ? "Failed to fetch market details from the url. Please check your internet connection and try again" : error, null, null, null, 28);
            // The failure and external-link paths clear the deep link manager, but the available
            // path does not.
            baseActivity.getDeepLinkManager().clear();
        } else if (JsonUtils.getBoolean("isAvailableOnApp", market, false)) {
            baseActivity.getSessionManager().updateMarket(market, false);
            availableOnApp = Boolean.TRUE;
        } else {
            // The market is not served in the app: open its link in Chrome, or in the in-app web view.
            String deeplinkUrl = JsonUtils.getString("deeplink_url", "", this.details);
            ne.k_2.f("context", baseActivity);
            // The googlechrome scheme works only if some app handles it. When startActivity
            // throws, the catch below opens the same URL through WebViewActivity, passing the app
            // name along with it.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("googlechrome://navigate?url=".concat(deeplinkUrl)));
            try {
                baseActivity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                int staticFlag = WebViewActivity.staticFlag;
                Intent createIntent = WebViewActivity.WebViewLauncher.createIntent(baseActivity, baseActivity.getString(R.string.app_name), deeplinkUrl);
                createIntent.putExtra("has_backstack_activity", false);
                baseActivity.startActivity(createIntent);
            }
            baseActivity.getDeepLinkManager().clear();
        }
        onResult.l(availableOnApp);
        return ae.m_2.a;
    }
}
