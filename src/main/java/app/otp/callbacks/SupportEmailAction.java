/*
 * Starts an ACTION_SENDTO intent with a mailto URI so the user can write to support from the OTP
 * screen.
 */
package app.otp.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;

/** Opens a mail app to write to support. */
public final class SupportEmailAction extends ne.l_2 implements me.a_2 {

    public final EditOTPFragment fragment;

    public SupportEmailAction(EditOTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        EditOTPFragment f = fragment;
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:support@helpdesk.example"));
        intent.putExtra(Intent.EXTRA_EMAIL, "support@helpdesk.example");
        try {
            // When no app can handle the intent, startActivity throws ActivityNotFoundException.
            // It is caught and its stack trace printed, so the tap does nothing instead of
            // crashing.
            f.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ae.m_2.a;
    }
}
