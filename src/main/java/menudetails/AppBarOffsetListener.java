/*
 * Reacts to AppBarLayout offset changes for the menu details screen by reshaping the fragment's
 * levelText, fading sepView, and switching the footer and bottom bar. Within the last 52dp of
 * collapse, levelText's start and end margins grow toward 44dp and 74dp, and its height shrinks
 * from the full measured height toward 44dp. Above that band, the margins and height are reset.
 * The full height is read from fragment.selectedIndex, which MeasuredHeightListener fills in, and
 * every step is skipped once fragment.binding is null.
 */
package menudetails;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

import app.common.CommonUtilsKt;
import app.ui.binding.ProfileBinding2;

public final class AppBarOffsetListener implements AppBarLayout.g_2 {
    public final MenuDetailsFragment fragment;
    /**
     * Every size is converted to pixels once, here. maxHeaderHeight is the height of the collapse
     * band, in which the margins and height are interpolated.
     */
    public final float maxHeaderHeight = (float) CommonUtilsKt.dpToPx(52);
    public final float startMarginDp = (float) CommonUtilsKt.dpToPx(44);
    public final int endMarginDp = CommonUtilsKt.dpToPx(74);
    public final int minHeaderHeight = CommonUtilsKt.dpToPx(44);

    public AppBarOffsetListener(MenuDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        float alpha;
        ne.k_2.f("appBarLayout", appBarLayout);
        MenuDetailsFragment fragment = this.fragment;
        // A null binding means the fragment's views are gone, so no view is touched.
        if (fragment.binding == null) {
            return;
        }
        // The app bar's measured height is used as the full scroll range. The visible height
        // computed below is that range plus the offset, which is zero or negative while scrolled.
        int totalScrollRange = appBarLayout.getMeasuredHeight();
        if (totalScrollRange > 0) {
            int toolbarHeight = totalScrollRange + verticalOffset;
            if (((float) toolbarHeight) <= this.maxHeaderHeight) {
                float h;
                // The collapse percentage inside the band runs from 0 at the top of the band to
                // 100 when fully collapsed. For example, a toolbarHeight of half of
                // maxHeaderHeight gives 50.
                float temp = 100f - (((float) toolbarHeight / this.maxHeaderHeight) * 100);//percent
                if (fragment.selectedIndex > this.minHeaderHeight) {
                    // The height moves linearly from the full measured height at 0% to
                    // minHeaderHeight at 100%. For example, with selectedIndex 232px,
                    // minHeaderHeight 132px and temp 50, the result is 100*50/100+132 = 182px.
                    h = (((float) fragment.selectedIndex - (float) this.minHeaderHeight) * (100 - temp) / 100) + (float) this.minHeaderHeight;
                } else {
                    // A zero h leaves the current height untouched, as the h > 0 check below
                    // shows. This is the case while the measured height is unknown or no larger
                    // than the minimum.
                    h = 0.0F;
                }
                // Both margins grow linearly with the percentage, from 0 up to startMarginDp and
                // endMarginDp at 100%. The float results are truncated to int when applied.
                float layoutSize = this.startMarginDp * temp;
                var startMarginPx = (layoutSize / 100f);
                float f2 = temp * this.endMarginDp;
                float f3 = 100;
                float endMarginPx = (f2 / f3);
                var contentParams = fragment.binding;
                ne.k_2.c(contentParams);
                ViewGroup.LayoutParams layoutParams1 = contentParams.levelText.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                // Only params of this ConstraintLayout type are edited. Any other params leave the
                // view unchanged.
                if (layoutParams1 instanceof ConstraintLayout.a_2) {
                    marginLayoutParams = (ConstraintLayout.a_2) layoutParams1;
                }

                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginStart((int) startMarginPx);
                    marginLayoutParams.setMarginEnd((int) endMarginPx);
                    if (h > 0.0F) {
                        marginLayoutParams.height = (int) h;
                    }
                    ProfileBinding2 binding = fragment.binding;
                    ne.k_2.c(binding);
                    binding.levelText.setLayoutParams(marginLayoutParams);
                }
            } else {
                // When the header is taller than the band, the margins go back to 1px and the
                // height goes back to the measured full height, once that height is known.
                ProfileBinding2 binding2 = fragment.binding;
                ne.k_2.c(binding2);
                ViewGroup.LayoutParams layoutParams = binding2.levelText.getLayoutParams();

                ViewGroup.MarginLayoutParams marginLayoutParams = null;

                if (layoutParams instanceof ConstraintLayout.a_2) {
                    marginLayoutParams = (ConstraintLayout.a_2) layoutParams;
                }
                if (marginLayoutParams != null) {
                    marginLayoutParams.setMarginStart(1);
                    marginLayoutParams.setMarginEnd(1);
                    if (fragment.selectedIndex > 0) {
                        marginLayoutParams.height = fragment.selectedIndex;
                    }
                    ProfileBinding2 binding = fragment.binding;
                    ne.k_2.c(binding);
                    binding.levelText.setLayoutParams(marginLayoutParams);
                }
            }
            // Alpha stays 1 until half the range is scrolled, then falls linearly to 0 at full
            // collapse. Integer division truncates it to whole percents. For example, a range of
            // 400 and an offset of -300 give half 200, (300-200)*100/200 = 50, and so alpha 0.5.
            int scrollRangeHalf = totalScrollRange / 2;
            int verticalOffsetAbs = verticalOffset * -1;
            if (scrollRangeHalf <= verticalOffsetAbs) {
                int scrollRange = (verticalOffsetAbs - scrollRangeHalf) * 100;
                boolean constrain = (scrollRange / scrollRangeHalf) > 100;
                if (constrain) {
                    alpha = 100 * 1.0F;
                } else {
                    alpha = (scrollRange / scrollRangeHalf);
                }
                alpha = (float) alpha / 100;
                alpha = 1.f - alpha;
            } else {
                alpha = 1f;
            }
            ProfileBinding2 binding = fragment.binding;
            ne.k_2.c(binding);

            binding.sepView.setAlpha(alpha);
            // This is true only when the offset equals minus the app bar height, which means fully
            // collapsed.
            boolean notScrolled = toolbarHeight == 0;
            if (notScrolled) {
                ProfileBinding2 binding2 = fragment.binding;
                ne.k_2.c(binding2);
                // The visibility checks make the footer and maxLines change only on a transition,
                // not on every offset callback.
                if (!(binding2.footerView.getVisibility() == View.VISIBLE)) {
                    ProfileBinding2 binding3 = fragment.binding;
                    ne.k_2.c(binding3);
                    View view3 = binding3.footerView;
                    ne.k_2.e("stickyDiv", view3);
                    CommonUtilsKt.setVisible(view3);
                    ProfileBinding2 binding4 = fragment.binding;
                    ne.k_2.c(binding4);
                    binding4.levelText.setMaxLines(1);
                }
            } else {
                ProfileBinding2 binding3 = fragment.binding;
                ne.k_2.c(binding3);
                if (binding3.footerView.getVisibility() == View.VISIBLE) {
                    ProfileBinding2 binding2 = fragment.binding;
                    ne.k_2.c(binding2);
                    var view4 = binding2.footerView;
                    ne.k_2.e("stickyDiv", view4);
                    CommonUtilsKt.setGone(view4);
                    ProfileBinding2 binding4 = fragment.binding;
                    ne.k_2.c(binding4);
                    binding4.levelText.setMaxLines(100);
                }
            }
            // The bottom bar is shown only while fully collapsed, and only when the host is
            // OutletDetailsActivity.
            FragmentActivity fragmentActivity = fragment.getActivity();
            OutletDetailsActivity outletDetailsActivity = null;
            if (fragmentActivity instanceof OutletDetailsActivity) {
                outletDetailsActivity = ((OutletDetailsActivity) fragmentActivity);
            }
            if (outletDetailsActivity != null) {
                outletDetailsActivity.setBottomBarVisible(notScrolled);
            }
        }
    }
}
