/*
 * Final step of loading the codes, called by ParseSpecialCodesCallback with the error message. An
 * error shows a dialog that is given a RetryCallback. Otherwise the loading placeholder is hidden
 * and the input holder is emptied. One SpecialCodeInputView per entry in the view model's
 * specialCodes list is then added, filled and put in its valid or invalid state, and
 * setupInputView runs last.
 */
package app.specialcode;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;

import app.ui.binding.FragmentSpecialCodesBinding;
import app.common.CommonUtilsKt;
import app.ui.widgets.CustomAlertDialog;

import java.util.Iterator;

/**
 * Shows the loaded special codes as input views, or an error dialog with a retry
 */
public final class ShowSpecialCodesCallback extends ne.l_2 implements me.l_2  {

    public final SpecialCodesFragment fragment;


    public ShowSpecialCodesCallback(SpecialCodesFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    @Override
    public final Object l(Object error) {
        String errorMessage = (String)error;
        SpecialCodesFragment specialCodesFragment = this.fragment;
        // The load can finish after the fragment's view is gone. In that case nothing is shown.
        if (specialCodesFragment.getContext() != null && specialCodesFragment.binding != null) {
            if (errorMessage != null) {
                Context context = specialCodesFragment.requireContext();
                CustomAlertDialog.CustomAlertFactory.show(context, errorMessage, (String)null, (String)null, new RetryCallback(specialCodesFragment), 12);
            } else {
                if (specialCodesFragment.getContext() != null) {
                    FragmentSpecialCodesBinding binding = specialCodesFragment.binding;
                    if (binding != null) {
                        binding.shimmerLayout.shimmerView.c();
                        // The loading placeholder's root is hidden once data or an empty list is
                        // ready.
                        FrameLayout loadingRoot = specialCodesFragment.binding.shimmerLayout.getRoot();
                        ne.k_2.e("getRoot(...)",loadingRoot);
                        CommonUtilsKt.setGone(loadingRoot);
                    }
                }

                // Clearing first makes the holder mirror the list exactly, so a repeated load does
                // not stack duplicate views.
                specialCodesFragment.binding.inputHolderLL.removeAllViews();
                Iterable<SpecialCode> specialCodes = specialCodesFragment.getViewModel().specialCodes;

                Iterator<SpecialCode> iterator = specialCodes.iterator();
                while (iterator.hasNext()) {
                    SpecialCode specialCode = iterator.next();
                    SpecialCodeInputView inputView = new SpecialCodeInputView(specialCodesFragment.requireContext());
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each view spans the full
                    // width at its content height, with 16dp side margins and a 24dp bottom
                    // margin.
                    LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(-1, -2);
                    params.setMarginStart(CommonUtilsKt.dpToPx(16));
                    params.setMarginEnd(CommonUtilsKt.dpToPx(16));
                    params.bottomMargin = CommonUtilsKt.dpToPx(24);
                    // Each view gets its own handler objects, all bound to the same fragment.
                    inputView.setDeleteHandler(new DeleteInputCallback(specialCodesFragment));
                    inputView.setWrongResetHandler(new ResetWrongCodeCallback(specialCodesFragment));
                    specialCodesFragment.binding.inputHolderLL.addView(inputView, params);
                    // setText clears shouldHandleTextChange, so this programmatic fill is not
                    // treated as typing and the icons are not reset. setSpecialCode stores the
                    // code that a later delete sends.
                    inputView.setText(specialCode.code);
                    inputView.setSpecialCode(specialCode.code);
                    // The stored validity picks the state: a check icon for a valid code, a close
                    // icon and a red message for an invalid one.
                    if (specialCode.isValid) {
                        inputView.showValidState();
                    } else {
                        inputView.showInvalidState();
                    }
                }

                specialCodesFragment.setupInputView();
            }
        }

        return ae.m_2.a;
    }
}
