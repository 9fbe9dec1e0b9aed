/*
 * Three-argument callback that refreshes the picker's location labels from a status report made of
 * a flag, a JSON object and an optional error message. It acts only while the picker's root is not
 * GONE, so after hide it does nothing, and show must already have inflated the views. A non-null
 * message is shown in red in currentLocLabel; a true flag then replaces that label with the
 * session's saved location and moves the adapter's selection to it.
 */
package app.location;

import android.view.View;
import android.widget.TextView;

import com.pelridor.morecravings.BaseActivity;

import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.common.CommonUtilsKt;

import org.json.JSONObject;

public final class LocationStatusHandler extends kotlin.jvm.internal.Lambda implements Function3 {
    public final LocationPicker $picker;

    public LocationStatusHandler(LocationPicker locationPicker) {
        super(3);
        this.$picker = locationPicker;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        JSONObject jSONObject = (JSONObject) obj2;
        String str = (String) obj3;
        LocationPicker locationPicker = this.$picker;
        View view = locationPicker.rootView;
        if (view == null) {
            internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
            throw null;
        }
        // 8 is View.GONE, which hide sets before removing the root.
        if (view.getVisibility() != 8) {
            TextView textView = locationPicker.locationDetailText;
            if (textView == null) {
                internal.Intrinsics.throwUninitializedPropertyAccessException("locDetTV");
                throw null;
            }
            BaseActivity baseActivity = locationPicker.activity;
            textView.setText(baseActivity.getString(com.pelridor.morecravings.R.string.device_location));
            // When both a message and a true flag arrive, the saved-location text written below
            // overwrites the red message.
            if (str != null) {
                Object lock = ContextCompat.sLock;
                int color = ContextCompat.Api23Impl.getColor(baseActivity, com.pelridor.morecravings.R.color.red);
                TextView textView2 = locationPicker.currentLocLabel;
                if (textView2 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("currentLocLabel");
                    throw null;
                }
                textView2.setText(CommonUtilsKt.colorText(str, color));
            }
            if (booleanValue) {
                String savedLocation = baseActivity.getSessionManager().getSavedLocation();
                // An empty saved location clears the label, and that empty value is still passed
                // to setSelectedLocation.
                boolean z = savedLocation.length() > 0;
                ExpandableAdapter expandableAdapter = locationPicker.adapter;
                if (z) {
                    TextView textView3 = locationPicker.currentLocLabel;
                    if (textView3 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("currentLocLabel");
                        throw null;
                    }
                    textView3.setText(baseActivity.getString(com.pelridor.morecravings.R.string.current_location_bracket, savedLocation));
                } else {
                    TextView textView4 = locationPicker.currentLocLabel;
                    if (textView4 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("currentLocLabel");
                        throw null;
                    }
                    textView4.setText("");
                }
                expandableAdapter.setSelectedLocation(savedLocation);
            }
        }
        return Unit.INSTANCE;
    }
}
