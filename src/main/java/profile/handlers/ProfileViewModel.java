/*
 * Holds the profile user JSON; both ProfileResultHandler classes reset userData to null.
 */
package profile.handlers;

import androidx.lifecycle.h0_2;

import org.json.JSONObject;

public final class ProfileViewModel extends h0_2 {
    public JSONObject userData;
}
