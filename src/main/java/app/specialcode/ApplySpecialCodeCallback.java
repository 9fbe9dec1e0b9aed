/*
 * Handles the server's answer to applying the code typed into one SpecialCodeInputView. The
 * fragment is unblocked first. An error message is then shown in a dialog. Otherwise the
 * response's data object decides the outcome: an accepted code is added to the view model's list
 * and shown as valid, and a rejected one is stored as the current code and shown as invalid.
 */
package app.specialcode;

import android.content.Context;
import android.widget.EditText;

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;
import com.pelridor.morecravings.ui.home.fragments.offers.OffersFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;

import app.common.CommonUtilsKt;
import app.ui.widgets.CustomAlertDialog;

import network.JsonUtils;

import org.json.JSONObject;

/**
 * Handles the response to applying a special code
 */
public final class ApplySpecialCodeCallback extends ne.l_2 implements me.p_2 {

    public final SpecialCodesFragment fragment;

    public final String code;
    public final SpecialCodeInputView inputView;

    public ApplySpecialCodeCallback(SpecialCodeInputView inputView, SpecialCodesFragment fragment, String code){
        super(2);
        this.fragment = fragment;
        this.code = code;
        this.inputView = inputView;

    }

    @Override
    public final Object i(Object response, Object error) {
        JSONObject json = (JSONObject)response;
        String errorMessage = (String)error;
        SpecialCodesFragment specialCodesFragment = this.fragment;
        // The answer can arrive after the fragment's view is gone. Without a context and binding
        // the UI updates below would fail, so nothing happens, not even unblocking.
        if (specialCodesFragment.getContext() != null && specialCodesFragment.binding != null) {
            specialCodesFragment.unblockAndResume();
            // An error takes precedence over any response. A null response with a null error
            // changes nothing beyond unblocking.
            if (errorMessage != null) {
                Context context = specialCodesFragment.requireContext();
                CustomAlertDialog.CustomAlertFactory.show(context, errorMessage, (String)null, (String)null, (me.a_2)null, 28);
            } else if (json != null) {
                String code = this.code;
                SpecialCodeInputView targetInputView = this.inputView ;
                JSONObject data = JsonUtils.getJsonObject("data", json);
                // A missing flag reads as false, so a data object without isSpecialCodeInvalid
                // counts as accepted.
                boolean isInvalid = JsonUtils.getBoolean("isSpecialCodeInvalid", data, false);
                if (!isInvalid) {
                    // The code is appended as a valid SpecialCode, and the list is not checked for
                    // an existing equal entry.
                    specialCodesFragment.getViewModel().specialCodes.add(new SpecialCode(code, true));
                    targetInputView.showValidState();
                    if (targetInputView.getContext() != null) {
                        EditText view = targetInputView.editText;
                        if (view != null) {
                            CommonUtilsKt.hideKeyboard(view);
                        }
                    }

                    // The view keeps the accepted code, and getSpecialCode later returns it to
                    // DeleteInputCallback for submitCode. setupInputView then runs with the
                    // updated list.
                    targetInputView.setSpecialCode(code);
                    specialCodesFragment.setupInputView();
                    // Sets the static flags on OffersFragment and HomeFragment, because the set of
                    // applied codes has changed.
                    OffersFragment.needsReload = true;
                    HomeFragment.refreshPending = true;
                } else {
                    // The rejected code is kept in the view model until ResetWrongCodeCallback
                    // sets it back to an empty string.
                    specialCodesFragment.getViewModel().setCurrentCode(code);
                    targetInputView.showInvalidState();
                }
            }
        }

        return ae.m_2.a;
    }
}
