/*
 * Resumes the splash flow after a pause: invoking it posts the fragment's continuation to the main
 * thread's looper with a 2000 ms delay.
 */
package app.splash;

import android.os.Handler;
import android.os.Looper;

import com.pelridor.morecravings.ui.splash.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashDelayTask extends Lambda implements Function0 {
    public final SplashFragment fragment;

    public SplashDelayTask(SplashFragment splashFragment) {
        super(0);
        this.fragment = splashFragment;
    }

    @Override
    public final Object invoke() {
        SplashFragment splashFragment = this.fragment;
        int i = SplashFragment.DEFAULT_STATE;
        splashFragment.getClass();
        // UpdateDialogHandler uses this as the Later button action, giving the same delayed
        // continuation as when no update dialog is shown.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.k_2(14, splashFragment), 2000L);
        return Unit.INSTANCE;
    }
}
