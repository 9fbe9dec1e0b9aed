package app.outlet.details;

import ae.m_2;

import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import me.a_2;

import ne.k_2;
import ne.l_2;
import ne.t_2;

public final class OpenUrlAction extends l_2 implements a_2 {
    public final OutletDetailsActivity activity;
    public final t_2<String> url;

    public OpenUrlAction(OutletDetailsActivity outletDetailsActivity, t_2<String> url) {
        super(0);
        this.activity = outletDetailsActivity;
        this.url = url;
    }

    @Override
    public final Object d() {
        // The link is read from the url field's t value when the action runs, not when it is
        // built.
        String link = this.url.t;
        OutletDetailsActivity outletDetailsActivity = this.activity;
        k_2.f("context", outletDetailsActivity);
        k_2.f("url", link);
        // The raw link is appended after url= without escaping.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("googlechrome://navigate?url=" + link));
        try {
            outletDetailsActivity.startActivity(intent);
        } catch (Exception e) {
            // Chrome could not handle the link, open it in the in-app web view instead.
            e.printStackTrace();
            int noFlag = WebViewActivity.NO_FLAG;
            String string = outletDetailsActivity.getString(R.string.app_name);
            k_2.e("getString(...)", string);
            Intent fallback = WebViewActivity.WebViewLauncher.createIntent(outletDetailsActivity, string, link);
            fallback.putExtra("has_backstack_activity", false);
            outletDetailsActivity.startActivity(fallback);
        }
        // Runs after either branch, so the screen closes whether Chrome or the web view took the
        // link; an exception from starting the fallback would skip it.
        outletDetailsActivity.finish();
        return m_2.a;
    }
}
