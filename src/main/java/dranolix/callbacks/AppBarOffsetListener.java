/*
 * Reacts to each scroll of the app bar by working out how much of it is still expanded, as a
 * percentage of its total scroll range. At full collapse it shows the separator and progress view
 * and switches the status bar to collapsedValue. On the first offset after leaving collapse it
 * hides those views again and restores the fragment's accentColor. Every call also scales
 * footerLayout's top margin by the percentage. The fragment's selectedColor is the shared state
 * that stops the status bar from being recolored on every offset.
 */
package dranolix.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.cuisines.DranoLixFragment;

import app.common.CommonUtilsKt;

import ne.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Status bar color used while the app bar is fully collapsed.
     */
    public final int collapsedValue;
    public final DranoLixFragment fragment;
    /**
     * Top margin of footerLayout when the app bar is fully expanded; it is scaled down toward 0 as
     * the bar collapses.
     */
    public final int maxTopMargin;

    public AppBarOffsetListener(DranoLixFragment fragment, int i, int i2) {
        this.fragment = fragment;
        this.collapsedValue = i;
        this.maxTopMargin = i2;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        BaseActivity baseActivity = null;
        // Percentage of the app bar still expanded; 0 means fully collapsed
        if (100.0f - ((Math.abs(verticalOffset) * 100.0f) / appBarLayout.getTotalScrollRange()) == 0.0f) {
            View view = this.fragment.binding.separator;
            Intrinsics.e("stickyDiv", view);
            CommonUtilsKt.setVisible(view);
            View view2 = this.fragment.binding.progressView;
            Intrinsics.e("appbarOverLayView", view2);
            CommonUtilsKt.setVisible(view2);
            // selectedColor guards the status bar call, so a run of collapsed offsets recolors the
            // bar only once.
            if (this.fragment.selectedColor != this.collapsedValue) {
                this.fragment.selectedColor = this.collapsedValue;
                FragmentActivity activity = this.fragment.getActivity();
                // The status bar is recolored only when the host is a BaseActivity; otherwise
                // baseActivity stays null and the step is skipped.
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    baseActivity.setStatusBarColorCompat(this.fragment.selectedColor);
                }
            }
        } else if (this.fragment.binding.separator.getVisibility() == 0) {
            View view3 = this.fragment.binding.separator;
            Intrinsics.e("stickyDiv", view3);
            CommonUtilsKt.setGone(view3);
            View view4 = this.fragment.binding.progressView;
            Intrinsics.e("appbarOverLayView", view4);
            CommonUtilsKt.setGone(view4);
            if (this.fragment.selectedColor != this.fragment.accentColor) {
                this.fragment.selectedColor = this.fragment.accentColor;
                FragmentActivity activity2 = this.fragment.getActivity();
                if (activity2 instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity2;
                }
                if (baseActivity != null) {
                    baseActivity.setStatusBarColorCompat(this.fragment.selectedColor);
                }
            }
        }
        // Recomputed from the same inputs as the test above. Example: an offset of -150 with a
        // scroll range of 300 gives 100 - 50 = 50.
        float abs = 100.0f - ((Math.abs(verticalOffset) * 100.0f) / appBarLayout.getTotalScrollRange());
        StringBuilder sb = new StringBuilder("Percentage is:: ");
        sb.append(abs);
        Intrinsics.f("msg", sb.toString());
        // Shrink the content's top margin proportionally as the app bar collapses
        ViewGroup.LayoutParams layoutParams = this.fragment.binding.footerLayout.getLayoutParams();
        // The margin is adjusted only when footerLayout sits in a ConstraintLayout; other parent
        // params leave it unchanged.
        ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 != null) {
            // With maxTopMargin 80 at 50 percent this sets 40, and at full collapse it sets 0.
            // Math.abs keeps the margin non-negative, and the int cast drops the fraction.
            layoutParams2.topMargin = (int) Math.abs((this.maxTopMargin * abs) / 100.0f);
            this.fragment.binding.footerLayout.setLayoutParams(layoutParams2);
        }
    }
}
