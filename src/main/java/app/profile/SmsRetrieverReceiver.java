/*
 * Broadcast receiver for SMS Retriever results on the change-mobile OTP screen. For an
 * SMS_RETRIEVED broadcast whose EXTRA_STATUS is a Status with field u equal to 0, it launches the
 * EXTRA_CONSENT_INTENT through the fragment's launchForResult. A ConsentResultHandler then fills
 * in the code from the result.
 */
package app.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

import ne.Intrinsics;

public final class SmsRetrieverReceiver extends BroadcastReceiver {
    public final ChangeMobOTPFragment fragment;

    public SmsRetrieverReceiver(ChangeMobOTPFragment changeMobOTPFragment) {
        this.fragment = changeMobOTPFragment;
    }

    @Override
    public final void onReceive(Context p0, Intent intent) {
        Status status = null;
        Intent object3;
        Intrinsics.f("p0", p0);
        Intrinsics.f("intent", intent);
        // A different action, missing extras, a non-Status value, a nonzero u or an absent consent
        // intent each end the call with nothing done.
        if (Intrinsics.a(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Object statusTemp = bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                if (statusTemp instanceof Status) {
                    status = (Status) statusTemp;
                }
                if (status != null) {
                    int statusCode = status.u;
                    if (statusCode == 0) {
                        object3 = (Intent) bundle.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT");
                        if (object3 != null) {
                            try {
                                // A fresh handler is created for each broadcast, bound to the same
                                // fragment.
                                this.fragment.launchForResult(object3, null, new ConsentResultHandler(this.fragment));
                            } catch (Exception st) {
                                // The consent screen could not be shown; the code can still be typed in by hand.
                            }
                        }
                    }
                }
            }
        }
    }
}
