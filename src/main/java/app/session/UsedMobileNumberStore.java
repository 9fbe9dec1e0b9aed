package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.CommonUtilsKt;
import network.JsonUtils;

/**
 * Keeps up to maxNumbers distinct numbers in one JSON value under "used_mobile_numbers", together
 * with a "date" taken when the first number of a window is stored. The whole value is wiped once
 * more than 7 × 24 = 168 hours have passed since that date.
 */
public final class UsedMobileNumberStore {

    /** Backing preferences and their editor. */
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    /** Maximum number of numbers allowed inside the 7-day window. */
    public final int maxNumbers = 5;

    public UsedMobileNumberStore(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("morecravings_app_auth_manager", Context.MODE_PRIVATE);
        ne.k_2.e("getSharedPreferences(...)", prefs);
        this.prefs = prefs;
        SharedPreferences.Editor editor = this.prefs.edit();
        this.editor = editor;
    }

    /**
     * Adds a new mobile number (normalized) to the list if it is not present
     * and the maximum limit has not been reached.
     **/
    public final void addMobileNumber(String mobileNumber) throws JSONException {
        ne.k_2.f("mobileNumber", mobileNumber);
        // canAddMobileNumber applies the same normalization, so both methods compare the same
        // strings.
        String normalized = ue.i_2.V0(ue.m_2.u1(mobileNumber).toString(), " ", "", false);
        // Expiry runs before loading, so numbers from an elapsed window never count toward the
        // limit.
        clearExpiredNumbers();
        ArrayList list = loadNumbers();
        // A duplicate, or a new number once five are stored, is ignored without any signal to the
        // caller.
        if (!list.contains(normalized) && list.size() < maxNumbers) {
            JSONObject usage = loadUsageJson();
            JSONArray numbers = JsonUtils.getJsonArray("numbers", usage);
            numbers.put(normalized);
            usage.put("numbers", numbers);
            // The date is only set when absent. The window starts at the first stored number, and
            // later additions do not extend it.
            if (JsonUtils.getString("date", "", usage).length() == 0) {
                usage.put("date", CommonUtilsKt.formatDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
            }
            String json = usage.toString();
            editor.putString("used_mobile_numbers", json);
            editor.commit();
        }
    }

    /** Returns {@code true} when the number is already stored or the configured limit has not been reached. */
    public final boolean canAddMobileNumber(String mobileNumber) {
        ne.k_2.f("mobileNumber", mobileNumber);
        String normalized = ue.i_2.V0(ue.m_2.u1(mobileNumber).toString(), " ", "", false);
        clearExpiredNumbers();
        ArrayList list = loadNumbers();
        // A number already stored is accepted even when the list is full, so re-entering a known
        // number always passes.
        return list.contains(normalized) || list.size() < maxNumbers;
    }

    /**
     * Loads the raw JSON usage representation from persistent storage.
     *
     * @return the mutable {@link JSONObject} that contains the numbers and the first-use date.
     */
    public final JSONObject loadUsageJson() {
        // With nothing stored, the "{}" default yields an empty object and therefore an empty
        // list.
        String json = prefs.getString("used_mobile_numbers", "{}");
        JSONObject obj;
        if (json != null) {
            obj = JsonUtils.toJsonObject(json);
        } else {
            obj = new JSONObject();
        }
        return obj;
    }

    /**
     * Returns the current list of stored mobile numbers.
     *
     * @return mutable {@link ArrayList} with the numbers currently cached.
     */
    public final ArrayList loadNumbers() {
        JSONArray array = JsonUtils.getJsonArray("numbers", loadUsageJson());
        ArrayList list = new ArrayList();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            list.add(JsonUtils.stringAt(array, i));
        }
        return list;
    }

    /**
     * Clears the stored numbers once more than seven days have passed
     * since the stored date.
     */
    public final void clearExpiredNumbers() {
        String lastDate = JsonUtils.getString("date",
                "", loadUsageJson());
        if (lastDate.length() == 0) {
            return;
        }
        // A date that cannot be parsed is replaced by the current time instead of clearing the
        // list.
        Date statetimePLus168hours = CommonUtilsKt.parseDate(lastDate, "dd-MM-yyyy HH:mm:ss", false);
        if (statetimePLus168hours == null) {
            statetimePLus168hours = new Date();
        }

        // Integer division truncates to whole hours, e.g. 168 h 59 min counts as 168.
        long durationInHour = (androidx.activity.h_2.h() - statetimePLus168hours.getTime()) / (1000 * 60 * 60);
        long oneWeekInHour = TimeUnit.DAYS.toHours(7);

        // The comparison is strictly greater, so 168 counted hours keep the list and clearing
        // starts at 169.
        if (durationInHour > oneWeekInHour) {
            // Writing "{}" also drops "date", so the next stored number opens a fresh window.
            editor.putString("used_mobile_numbers", "{}");
            editor.commit();
        }
    }
}
