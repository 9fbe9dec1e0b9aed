/*
 * Takes a PendingIntent, wraps its IntentSender in an IntentSenderRequest and launches it through
 * the fragment's countryPickerLauncher. The result then goes to whatever callback that launcher
 * was registered with.
 */
package app.auth.login;

import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;

public final class ResolutionIntentLauncher extends ne.l_2 implements me.l_2 {
    public final LoginMobileFragment fragment;

    public ResolutionIntentLauncher(LoginMobileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object l(Object request) {
        PendingIntent pendingIntent = (PendingIntent) request;
        ne.k_2.f("request", pendingIntent);
        try {
            ActivityResultLauncher countryPickerLauncher = this.fragment.countryPickerLauncher;
            IntentSender intentSender = pendingIntent.getIntentSender();
            ne.k_2.e("pendingIntent.intentSender", intentSender);
            // The request has no fill-in intent, and its flag mask and flag values are both zero.
            IntentSenderRequest intentSenderRequest = new IntentSenderRequest(intentSender, null, 0, 0);
            countryPickerLauncher.launch(intentSenderRequest, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ae.m_2.a;
    }
}
