/*
 * Last step of the use-current-location path. A true result switches the picker to nearby mode: it
 * clears selectedMarket, selects "nearby" in the adapter and enables save. A false result only
 * shows a toast asking for the permission from app settings, and leaves the previous choice and
 * save state as they were.
 */
package app.location;

import com.pelridor.morecravings.BaseActivity;

import kotlin.Unit;

public final class PermissionResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LocationPicker owner;

    public PermissionResultHandler(LocationPicker locationPicker) {
        super(1);
        this.owner = locationPicker;
    }

    @Override
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            LocationPicker locationPicker = this.owner;
            locationPicker.nearbyMode = true;
            locationPicker.selectedMarket = null;
            locationPicker.adapter.setSelectedLocation("nearby");
            LocationPicker.updateSaveButton(this.owner, true);
        } else {
            BaseActivity baseActivity = this.owner.activity;
            String string = baseActivity.getString(com.pelridor.morecravings.R.string.allow_location_perm_from_app_setting);
            internal.Intrinsics.checkNotNullExpressionValue("getString(...)", string);
            baseActivity.showToast(string);
        }
        return Unit.INSTANCE;
    }
}
