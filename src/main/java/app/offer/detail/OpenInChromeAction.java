package app.offer.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.o_2;
import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;

import ne.t_2;

public final class OpenInChromeAction extends ne.l_2 implements me.a_2 {
    public final OfferVenueDetailsFragment fragment;
    public final t_2<String> url;

    public OpenInChromeAction(OfferVenueDetailsFragment offerVenueDetailsFragment, t_2<String> urlRef) {
        super(0);
        fragment = offerVenueDetailsFragment;
        url = urlRef;
    }

    @Override
    public final Object d() {
        o_2 baseFragment = fragment;
        // requireContext() throws IllegalStateException if the fragment is detached when the
        // action runs.
        Context context = baseFragment.requireContext();
        // url.t is read now rather than at construction, so the value OfferLinkResolver set before
        // showing the dialog is the one used.
        String link = url.t;
        ne.k_2.f("url", link);
        Uri uri = Uri.parse("googlechrome://navigate?url=".concat(link));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Chrome is not available, fall back to the in-app web view
            e.printStackTrace();
            int i = WebViewActivity.requestCode;
            String appName = context.getString(R.string.app_name);
            ne.k_2.e("getString(...)", appName);
            Intent fallbackIntent = WebViewActivity.WebViewLauncher.createIntent(context, appName, link);
            fallbackIntent.putExtra("has_backstack_activity", false);
            context.startActivity(fallbackIntent);
        }
        // Back navigation follows either launch path, so the detail screen is left whichever
        // activity was opened.
        FragmentActivity activity = baseFragment.getActivity();
        BaseActivity baseActivity;
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.onBackNavigation();
        }
        return ae.m_2.a;
    }
}
