/*
 * Sizes SettingsFragment's header background once layout is done, then hooks up scroll handling.
 * On the first global layout pass with a context and a binding, it unregisters itself from
 * headerBGHolder's view tree observer, sets bgImage's height to headerBGHolder's measured height
 * plus dpToPx(80), and passes a new SettingsAppBarListener to appBar.a.
 */
package profile.handlers;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.ui.home.fragments.profile.SettingsFragment;

import app.common.CommonUtilsKt;
import binding.SettingsBinding;

public final class SettingsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SettingsFragment fragment;

    public SettingsLayoutListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onGlobalLayout() {
        SettingsFragment fragment = this.fragment;
        if (fragment.getContext() == null) {
            return;
        }
        SettingsBinding settingsBinding = fragment.binding;
        if (settingsBinding == null) {
            return;
        }
        ne.k_2.c(settingsBinding);
        // Unregisters on the first layout pass that has getContext() and a binding, so the resize runs
        // once; earlier passes return and stay registered.
        settingsBinding.headerBGHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SettingsBinding settingsBinding2 = fragment.binding;
        ne.k_2.c(settingsBinding2);
        ViewGroup.LayoutParams layoutParams = settingsBinding2.bgImage.getLayoutParams();
        // When bgImage's params are not a ConstraintLayout.a_2, its height is left unchanged but
        // the app bar listener is still added.
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ConstraintLayout.a_2 ? (ConstraintLayout.a_2) layoutParams : null;
        if (marginLayoutParams != null) {
            SettingsBinding settingsBinding3 = fragment.binding;
            ne.k_2.c(settingsBinding3);
            // Example: a 400 px header with dpToPx(80) returning 240 makes bgImage 640 px tall;
            // layout has finished when this listener fires, so the measured height is the laid-out
            // one.
            marginLayoutParams.height = settingsBinding3.headerBGHolder.getMeasuredHeight() + CommonUtilsKt.dpToPx(80);
            SettingsBinding settingsBinding4 = fragment.binding;
            ne.k_2.c(settingsBinding4);
            settingsBinding4.bgImage.setLayoutParams(marginLayoutParams);
        }
        SettingsBinding settingsBinding5 = fragment.binding;
        ne.k_2.c(settingsBinding5);
        settingsBinding5.appBar.a(new SettingsAppBarListener(fragment));
    }
}
