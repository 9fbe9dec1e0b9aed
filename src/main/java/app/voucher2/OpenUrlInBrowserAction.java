/*
 * Callback that opens a URL outside the voucher screen and then backs out of it. It reads the URL
 * from a shared ObjectRef when invoked, not when built, so whatever value was set last is used. It
 * first tries a VIEW intent with a custom-scheme URI. If starting that throws, for example because
 * no app handles the scheme, it opens the URL in WebViewActivity instead. Either way, the host
 * BaseActivity then runs its back navigation.
 */
package app.voucher2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class OpenUrlInBrowserAction extends Lambda implements Function0 {
    public final VoucherDetailsFragment fragment;
    public final ObjectRef<String> urlRef;

    public OpenUrlInBrowserAction(VoucherDetailsFragment voucherDetailsFragment, ObjectRef<String> urlRef) {
        super(0);
        this.fragment = voucherDetailsFragment;
        this.urlRef = urlRef;
    }

    @Override
    public final Object invoke() {
        Fragment current = this.fragment;
        Context context = current.requireContext();
        String url = this.urlRef.element;
        // A null URL fails this check and throws before any intent is built or any navigation
        // happens.
        Intrinsics.checkNotNullParameter("url", url);
        // The raw URL is appended to the scheme prefix as-is, without URL-encoding.
        Uri parse = Uri.parse("googlechrome://navigate?url=".concat(url));
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback screen gets the app name string as its title argument.
            String appName = context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue("getString(...)", appName);
            Intent fallback = WebViewActivity.Companion.createIntent(context, appName, url);
            fallback.putExtra("has_backstack_activity", false);
            context.startActivity(fallback);
        }
        // Back navigation runs whichever launch succeeded. An exception thrown by the fallback
        // launch propagates and skips this step.
        FragmentActivity activity = current.getActivity();
        BaseActivity baseActivity = null;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        if (baseActivity != null) {
            baseActivity.onBackNavigation();
        }
        return Unit.INSTANCE;
    }
}
