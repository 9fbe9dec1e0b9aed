/*
 * Places a phone call to the stored number once a caller supplies a boolean. That boolean chooses
 * ACTION_CALL, which starts the call at once, or ACTION_DIAL, which only fills in the dialer. Both
 * intents carry a tel: URI built from the number.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;

public final class PhoneDialer extends ne.l_2 implements me.l_2 {
    public final String phoneNumber;
    public final BaseActivity activity;

    public PhoneDialer(BaseActivity activity, String phoneNumber) {
        super(1);
        this.phoneNumber = phoneNumber;
        this.activity = activity;
    }

    // Calls the number directly when allowed, otherwise opens the dialer with it.
    @Override
    public final Object l(Object directCallArg) {
        // Unboxing a null argument throws a NullPointerException. This line is outside the try, so
        // that exception reaches the caller.
        boolean directCall = ((Boolean) directCallArg).booleanValue();
        String number = this.phoneNumber;
        BaseActivity activity = this.activity;
        try {
            if (directCall) {
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + number));
                activity.startActivity(intent);
            } else {
                Intent intent2 = new Intent("android.intent.action.DIAL");
                intent2.setData(Uri.parse("tel:" + number));
                activity.startActivity(intent2);
            }
        } catch (Exception e) {
            String string = activity.getString(R.string.device_not_support_this_feature);
            ne.k_2.e("getString(...)", string);
            activity.showToast(string);
        }
        return ae.m_2.a;
    }
}
