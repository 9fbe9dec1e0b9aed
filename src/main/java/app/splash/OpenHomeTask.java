/*
 * Leaves the welcome screen for the home screen: it starts HomeScreenActivity from the fragment's
 * context and then finishes the hosting activity.
 */
package app.splash;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.splash.WelcomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenHomeTask extends Lambda implements Function0 {
    public final WelcomeFragment fragment;

    public OpenHomeTask(WelcomeFragment welcomeFragment) {
        super(0);
        this.fragment = welcomeFragment;
    }

    @Override
    public final Object invoke() {
        WelcomeFragment welcomeFragment = this.fragment;
        // A detached fragment has no activity and no context, so the task then does nothing rather
        // than start an activity from a null context.
        if (welcomeFragment.getActivity() != null) {
            welcomeFragment.startActivity(new Intent(welcomeFragment.getContext(), HomeScreenActivity.class));
            welcomeFragment.finishActivity();
        }
        return Unit.INSTANCE;
    }
}
