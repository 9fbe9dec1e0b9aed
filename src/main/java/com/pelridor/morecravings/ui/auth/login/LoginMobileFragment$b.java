/*
 * Handles a boolean result from the given activity and fragment. True calls checkLocationSettings
 * with a LoginMobileLambda and the flag true. False goes straight to showTermsDialog, whose action
 * is a NavigateToHomeAction for the fragment.
 */
package com.pelridor.morecravings.ui.auth.login;

import ae.m_2;

import com.pelridor.morecravings.BaseActivity;

import app.auth.login.NavigateToHomeAction;

import ne.l_2;

public final class LoginMobileFragment$b extends l_2 implements me.l_2 {
    public final BaseActivity activity;
    public final LoginMobileFragment fragment;

    @Override
    public final Object l(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        LoginMobileFragment loginMobileFragment = this.fragment;
        BaseActivity baseActivity = this.activity;
        if (booleanValue) {
            baseActivity.checkLocationSettings(new LoginMobileLambda(baseActivity, loginMobileFragment), true);
        } else {
            baseActivity.showTermsDialog(new NavigateToHomeAction(loginMobileFragment));
        }
        return m_2.a;
    }

    public LoginMobileFragment$b(BaseActivity baseActivity, LoginMobileFragment loginMobileFragment) {
        super(1);
        this.activity = baseActivity;
        this.fragment = loginMobileFragment;
    }
}
