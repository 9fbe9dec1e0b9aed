/*
 * Drives a collapsing header as the app bar scrolls, for either a ProfileEditFragment or a
 * SpecialCodesFragment chosen by kind. Each offset change becomes the percentage of the header
 * still expanded. At exactly zero (fully collapsed), stickyDiv and appbarOverLayView are shown and
 * the status bar gets the collapsed color. On the way back out they are hidden and the status bar
 * returns to the fragment's expanded color. In every state, a top margin proportional to the
 * percentage goes on the fragment's header or content holder.
 */
package app.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.actions.MarketBaseFragment;
import app.common.CommonUtilsKt;
import app.ui.binding.FragmentProfileEditBinding;
import app.ui.binding.FragmentSpecialCodesBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;

public final class FragmentOffsetChangedListener implements AppBarLayout.g_2 {
    /**
     * 0 selects the ProfileEditFragment branch and any other value selects the
     * SpecialCodesFragment branch; target must be an instance of the class that branch casts to,
     * or the cast throws ClassCastException.
     */
    public final int kind;
    public final MarketBaseFragment target;
    /**
     * Used as a color: it is stored in the fragment's current color field and passed to
     * applyStatusBarColor when the bar is fully collapsed.
     */
    public final int offsetState;
    /**
     * Top margin in pixels at full expansion; the applied margin shrinks linearly to 0 at full
     * collapse.
     */
    public final int topMarginMax;

    public FragmentOffsetChangedListener(MarketBaseFragment target, int offsetState, int topMarginMax, int kind) {
        this.kind = kind;
        this.target = target;
        this.offsetState = offsetState;
        this.topMarginMax = topMarginMax;
    }

