/*
 * Returns a stable device id from a private preferences file. A non-empty installation id wins.
 * Otherwise it returns the stored device id, and if none is stored it generates a random UUID and
 * persists it, so later calls return the same value.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceIdManager {

    public static DeviceIdManager instance;

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    public final String installationIdKey;

    public final String deviceIdKey;

    public DeviceIdManager(final Context mcvContext) {
        installationIdKey = "mcv_firebase_installation_id";
        deviceIdKey = "mcv_device_id";

        SharedPreferences sharedPreferences = mcvContext.getSharedPreferences("morecravings_device_id_manager", 0);
        this.preferences = sharedPreferences;
        this.editor = this.preferences.edit();
    }

    public final String getDeviceId() {
        // The installation id key takes precedence whenever it holds a non-empty value; no method
        // in this class writes it.
        String s = this.preferences.getString(this.installationIdKey, "");
        if (s == null) {
            s = "";
        }
        if (s.length() > 0) {
            return s;
        }
        String v = this.preferences.getString(this.deviceIdKey, "");
        if (v == null) {
            v = "";
        }

        // No stored id yet: generate one and persist it
        if (v.length() == 0) {
            String fid = UUID.randomUUID().toString();

            this.editor.putString(this.deviceIdKey, fid);
            // commit writes synchronously, so the generated id is stored before it is returned and
            // later calls read it back instead of generating another.
            this.editor.commit();
            return fid;
        }
        return v;
    }
}
