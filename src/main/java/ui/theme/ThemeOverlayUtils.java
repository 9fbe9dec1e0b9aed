/*
 * Applies a materialThemeOverlay style to a context. When the attribute names an overlay that is
 * not already applied, the context is wrapped in a c_2 built with that overlay, and the view's own
 * theme attribute is reapplied on top.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.pelridor.morecravings.R;

import l.c_2;

public final class ThemeOverlayUtils {

    public static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] OVERLAY_ATTRS = { R.attr.materialThemeOverlay };

    public static Context applyThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayResourceId = a.getResourceId(0, 0);
        // The overlay id is copied out before recycle(), since a TypedArray must not be read after
        // it is recycled.
        a.recycle();

        boolean theWrapperContextAlreadyApplied = (context instanceof c_2)
                && ((c_2) context).a == themeOverlayResourceId;
        if (themeOverlayResourceId != 0 && !theWrapperContextAlreadyApplied) {
            c_2 wrapper = new c_2(context, themeOverlayResourceId);

            // The theme attributes are read from the original context, not from the wrapper
            TypedArray themeAttrsArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeResId = themeAttrsArray.getResourceId(0, 0);
            int attr = themeAttrsArray.getResourceId(1, 0);
            themeAttrsArray.recycle();
            // android:theme wins over the app theme attribute; the app attribute is used only when
            // android:theme is 0.
            if (themeResId == 0) {
                themeResId = attr;
            }
            if (themeResId != 0) {
                wrapper.getTheme().applyStyle(themeResId, true);
            }
            return wrapper;
        }

        // With no overlay, or with an overlay already applied, the context is returned unchanged.
        return context;
    }
}
