/*
 * Handles the server's answer to removing one code. The fragment is unblocked first, and an error
 * message is shown in a dialog. On success it sets the offers and home flags and removes the given
 * input view from the input holder. If a single child then remains, that child gets the add-code
 * hint.
 */
package app.specialcode;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;
import com.pelridor.morecravings.ui.home.fragments.offers.OffersFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;

import app.ui.widgets.CustomAlertDialog;

import org.json.JSONObject;

/**
 * Handles the response to deleting a special code
 */
public final class DeleteSpecialCodeCallback extends ne.l_2 implements me.p_2 {
    public final SpecialCodesFragment fragment;

    public final SpecialCodeInputView inputView;

    public DeleteSpecialCodeCallback(SpecialCodesFragment fragment, SpecialCodeInputView inputView){
        super(2);
        this.fragment = fragment;
        this.inputView = inputView;

    }

    @Override
    public final Object i(Object response, Object error) {
        JSONObject json = (JSONObject)response;
        String errorMessage = (String)error;
        SpecialCodesFragment specialCodesFragment = this.fragment;
        if (specialCodesFragment.getContext() != null && specialCodesFragment.binding != null) {
            specialCodesFragment.unblockAndResume();
            // Success here depends only on the absence of an error message, and the response body
            // is never read.
            if (errorMessage != null) {
                Context context = specialCodesFragment.requireContext();
                CustomAlertDialog.CustomAlertFactory.show(context, errorMessage, (String)null, (String)null, (me.a_2)null, 28);
            } else {
                OffersFragment.needsReload = true;
                HomeFragment.refreshPending = true;
                // Removal goes by view identity, so only this view leaves the holder. The view
                // model's specialCodes list is not changed here.
                specialCodesFragment.binding.inputHolderLL.removeView(this.inputView);
                int childCount = specialCodesFragment.binding.inputHolderLL.getChildCount();
                // Example: removing one of two views leaves a count of 1, so the remaining view
                // gets the add_code hint. Removing one of three leaves 2, and no hint changes.
                if (childCount == 1) {
                    ViewGroup inputHolder = specialCodesFragment.binding.inputHolderLL;
                    ne.k_2.e("inputHolderLL",inputHolder);
                    View firstChild = inputHolder.getChildAt(0);
                    // With a count of 1 this child should exist. The throw stops a null from
                    // getChildAt being used further.
                    if (firstChild == null) {
                        throw new IndexOutOfBoundsException("Index: 0, Size: " + inputHolder.getChildCount());
                    }
                    // A child that is not a SpecialCodeInputView is skipped rather than cast.
                    SpecialCodeInputView specialCodeInputView = firstChild instanceof SpecialCodeInputView ? (SpecialCodeInputView)firstChild : null;
                    if (specialCodeInputView != null) {
                        String hint = specialCodesFragment.getString(R.string.add_code);
                        ne.k_2.e("getString(...)",hint);
                        specialCodeInputView.setHint(hint);
                    }
                }
            }
        }
        return ae.m_2.a;
    }
}
