/*
 * A one-argument callback that takes the CountryItem the user picked and applies it to the edit
 * mobile/mail screen. It stores the country in the view model, refreshes the flag image and writes
 * the country's ISD code into the country-code text.
 */
package app.otp.callbacks;

import android.widget.TextView;

import app.country.picker.CountryItem;
import app.ui.binding.EditMobMailBinding;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditMobMailFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ue.i_2;

public final class CountryPickedAction extends Lambda implements Function1 {
    public final EditMobMailFragment fragment;

    public CountryPickedAction(EditMobMailFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // me.Function1
    public final Object invoke(Object obj) {
        CountryItem countryItem = (CountryItem) obj;
        Intrinsics.f("country", countryItem);
        EditMobMailFragment editMobMailFragment = this.fragment;

        // If getContext() or the binding is null, nothing changes, not even the stored country.
        if (editMobMailFragment.getContext() != null && editMobMailFragment.binding != null) {

            // The country is stored first because updateFlagImage and the text below both read it
            // back from the view model.
            editMobMailFragment.getViewModel().country = countryItem;

            editMobMailFragment.updateFlagImage();

            EditMobMailBinding editMobMailBinding = editMobMailFragment.binding;
            // The binding is read again and null-checked even though the condition above already
            // tested it, so a missing country-code view is skipped rather than failing.
            TextView textView = editMobMailBinding != null ? editMobMailBinding.countryCodeText : null;
            if (textView != null) {
                String str = editMobMailFragment.getViewModel().country.isdCode;
                // When i_2.Y0 returns false for the code, "+" is prepended, so a stored isdCode of
                // "971" would be displayed as "+971".
                if (!i_2.Y0(str, "+", false)) {
                    str = "+" + str;
                }
                textView.setText(str);

            }
        }
        return Unit.INSTANCE;
    }
}
