/*
 * Callback that, when invoked with a Boolean, builds a NavigateToHomeAction for the held login
 * fragment, hands it to the held activity's showTermsDialog, and returns m_2.a. The Boolean's
 * value is read but never used.
 */
package com.pelridor.morecravings.ui.auth.login;

import ae.m_2;

import app.auth.login.NavigateToHomeAction;

import com.pelridor.morecravings.BaseActivity;

import ne.l_2;

public final class LoginMobileLambda extends l_2 implements me.l_2 {
    public final LoginMobileFragment $tmp0;
    public final BaseActivity $viewModel;

    public LoginMobileLambda(BaseActivity baseActivity, LoginMobileFragment loginMobileFragment) {
        super(1);
        this.$tmp0 = loginMobileFragment;
        this.$viewModel = baseActivity;
    }

    @Override // me.l_2
    public final Object l(Object value) {
        ((Boolean) value).booleanValue();
        int i = LoginMobileFragment.INITIAL_INDEX;
        LoginMobileFragment loginMobileFragment = this.$tmp0;
        loginMobileFragment.getClass();
        NavigateToHomeAction action = new NavigateToHomeAction(loginMobileFragment);
        BaseActivity baseActivity = this.$viewModel;
        baseActivity.showTermsDialog(action);
        return m_2.a;
    }
}
