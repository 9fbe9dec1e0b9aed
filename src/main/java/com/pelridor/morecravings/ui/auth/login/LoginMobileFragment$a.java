/*
 * Handles the CountryItem picked by the user. When the fragment still has a context and a binding,
 * it updates the flag and stores the country in the view model. It then rewrites the dial-code
 * text in binding.hintView and re-checks the current number against the new country. In every case
 * it returns m_2.a.
 */
package com.pelridor.morecravings.ui.auth.login;

import ae.m_2;

import android.text.Editable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.binding.AuthFormBinding;
import app.country.picker.CountryItem;
import app.auth.login.LoginViewModel;

import ne.k_2;
import ne.l_2;

import ue.i_2;

public final class LoginMobileFragment$a extends l_2 implements me.l_2 {
    public final LoginMobileFragment fragment;

    @Override
    public final Object l(Object obj) {
        CountryItem countryItem = (CountryItem) obj;
        k_2.f("country", countryItem);
        LoginMobileFragment loginMobileFragment = this.fragment;
        // Both guards make the callback a no-op when the fragment has no context or its binding is
        // null. A result arriving after the view is gone then changes neither the view model nor
        // any view.
        if (loginMobileFragment.getContext() != null) {
            AuthFormBinding binding = loginMobileFragment.binding;
            if (binding != null) {
                loginMobileFragment.showCountryFlag(countryItem);
                LoginViewModel loginViewModel = loginMobileFragment.viewModel;
                if (loginViewModel == null) {
                    k_2.l("viewModel");
                    throw null;
                }
                // The country is stored first because the dial-code line and updateClearIcon both
                // read it back from the view model.
                loginViewModel.country = countryItem;
                AuthFormBinding binding2 = loginMobileFragment.binding;
                TextView textView = binding2 != null ? (TextView) binding2.hintView : null;
                if (textView != null) {
                    LoginViewModel loginViewModel2 = loginMobileFragment.viewModel;
                    if (loginViewModel2 == null) {
                        k_2.l("viewModel");
                        throw null;
                    }
                    textView.setText((!i_2.Y0(loginViewModel2.country.isdCode, "+", false) ? "+" + loginViewModel2.country.isdCode : loginViewModel2.country.isdCode));
                }
                AuthFormBinding binding3 = loginMobileFragment.binding;
                AppCompatEditText appCompatEditText;
                Editable text;
                String str;
                // Any null along the chain, from the binding to the field's text, makes the icon
                // check run on an empty string.
                if (binding3 == null || (appCompatEditText = (AppCompatEditText) binding3.hiddenField) == null || (text = appCompatEditText.getText()) == null || (str = text.toString()) == null) {
                    str = "";
                }
                loginMobileFragment.updateClearIcon(str);
            }
        }
        return m_2.a;
    }

    public LoginMobileFragment$a(LoginMobileFragment loginMobileFragment) {
        super(1);
        this.fragment = loginMobileFragment;
    }
}
