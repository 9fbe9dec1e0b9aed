package app.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.ui.splash.SplashFragment;

/**
 * Action for the update button: opens the app's page in the store app, or on the store's web site
 * when no store app is installed.
 */
public final class UpdateButtonAction implements me.a_2<ae.m_2> {
    public final SplashFragment fragment;

    public UpdateButtonAction(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public final Object d() {
        Context context = fragment.getContext();
        if (context == null) {
            return ae.m_2.a;
        }
        String packageName = context.getPackageName();
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        return ae.m_2.a;
    }
}
