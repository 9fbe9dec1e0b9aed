/*
 * Switches SettingsFragment's look as the app bar moves. Whether measured height plus offset is
 * zero picks between two states for the status overlay, the host BaseActivity's status bar colour
 * and the content elevation.
 */
package profile.handlers;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.SettingsFragment;

import app.common.CommonUtilsKt;
import binding.SettingsBinding;

public final class SettingsAppBarListener implements AppBarLayout.g_2 {
    public final SettingsFragment fragment;

    public SettingsAppBarListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void a(AppBarLayout appBarLayout, int i) {
        ne.k_2.f("appBarLayout", appBarLayout);
        SettingsFragment fragment = this.fragment;
        // Callbacks that arrive after the binding is cleared or while the fragment has no context
        // change nothing.
        if (fragment.binding == null) {
            return;
        }
        if (fragment.getContext() == null) {
            return;
        }
        int measuredHeight = appBarLayout.getMeasuredHeight();
        // A measured height of 0 skips both branches, so nothing changes before the bar is
        // measured.
        if (measuredHeight > 0) {
            // Example: height 300 and offset -300 give 0.0 and the first branch; offset -120 gives
            // 180.0 and the second. For such sizes the int sum converts to float exactly, so the
            // equality test is exact.
            float f = measuredHeight + i;
            ne.k_2.f("msg", "Visibility : " + f);
            if (f == 0.0f) {
                SettingsBinding settingsBinding = fragment.binding;
                ne.k_2.c(settingsBinding);
                // 0 is View.VISIBLE; this check makes the overlay and the status bar change only
                // on the switch into this state, while elevation is reset on every call.
                if (settingsBinding.statusOverlay.getVisibility() != 0) {
                    SettingsBinding settingsBinding2 = fragment.binding;
                    ne.k_2.c(settingsBinding2);
                    settingsBinding2.statusOverlay.setVisibility(0);
                    androidx.fragment.app.FragmentActivity l = fragment.getActivity();
                    BaseActivity baseActivity = l instanceof BaseActivity ? (BaseActivity) l : null;
                    if (baseActivity != null) {
                        // -1 as an ARGB int is opaque white; a host activity that is not a
                        // BaseActivity keeps its colour.
                        baseActivity.applyStatusBarColor(-1);
                    }
                }
                SettingsBinding settingsBinding3 = fragment.binding;
                ne.k_2.c(settingsBinding3);
                settingsBinding3.contentSettings.rootView.setElevation(0.0f);
            } else {
                SettingsBinding settingsBinding4 = fragment.binding;
                ne.k_2.c(settingsBinding4);
                // 4 is View.INVISIBLE; if the overlay is already hidden the method returns before
                // touching colour or elevation, so repeated offsets in this state do nothing.
                if (settingsBinding4.statusOverlay.getVisibility() == 4) {
                    return;
                }
                SettingsBinding settingsBinding5 = fragment.binding;
                ne.k_2.c(settingsBinding5);
                settingsBinding5.statusOverlay.setVisibility(4);
                androidx.fragment.app.FragmentActivity lVar = fragment.getActivity();
                BaseActivity baseActivity2 = lVar instanceof BaseActivity ? (BaseActivity) lVar : null;
                if (baseActivity2 != null) {
                    baseActivity2.applyStatusBarColor(Color.parseColor("#AF406A"));
                }
                SettingsBinding settingsBinding6 = fragment.binding;
                ne.k_2.c(settingsBinding6);
                settingsBinding6.contentSettings.rootView.setElevation(CommonUtilsKt.dpToPx(24));
            }
        }
    }
}
