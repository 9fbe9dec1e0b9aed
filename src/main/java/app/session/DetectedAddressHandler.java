/*
 * Receives the reverse-geocoded Address for a LocationDetector. A non-null address goes on to
 * handleAddress for market matching. A null address ends the flow and reports false, no market and
 * the address-detection failure message.
 */
package app.session;

import android.location.Address;

import com.pelridor.morecravings.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetectedAddressHandler extends Lambda implements Function1 {
    public final LocationDetector owner;

    public DetectedAddressHandler(final LocationDetector owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final Address address = (Address)o;
        final LocationDetector owner = this.owner;
        if (address != null) {
            LocationDetector.handleAddress(owner, address);
        } else {
            owner.callback.invoke(Boolean.FALSE, null, owner.activity.getString(R.string.failed_to_detect_your_address));
        }
        return Unit.INSTANCE;
    }
}