    /**
     * Both branches repeat the same steps, each on its own fragment's fields and views, using the
     * absolute offset against getTotalScrollRange().
     */
    @Override
    public final void a(AppBarLayout appBarLayout, int verticalOffset) {
        BaseActivity baseActivity;
        switch (this.kind) {
            case 0: {
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.target;
                int offsetState = this.offsetState;
                int maxTopMargin = this.topMarginMax;
                int i = ProfileEditFragment.DEFAULT_INDEX;
                ne.k_2.f("this$0", profileEditFragment);
                // Percentage of the header still showing: with a total scroll range of 300 and an
                // offset of -150, 150 * 100 / 300 = 50, so 100 - 50 = 50; an offset of 0 gives 100
                // and an offset of -300 gives 0.
                float percentage = 100.0f - ((Math.abs(verticalOffset) * 100.0f) / ((float) appBarLayout.getTotalScrollRange()));
                // Exact float comparison, so the collapsed state is entered only when the offset
                // equals the full scroll range; any partial scroll takes the else branch.
                if (percentage == 0.0f) {
                    FragmentProfileEditBinding fragmentProfileEditBinding = profileEditFragment.binding;
                    ne.k_2.c(fragmentProfileEditBinding);
                    View view = fragmentProfileEditBinding.stickyDiv;
                    ne.k_2.e("stickyDiv", view);
                    CommonUtilsKt.show(view);
                    FragmentProfileEditBinding fragmentProfileEditBinding2 = profileEditFragment.binding;
                    ne.k_2.c(fragmentProfileEditBinding2);
                    View view2 = fragmentProfileEditBinding2.appbarOverLayView;
                    ne.k_2.e("appbarOverLayView", view2);
                    CommonUtilsKt.show(view2);
                    // The color is applied only when it differs from the one last stored, so
                    // repeated events at full collapse don't call applyStatusBarColor again; when
                    // the activity is not a BaseActivity, the field still changes but no color is
                    // applied.
                    if (profileEditFragment.highlightColor != offsetState) {
                        profileEditFragment.highlightColor = offsetState;
                        FragmentActivity activity = profileEditFragment.getActivity();
                        baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                        if (baseActivity != null) {
                            baseActivity.applyStatusBarColor(profileEditFragment.highlightColor);
                        }
                    }
                } else {
                    FragmentProfileEditBinding fragmentProfileEditBinding3 = profileEditFragment.binding;
                    ne.k_2.c(fragmentProfileEditBinding3);
                    // Visibility 0 is View.VISIBLE, so the hide and the color reset run only on
                    // the first event after leaving full collapse, since stickyDiv stays hidden
                    // afterwards.
                    if (fragmentProfileEditBinding3.stickyDiv.getVisibility() == 0) {
                        FragmentProfileEditBinding fragmentProfileEditBinding4 = profileEditFragment.binding;
                        ne.k_2.c(fragmentProfileEditBinding4);
                        View view3 = fragmentProfileEditBinding4.stickyDiv;
                        ne.k_2.e("stickyDiv", view3);
                        CommonUtilsKt.hide(view3);
                        FragmentProfileEditBinding fragmentProfileEditBinding5 = profileEditFragment.binding;
                        ne.k_2.c(fragmentProfileEditBinding5);
                        View view4 = fragmentProfileEditBinding5.appbarOverLayView;
                        ne.k_2.e("appbarOverLayView", view4);
                        CommonUtilsKt.hide(view4);
                        // On expansion the current color goes back to accentColor, again only if
                        // it differs.
                        int currentColor = profileEditFragment.highlightColor;
                        int accentColor = profileEditFragment.accentColor;
                        if (currentColor != accentColor) {
                            profileEditFragment.highlightColor = accentColor;
                            FragmentActivity activity = profileEditFragment.getActivity();
                            baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                            if (baseActivity != null) {
                                baseActivity.applyStatusBarColor(profileEditFragment.highlightColor);
                            }
                        }
                    }
                }
                ne.k_2.f("msg", "Percentage is:: " + percentage);
                FragmentProfileEditBinding fragmentProfileEditBinding6 = profileEditFragment.binding;
                ne.k_2.c(fragmentProfileEditBinding6);
                ViewGroup.LayoutParams layoutParams = fragmentProfileEditBinding6.header.getLayoutParams();
                // Margins change only when the header has ConstraintLayout params; with any other
                // params the header is left as it is.
                ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (constraintParams != null) {
                    // With topMarginMax 80 and percentage 50, the margin becomes 40; fractions are
                    // truncated, so 80 * 33.3 / 100 = 26.64 gives 26.
                    constraintParams.topMargin = (int) Math.abs((((float) maxTopMargin) * percentage) / 100.0f);
                    FragmentProfileEditBinding fragmentProfileEditBinding7 = profileEditFragment.binding;
                    ne.k_2.c(fragmentProfileEditBinding7);
                    // Setting the params back makes the view lay out again with the new margin;
                    // editing the object alone does not.
                    fragmentProfileEditBinding7.header.setLayoutParams(constraintParams);
                    return;
                }
                return;
            }
            // Same steps as the ProfileEditFragment branch, but ACCENT_COLOR holds the current
            // status bar color, PRIMARY_COLOR is the expanded color, and the margin goes on
            // contentHolder instead of header.
            default: {
                SpecialCodesFragment specialCodesFragment = (SpecialCodesFragment) this.target;
                int offsetState = this.offsetState;
                int maxTopMargin = this.topMarginMax;
                int i = SpecialCodesFragment.zeroValue;
                ne.k_2.f("this$0", specialCodesFragment);
                float percentage = 100.0f - ((Math.abs(verticalOffset) * 100.0f) / ((float) appBarLayout.getTotalScrollRange()));
                if (percentage == 0.0f) {
                    FragmentSpecialCodesBinding fragmentSpecialCodesBinding = specialCodesFragment.binding;
                    ne.k_2.c(fragmentSpecialCodesBinding);
                    View view5 = fragmentSpecialCodesBinding.stickyDiv;
                    ne.k_2.e("stickyDiv", view5);
                    CommonUtilsKt.show(view5);
                    FragmentSpecialCodesBinding fragmentSpecialCodesBinding2 = specialCodesFragment.binding;
                    ne.k_2.c(fragmentSpecialCodesBinding2);
                    View view6 = fragmentSpecialCodesBinding2.appbarOverLayView;
                    ne.k_2.e("appbarOverLayView", view6);
                    CommonUtilsKt.show(view6);
                    // ACCENT_COLOR is overwritten with the collapsed color here and keeps it until
                    // expansion restores PRIMARY_COLOR.
                    if (specialCodesFragment.ACCENT_COLOR != offsetState) {
                        specialCodesFragment.ACCENT_COLOR = offsetState;
                        FragmentActivity activity = specialCodesFragment.getActivity();
                        baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                        if (baseActivity != null) {
                            baseActivity.applyStatusBarColor(specialCodesFragment.ACCENT_COLOR);
                        }
                    }
                } else {
                    FragmentSpecialCodesBinding fragmentSpecialCodesBinding3 = specialCodesFragment.binding;
                    ne.k_2.c(fragmentSpecialCodesBinding3);
                    // Runs only while stickyDiv is visible (0 is View.VISIBLE), so the hide and
                    // the switch back to PRIMARY_COLOR happen once per return from full collapse.
                    if (fragmentSpecialCodesBinding3.stickyDiv.getVisibility() == 0) {
                        FragmentSpecialCodesBinding fragmentSpecialCodesBinding4 = specialCodesFragment.binding;
                        ne.k_2.c(fragmentSpecialCodesBinding4);
                        View view7 = fragmentSpecialCodesBinding4.stickyDiv;
                        ne.k_2.e("stickyDiv", view7);
                        CommonUtilsKt.hide(view7);
                        FragmentSpecialCodesBinding fragmentSpecialCodesBinding5 = specialCodesFragment.binding;
                        ne.k_2.c(fragmentSpecialCodesBinding5);
                        View view8 = fragmentSpecialCodesBinding5.appbarOverLayView;
                        ne.k_2.e("appbarOverLayView", view8);
                        CommonUtilsKt.hide(view8);
                        int currentColor = specialCodesFragment.ACCENT_COLOR;
                        int primaryColor = specialCodesFragment.PRIMARY_COLOR;
                        if (currentColor != primaryColor) {
                            specialCodesFragment.ACCENT_COLOR = primaryColor;
                            FragmentActivity activity = specialCodesFragment.getActivity();
                            baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
                            if (baseActivity != null) {
                                baseActivity.applyStatusBarColor(specialCodesFragment.ACCENT_COLOR);
                            }
                        }
                    }
                }
                FragmentSpecialCodesBinding fragmentSpecialCodesBinding6 = specialCodesFragment.binding;
                ne.k_2.c(fragmentSpecialCodesBinding6);
                // contentHolder gets the proportional top margin only when it has ConstraintLayout
                // params, as in the other branch.
                ViewGroup.LayoutParams layoutParams2 = fragmentSpecialCodesBinding6.contentHolder.getLayoutParams();
                ConstraintLayout.LayoutParams constraintParams = layoutParams2 instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams2 : null;
                if (constraintParams != null) {
                    constraintParams.topMargin = (int) Math.abs((((float) maxTopMargin) * percentage) / 100.0f);
                    FragmentSpecialCodesBinding fragmentSpecialCodesBinding7 = specialCodesFragment.binding;
                    ne.k_2.c(fragmentSpecialCodesBinding7);
                    fragmentSpecialCodesBinding7.contentHolder.setLayoutParams(constraintParams);
                    return;
                }
                return;
            }
        }
    }
}
