/*
 * A one-shot layout listener that records levelText's measured height in fragment.selectedIndex.
 * AppBarOffsetListener uses that value as the header's full height when it interpolates and
 * restores it.
 */
package menudetails;

import android.view.ViewTreeObserver;

import app.ui.binding.ProfileBinding2;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

public final class MeasuredHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MenuDetailsFragment fragment;

    public MeasuredHeightListener(MenuDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        MenuDetailsFragment fragment = this.fragment;
        ProfileBinding2 binding = fragment.binding;
        ne.k_2.c(binding);
        // The listener removes itself before reading, so only the first layout pass is recorded.
        // Later passes, after AppBarOffsetListener has shrunk the view, cannot overwrite the full
        // height.
        binding.levelText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ProfileBinding2 binding2 = fragment.binding;
        ne.k_2.c(binding2);
        fragment.selectedIndex = binding2.levelText.getMeasuredHeight();
    }
}
