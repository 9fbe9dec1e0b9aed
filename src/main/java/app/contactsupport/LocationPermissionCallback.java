/*
 * Receives the location-settings result as a Boolean and records it in both the shared info text
 * and the request parameters, then hands both to the next callback. A JSONException from put is
 * rethrown unchecked so the Function1 signature holds.
 */
package app.contactsupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationPermissionCallback extends Lambda implements Function1 {

    /**
     * Holds the location text that SubmitSupportAction started, e.g. "Location Permission : YES";
     * this callback appends to it in place.
     */
    public final Ref.ObjectRef<String> $infoText;

    public final JSONObject $profile;

    public final Function2<JSONObject, String, Unit> $callback;

    public LocationPermissionCallback(
            Ref.ObjectRef<String> infoText,
            JSONObject profile,
            SupportInfoAppender callback
    ) {
        super(1);
        this.$infoText = infoText;
        this.$profile = profile;
        this.$callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            boolean locationEnabled = ((Boolean) obj).booleanValue();

            Ref.ObjectRef<String> infoRef = this.$infoText;
            // With true, the text becomes "Location Permission : YES" followed by a newline and
            // "Location Enabled : YES".
            infoRef.element = infoRef.element + "\nLocation Enabled : " +
                            (locationEnabled ? "YES" : "NO");

            String statusText = locationEnabled ? "Enabled" : "Disabled";
            this.$profile.put("geo_location_permission", (Object) statusText);

            ((Function2) this.$callback).invoke(this.$profile, this.$infoText.element);

            return Unit.INSTANCE;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
