// Stand-in for a short-named holder of static helpers from several libraries: Maps CameraUpdateFactory (r, s),
// Navigation's navOptions builder (q) and Dagger's provider null check (u); each hands on to its stand-in.
package ne;

import androidx.navigation.NavOptions;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    private j_2() {
    }

    /** navOptions { ... } */
    public static NavOptions q(Function1<? super p1.d0_2, Unit> optionsBuilder) {
        p1.d0_2 builder = new p1.d0_2();
        optionsBuilder.invoke(builder);
        return builder.build();
    }

    /** CameraUpdateFactory.newLatLngBounds */
    public static CameraUpdate r(LatLngBounds bounds, int padding) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /** CameraUpdateFactory.newLatLngZoom */
    public static CameraUpdate s(LatLng target, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(target, zoom);
    }

    /** A provided value may not be null. */
    public static <T> T u(T provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }
}
