/*
 * Computes a surface color tinted for a given elevation, using theme values read once in the
 * constructor. overlay returns the color unchanged when the overlay is disabled or when
 * j0.a_2.h(color, 0xFF) differs from surfaceColor. Otherwise it blends toward overlayColor by a
 * fraction derived from the elevation, may apply the accent, and keeps the input alpha.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import com.pelridor.morecravings.R;

import network.JsonUtils;

public final class ElevationOverlayProvider {
    public static final int ROUNDED_SCALE = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean overlayEnabled = d8.b_2.b(context, R.attr.elevationOverlayEnabled, false);
        int overlay = JsonUtils.getThemeColor(context, R.attr.elevationOverlayColor, 0);
        int accent = JsonUtils.getThemeColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = JsonUtils.getThemeColor(context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }

    public final int overlay(int color, float elevation) {
        if(!this.enabled) {
            return color;
        }
        if(j0.a_2.h(color, 0xFF) != this.surfaceColor) {
            return color;
        }
        // fraction = min((4.5·ln(1 + elevation/density) + 2) / 100, 1); for example,
        // elevation/density = 9 gives (4.5·2.303 + 2)/100 ≈ 0.124, and a zero or negative
        // elevation or density gives 0.
        float fraction = elevation <= 0.0f || this.density <= 0.0f ? 0.0f : Math.min(((((float)Math.log1p(elevation / this.density))) * 4.5f + 2.0f) / 100.0f, 1.0f);
        int alpha = Color.alpha(color);
        int blended = JsonUtils.blendArgb(fraction, j0.a_2.h(color, 0xFF), this.overlayColor);
        // The accent step is skipped when the fraction is 0 or accentColor is 0.
        if(fraction > 0.0f && this.accentColor != 0) {
            blended = j0.a_2.f(j0.a_2.h(this.accentColor, ElevationOverlayProvider.ROUNDED_SCALE), blended);
        }
        return j0.a_2.h(blended, alpha);
    }
}
