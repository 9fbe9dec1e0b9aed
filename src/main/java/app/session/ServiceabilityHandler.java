/*
 * Final step of the location-service fallback for a LocationDetector. Non-null data is saved to
 * the session for current-location lookups and reported as success. Null data reports failure with
 * the non-serviceable message.
 */
package app.session;

import com.pelridor.morecravings.R;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServiceabilityHandler extends Lambda implements Function1 {
    public final LocationDetector owner;

    public ServiceabilityHandler(final LocationDetector owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final JSONObject data = (JSONObject)o;
        final LocationDetector owner = this.owner;
        if (data != null) {
            // Saved only when the detector was resolving the device's own location.
            if (owner.currentLocation) {
                owner.activity.getSessionManager().saveLocation(data, true);
            }
            owner.callback.invoke(Boolean.TRUE, data, null);
        } else {
            owner.callback.invoke(Boolean.FALSE, data, owner.activity.getString(R.string.non_serviceable_location));
        }
        return Unit.INSTANCE;
    }
}
