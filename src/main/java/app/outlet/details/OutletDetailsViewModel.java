/*
 * Holds the latest outlet details JSON, which OutletDataHandler assigns when a response arrives.
 */
package app.outlet.details;

import androidx.lifecycle.h0_2;

import org.json.JSONObject;

public final class OutletDetailsViewModel extends h0_2 {
    public JSONObject outlet;
}
