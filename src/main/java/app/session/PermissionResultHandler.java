/*
 * Handles the result that LocationDetector's checkLocationSettings call passes in. false reports
 * false with no market and no message. true registers a LocationResultHandler to wait for the
 * device location.
 */
package app.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PermissionResultHandler extends Lambda implements Function1 {
    public final LocationDetector owner;

    public PermissionResultHandler(final LocationDetector owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final boolean booleanValue = (Boolean)o;
        final LocationDetector owner = this.owner;
        if (!booleanValue) {
            owner.callback.invoke(Boolean.FALSE, null, null);
        } else {
            owner.activity.addLocationListener(new LocationResultHandler(owner));
        }
        return Unit.INSTANCE;
    }
}
