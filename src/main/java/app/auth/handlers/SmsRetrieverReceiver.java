/*
 * Receives the SMS Retriever broadcast for OTPFragment and, when its status passes, launches the
 * consent intent it carries, with SmsConsentHandler taking the result. Broadcasts with another
 * action or with no extras are ignored.
 */
package app.auth.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.pelridor.morecravings.ui.auth.OTPFragment;

public final class SmsRetrieverReceiver extends BroadcastReceiver {
    public final OTPFragment fragment;

    public SmsRetrieverReceiver(OTPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ne.k_2.f("p0", context);
        ne.k_2.f("intent", intent);
        if (!ne.k_2.a(intent.getAction(), "com.google.android.gms.auth.api.phone.SMS_RETRIEVED")) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        int defaultIndex = OTPFragment.DEFAULT_INDEX;
        OTPFragment fragment = this.fragment;
        fragment.getClass();
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            Status status = null;
            // On API 33 and above, the status and consent intent are read through a8.c_2.d and
            // a8.d_2.c; below that, the untyped Bundle getters are used and the status is checked
            // with instanceof.
            if (sdkInt >= 33) {
                Object statusExtra = a8.c_2.d(extras);
                status = (Status) statusExtra;
            } else {
                Object obj = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
                if (obj instanceof Status) {
                    status = (Status) obj;
                }
            }
            // The consent intent is launched only when the status is present and status.u is 0.
            if (status != null && status.u == 0) {
                Intent intent2 = (Intent) (sdkInt >= 33 ? a8.d_2.c(extras)
                        : extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT"));
                if (intent2 != null) {
                    fragment.launchForResult(intent2, null, new SmsConsentHandler(fragment));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
