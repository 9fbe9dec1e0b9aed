package app.location;

import com.pelridor.morecravings.BaseActivity;

import kotlin.Unit;

/**
 * Runs after the permission prompt. A grant goes on to the location settings check, whose result
 * reaches onResult. A denial reports false at once, with no settings check.
 */
public final class PermissionRequestHandler extends internal.Lambda implements functions.Function1 {
    public final functions.Function1<Boolean, Unit> $onResult;
    public final LocationPicker picker;

    public PermissionRequestHandler(LocationPicker locationPicker, PermissionResultHandler onResult) {
        super(1);
        this.$onResult = onResult;
        this.picker = locationPicker;
    }

    @Override
    public final Object invoke(Object obj) {
        functions.Function1<Boolean, Unit> function1 = this.$onResult;
        if (((Boolean) obj).booleanValue()) {
            int clinit = BaseActivity.$r8$clinit;
            this.picker.activity.checkLocationSettings2(new PermissionCallback(function1), true);
        } else {
            function1.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
