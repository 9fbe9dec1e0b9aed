/*
 * Stores the status bar height, in pixels, in endHour of the fragment's view model while that
 * field is not yet positive, so the height is worked out on an early insets pass and reused after
 * that. The insets it receives are returned unchanged, so measuring here consumes nothing.
 */
package app.menus;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import app.common.CommonUtilsKt;

public final class StatusBarInsetsListener implements View.OnApplyWindowInsetsListener {
    public final VenueOverviewFragment fragment;

    public StatusBarInsetsListener(VenueOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int stable = VenueOverviewFragment.STABLE;
        VenueOverviewFragment fragment = this.fragment;
        ne.k_2.f("this$0", fragment);
        ne.k_2.f("view", view);
        ne.k_2.f("windowInsets", windowInsets);



        // Resolve the status bar height once: insets, then visible frame, then system dimen, then 44dp
        if (fragment.getViewModel().endHour <= 0) {
            int statusBarHeight = 0;
            try {
                // From API 30 the systemBars top inset is read ignoring visibility, so a hidden
                // bar still reports its height. Older versions use the system window inset, which
                // can be 0 when the bar is not shown.
                if (Build.VERSION.SDK_INT >= 30) {

                    Insets sysBars = windowInsets.getInsetsIgnoringVisibility(
                            WindowInsets.Type.systemBars()
                    );

                    statusBarHeight = sysBars.top;
                } else {

                    statusBarHeight = windowInsets.getSystemWindowInsetTop();
                }
            } catch (Exception ignored) {
            }


            if (statusBarHeight <= 0) {
                // Without an activity the frame and dimen steps are skipped and only the 44dp
                // fallback remains.
                androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Rect rect = new Rect();

                    Window window = activity.getWindow();
                    View decorView = window.getDecorView();

                    decorView.getWindowVisibleDisplayFrame(rect);
                    statusBarHeight = rect.top;
                    ne.k_2.f("msg", "Status bar height = " + statusBarHeight);

                    if (statusBarHeight <= 0) {

                        // getIdentifier returns 0 when the platform dimen is not found, and the >
                        // 0 check guards against that.
                        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
                        }
                    }

                    ne.k_2.f("msg", "Status bar height = 0 " + statusBarHeight);


                }
            }


            if (statusBarHeight <= 0) {
                statusBarHeight = CommonUtilsKt.dpToPx(44);
            }



            // Once a positive value is written here, the check at the top skips all of this on
            // later passes.
            fragment.getViewModel().endHour = statusBarHeight;
        }



        return windowInsets;
    }


}
