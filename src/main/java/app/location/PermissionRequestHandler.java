/*
 * Receives the outcome of the location permission request. When it is granted, it asks the
 * activity to check location settings and forwards that check's result to onResult through
 * PermissionCallback; when it is denied, it calls onResult with false directly and skips the
 * settings check.
 */
package app.location;

import com.pelridor.morecravings.BaseActivity;

import kotlin.Unit;

public final class PermissionRequestHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<Boolean, Unit> $onResult;
    public final LocationPicker picker;

    public PermissionRequestHandler(LocationPicker locationPicker, PermissionResultHandler onResult) {
        super(1);
        this.$onResult = onResult;
        this.picker = locationPicker;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.functions.Function1<Boolean, Unit> function1 = this.$onResult;
        if (((Boolean) obj).booleanValue()) {
            int clinit = BaseActivity.DEFAULT_INT;
            this.picker.activity.checkLocationSettings(new PermissionCallback(function1), true);
        } else {
            function1.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
