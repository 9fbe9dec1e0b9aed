/*
 * Set as each input view's delete handler by ShowSpecialCodesCallback. When invoked with a
 * SpecialCodeInputView, it passes that view and the code stored in it through setSpecialCode to
 * the fragment's submitCode.
 */
package app.specialcode;

import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;

public final class DeleteInputCallback extends ne.l_2 implements me.l_2 {
    public final SpecialCodesFragment fragment;

    public DeleteInputCallback(SpecialCodesFragment fragment) {
        super(1);
        this.fragment = fragment;

    }

    @Override
    public final Object l(Object view) {
        SpecialCodeInputView specialCodeInputView = (SpecialCodeInputView)view;
        ne.k_2.f("specialCodeInputView",specialCodeInputView);
        // The code comes from getSpecialCode, not from the EditText, so what the user last typed
        // does not change which code is sent.
        this.fragment.submitCode(specialCodeInputView, specialCodeInputView.getSpecialCode());
        return ae.m_2.a;
    }
}
