/*
 * Reacts to app bar scrolling on the voucher screen by tying the fragment's header, divider,
 * status bar colour and content margin to how far the bar is expanded. When the bar is fully
 * collapsed, it shows the divider and header and switches the status bar to targetPosition's
 * colour. When expansion resumes, it hides them and restores the fragment's defaultColor.
 * fragment.currentColor records the applied colour, so the activity is only told when the colour
 * changes.
 */
package app.voucher;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.voucher.MyVoucherFragment;

import app.common.CommonUtilsKt;

public final class VoucherAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final MyVoucherFragment fragment;
    public final int targetPosition;
    public final int maxTopMargin;

    public VoucherAppBarListener(MyVoucherFragment fragment, int targetPosition, int maxTopMargin) {
        this.fragment = fragment;
        this.targetPosition = targetPosition;
        this.maxTopMargin = maxTopMargin;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int i = MyVoucherFragment.initialIndex;
        MyVoucherFragment fragment = this.fragment;
        // Percentage of the app bar that is still expanded
        float expandedPercent = 100.0f - ((Math.abs(verticalOffset) * 100.0f) / appBarLayout.getTotalScrollRange());
        // Only an exactly collapsed bar counts. For example, verticalOffset -300 with a scroll
        // range of 300 gives 0, while -299 gives about 0.33 and takes the other branch.
        if ((expandedPercent == 0.0f)) {
            View view = fragment.binding.dividerView;
            CommonUtilsKt.setVisible(view);
            View view2 = fragment.binding.headerView;
            CommonUtilsKt.setVisible(view2);
            int currentColor = fragment.currentColor;
            int target = this.targetPosition;
            // Skipping an unchanged colour avoids resetting the status bar on every offset event
            // while the bar stays collapsed.
            if ((currentColor != target)) {
                fragment.currentColor = target;
                FragmentActivity activity = fragment.getActivity();
                BaseActivity baseActivity = null;
                // currentColor is recorded even when the host is not a BaseActivity, and in that
                // case the status bar is left as it is.
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    baseActivity.setStatusBarColorCompat(fragment.currentColor);
                }
            }
        } else {
            // Divider visibility (0 is visible) acts as the collapsed flag. The hide-and-restore
            // work therefore runs once on leaving the collapsed state, not on every scroll step.
            if (fragment.binding.dividerView.getVisibility() == 0) {
                View view3 = fragment.binding.dividerView;
                CommonUtilsKt.setGone(view3);
                View view4 = fragment.binding.headerView;
                CommonUtilsKt.setGone(view4);
                int currentColor = fragment.currentColor;
                int defaultColor = fragment.defaultColor;
                if ((currentColor != defaultColor)) {
                    fragment.currentColor = defaultColor;
                    FragmentActivity activity = fragment.getActivity();
                    BaseActivity baseActivity = null;
                    if (activity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) activity;
                    }
                    if (baseActivity != null) {
                        baseActivity.setStatusBarColorCompat(fragment.currentColor);
                    }
                }
            }
        }
        ViewGroup.LayoutParams layoutParams = fragment.binding.contentLayout.getLayoutParams();
        ConstraintLayout.LayoutParams params = null;
        if ((layoutParams instanceof ConstraintLayout.LayoutParams)) {
            params = (ConstraintLayout.LayoutParams) layoutParams;
        }
        if ((params != null)) {
            // The margin follows expansion linearly, from maxTopMargin when fully expanded to zero
            // when collapsed. With maxTopMargin 200 and 40 percent expanded, it becomes 80.
            params.topMargin = (int) Math.abs((((float) this.maxTopMargin) * expandedPercent) / 100.0f);
            fragment.binding.contentLayout.setLayoutParams(params);
        }
    }
}
