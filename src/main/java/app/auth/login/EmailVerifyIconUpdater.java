/*
 * Shows or hides the verified-mail icon beside the email input, depending on whether the current
 * text passes CommonUtilsKt.isValidEmail. It reads the fragment's binding on every run, so it may
 * only run while that binding is set.
 */
package app.auth.login;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.CommonUtilsKt;
import app.ui.binding.AuthFormBinding;

import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;
import com.pelridor.morecravings.widgets.MCVEditText;

public final class EmailVerifyIconUpdater extends ne.l_2 implements me.a_2 {
    public final LoginMobileFragment fragment;

    public EmailVerifyIconUpdater(LoginMobileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        LoginMobileFragment fragment = this.fragment;
        AuthFormBinding binding = fragment.binding;
        ne.k_2.c(binding);
        // The input text goes through ue.m_2.u1 and toString before validation. Each run sets the
        // icon again from scratch, so an address that becomes invalid hides it again.
        if (CommonUtilsKt.isValidEmail(ue.m_2.u1(((MCVEditText) binding.inputFields).getText()).toString())) {
            AuthFormBinding binding2 = fragment.binding;
            ne.k_2.c(binding2);
            AppCompatImageView verifiedMailIV = (AppCompatImageView) binding2.helperText;
            ne.k_2.e("verifiedMailIV", verifiedMailIV);
            CommonUtilsKt.setVisible(verifiedMailIV);
        } else {
            AuthFormBinding binding3 = fragment.binding;
            ne.k_2.c(binding3);
            AppCompatImageView verifiedMailIV2 = (AppCompatImageView) binding3.helperText;
            ne.k_2.e("verifiedMailIV", verifiedMailIV2);
            CommonUtilsKt.setInvisible(verifiedMailIV2);
        }
        return ae.m_2.a;
    }
}
