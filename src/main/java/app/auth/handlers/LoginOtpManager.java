/*
 * Keeps one JSON record per mobile number in the login_otp_preference file and derives a resend
 * cooldown from it: saveOtpData stamps created_at on the first save, and getRemainingCooldown
 * measures a 120000 ms window from that time.
 */
package app.auth.handlers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

import app.common.CommonUtilsKt;
import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginOtpManager {
    public final SharedPreferences preferences;
    /**
     * One editor is opened in the constructor and reused for every save.
     */
    public final SharedPreferences.Editor editor;

    public LoginOtpManager(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("login_otp_preference", Context.MODE_PRIVATE);
        ne.k_2.e("getSharedPreferences(...)", sharedPreferences);
        this.preferences = sharedPreferences;
        this.editor = this.preferences.edit();
    }

    public final void saveOtpData(String mobile, JSONObject jSONObject) throws JSONException {
        ne.k_2.f("mobile", mobile);
        // An existing created_at is kept, so re-saving a record with added fields does not restart
        // its cooldown window.
        if (!jSONObject.has("created_at")) {
            jSONObject.put("created_at", CommonUtilsKt.formatDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
        }
        String jSONObject2 = jSONObject.toString();
        SharedPreferences.Editor editor = this.editor;
        editor.putString(mobile, jSONObject2);
        // commit() writes synchronously, so a read right after this call sees the new record.
        editor.commit();
    }

    public final long getRemainingCooldown(String mobile) {
        ne.k_2.f("mobile", mobile);
        // A missing record yields "{}", which parses to an empty object and leaves the full 120000
        // ms cooldown.
        String string = this.preferences.getString(mobile, "{}");
        JSONObject otpData = null;
        long cooldown = 120000L;
        if (string != null) {
            JSONObject parsed = JsonUtils.toJsonObject(string);
            if (parsed.length() > 0) {
                Date createdAt = CommonUtilsKt.parseDate(JsonUtils.getString("created_at", "", parsed), "dd-MM-yyyy HH:mm:ss", false);
                if (createdAt != null) {
                    long elapsed = androidx.activity.h_2.h() - createdAt.getTime();
                    // Only data stored less than two minutes ago is still valid
                    if (0L <= elapsed && elapsed < 120000L) {
                        otpData = parsed;
                    }
                }
            }
        }
        if (otpData != null) {
            Date parseDate2 = CommonUtilsKt.parseDate(JsonUtils.getString("created_at", "", otpData), "dd-MM-yyyy HH:mm:ss", false);
            if (parseDate2 != null) {
                // The elapsed time is computed again here. For example, a created_at that lies
                // 30000 ms behind h_2.h() gives 90000. If the window runs out between the two
                // reads, the result falls back to 120000. The date format keeps whole seconds
                // only, so sub-second parts are dropped.
                long remaining = 120000L - (androidx.activity.h_2.h() - parseDate2.getTime());
                if (remaining > 0L) {
                    cooldown = remaining;
                }
            }
        }
        return cooldown;
    }
}
