// Stand-in for Google Play services' SignInClient (auth-api identity) under its short name (p6.g_2):
// d = getPhoneNumberFromIntent, the number the phone-number hint screen returned.
package p6;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;

public final class g_2 {
    public g_2(Activity activity, w5.c_2 options) {}

    public String d(Intent data) throws b6.b_2 {
        String number = data == null ? null : data.getStringExtra("phone_number_hint_result");
        if (number == null) {
            throw new b6.b_2(new Status(8));
        }
        return number;
    }
}
