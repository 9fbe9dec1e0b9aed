/*
 * A broadcast receiver tied to an EditOTPFragment that reacts only to the SMS_RETRIEVED action. It
 * reads a Status from the extras, and when status.u is 0 it takes the consent Intent and launches
 * it through the fragment's launchForResult, with OtpSmsReceivedHandler receiving the result.
 * Missing data ends processing quietly, and exceptions are printed rather than thrown.
 */
package app.otp.callbacks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;

import ne.Intrinsics;

public final class SmsRetrievedReceiver extends BroadcastReceiver {
    public final EditOTPFragment fragment;

    public SmsRetrievedReceiver(EditOTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.f("p0", context);
        Intrinsics.f("intent", intent);
        // Broadcasts with any other action are ignored.
        if (Intrinsics.areEqual(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }

            try {
                Status status;

                // From API 33 the extras are read through the a8 helpers. Below it, the status is
                // read by key with an instanceof check, so an extra of the wrong type becomes null
                // and ends processing.
                if (Build.VERSION.SDK_INT >= 33) {
                    status = (Status) a8.c_2.d(extras);
                } else {
                    Object obj = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                    status = obj instanceof Status ? (Status) obj : null;
                }

                if (status == null) {
                    return;
                }

                // The consent intent is looked up only when status.u equals 0; any other value
                // does nothing.
                if (status.u == 0) {

                    Intent consentIntent = (Intent) (Build.VERSION.SDK_INT >= 33 ? a8.d_2.c(extras) : extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"));

                    // A missing consent intent ends processing, and launchForResult is given null
                    // as its second argument.
                    if (consentIntent != null) {
                        this.fragment.launchForResult(consentIntent, null, new OtpSmsReceivedHandler(this.fragment));
                    }
                }
            } catch (Exception e) {
                // Any exception is printed and swallowed, so onReceive always returns normally.
                e.printStackTrace();
            }

        }
    }
}
