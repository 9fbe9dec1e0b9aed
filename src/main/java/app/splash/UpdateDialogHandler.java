/*
 * Decides, given a number and a flag, whether the splash screen shows an update dialog or simply
 * continues. Values above 41 open a dialog, set non-cancelable, that always has an Update button.
 * A Later button is added only when the flag is false, so a true flag leaves Update as the only
 * button offered. Other values post the fragment's continuation to the main looper after 2000 ms.
 */
package app.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.splash.SplashFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class UpdateDialogHandler extends Lambda implements Function2 {
    public final SplashFragment fragment;

    public UpdateDialogHandler(SplashFragment splashFragment) {
        super(2);
        this.fragment = splashFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        SplashFragment splashFragment = this.fragment;
        // Nothing happens for a detached fragment, so neither the dialog nor the delayed
        // continuation is started.
        if (splashFragment.getActivity() != null) {
            // For example, 42 shows the dialog, while 41 or less takes the delayed path.
            if (intValue > 41) {
                Context context = splashFragment.getContext();
                String message = splashFragment.getString(R.string.update_msg);
                ne.k_2.e("getString(...)", message);
                CustomAlertDialog show = CustomAlertDialog.CustomAlertFactory.show(context, message, splashFragment.getString(R.string.update_available), null, null, 24);
                String string = splashFragment.getString(R.string.update);
                ne.k_2.e("getString(...)", string);
                show.setSuccessButton(string, new UpdateButtonAction(splashFragment));
                // Without a forced update the user may postpone it
                if (!booleanValue) {
                    String string2 = splashFragment.getString(R.string.later);
                    ne.k_2.e("getString(...)", string2);
                    show.setFailureButton(string2, new SplashDelayTask(splashFragment)::invoke);
                }
                show.setCancelable(false);
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.k_2(14, splashFragment), 2000L);
            }
        }
        return Unit.INSTANCE;
    }
}
