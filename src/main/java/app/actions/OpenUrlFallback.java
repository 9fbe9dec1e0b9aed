/*
 * Opens the stored url in Chrome through the googlechrome navigate scheme, falling back to the
 * in-app web view titled with the app name, then clears the activity's pending deep link.
 * MarketLinkHandler passes it to the switch-location dialog as the open-in-browser choice.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlFallback extends Lambda implements Function0 {
    public final BaseActivity activity;
    public final String url;

    public OpenUrlFallback(BaseActivity baseActivity, String str) {
        super(0);
        this.activity = baseActivity;
        this.url = str;
    }

    @Override
    public final Object invoke() {
        BaseActivity context = this.activity;
        // Both checks throw on null before any intent is built, and the deep link is then left
        // uncleared.
        Intrinsics.checkNotNullParameter("context", context);
        String url = this.url;
        Intrinsics.checkNotNullParameter("url", url);
        Uri parse = Uri.parse("googlechrome://navigate?url=".concat(url));
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Chrome is not available: open the url in the in-app web view instead.
            e.printStackTrace();
            int companionFlag = WebViewActivity.COMPANION_FLAG;
            String string = context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue("getString(...)", string);
            Intent intent2 = WebViewActivity.WebViewLauncher.createIntent(context, string, url);
            intent2.putExtra("has_backstack_activity", false);
            context.startActivity(intent2);
        }
        // Cleared whether Chrome or the web view opened the url; an exception from the second
        // startActivity escapes first and skips this.
        context.getDeepLinkManager().clear();
        return Unit.INSTANCE;
    }
}
