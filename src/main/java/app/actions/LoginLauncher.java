/*
 * Zero-argument action that builds a MainActivity intent for the loginMobileFragment destination,
 * adds a true "open_as_login" extra, and starts it from the stored activity. It keeps no state
 * beyond the activity reference, so each call starts a fresh intent.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.splash.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginLauncher extends Lambda implements Function0 {
    public final BaseActivity activity;

    public LoginLauncher(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        int defaultPageId = MainActivity.DEFAULT_PAGE_ID;
        Context context = this.activity;
        Intent intent =
                MainActivity.IntentFactory.createIntent(context, R.id.loginMobileFragment);
        intent.putExtra("open_as_login", true);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
