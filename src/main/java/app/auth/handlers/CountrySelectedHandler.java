/*
 * Applies a country picked on the register form. It shows the flag, stores the country in the
 * fragment's RegisterViewModel, writes the dialling code into the country code text, and then
 * refreshes the verified indicator from the current mobile number. The view model must already be
 * set; each lookup of it otherwise stops at ne.k_2.l and throws.
 */
package app.auth.handlers;

import android.text.Editable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.country.picker.CountryItem;
import app.ui.binding.RegisterBinding;

import com.pelridor.morecravings.ui.auth.RegisterFragment;

public final class CountrySelectedHandler extends ne.l_2
        implements me.l_2
{
    public final RegisterFragment fragment;

    public CountrySelectedHandler(RegisterFragment registerfragment)
    {
        super(1);
        fragment = registerfragment;
    }

    @Override
    public final Object l(Object obj)
    {
        CountryItem country = (CountryItem) obj;
        ne.k_2.f("country", country);
        // A pick that arrives after the context or binding is gone is ignored, so nothing is
        // stored either.
        if (fragment.getContext() == null || fragment.binding == null)
            return ae.m_2.a;
        fragment.showSelectedFlag(country);
        RegisterViewModel viewModel = fragment.viewModel;
        if (viewModel == null)
        {
            ne.k_2.l("viewModel");
            throw null;
        }
        // The country is stored first because the code text below is read back from
        // viewModel.selectedCountry, not from the argument.
        viewModel.selectedCountry = country;
        RegisterBinding binding = fragment.binding;
        TextView countryCodeText;
        if (binding != null)
            countryCodeText = binding.countryCodeText;
        else
            countryCodeText = null;
        if (countryCodeText != null)
        {
            RegisterViewModel viewModel1 = fragment.viewModel;
            if (viewModel1 == null)
            {
                ne.k_2.l("viewModel");
                throw null;
            }
            String isdCode;
            // A code that ue.i_2.Y0 accepts with "+" is shown as it is. Any other code gets "+"
            // prepended, so an isdCode of "971" displays as "+971".
            if (ue.i_2.Y0(viewModel1.selectedCountry.isdCode, "+", false))
            {
                RegisterViewModel viewModel2 = fragment.viewModel;
                if (viewModel2 == null)
                {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                isdCode = viewModel2.selectedCountry.isdCode;
            } else
            {
                StringBuilder stringbuilder = new StringBuilder("+");
                RegisterViewModel viewModel2 = fragment.viewModel;
                if (viewModel2 == null)
                {
                    ne.k_2.l("viewModel");
                    throw null;
                }
                isdCode = stringbuilder.append(viewModel2.selectedCountry.isdCode).toString();
            }
            countryCodeText.setText(isdCode);
        }
        RegisterBinding binding1 = fragment.binding;
        AppCompatEditText mobileNumberInput;
        Editable text;
        String mobileNumber;
        // If the binding, the input or its text is missing, the number falls back to "", so
        // updateVerifiedVisibility always gets a non-null string.
        if (binding1 == null || (mobileNumberInput = (AppCompatEditText) binding1.mobileNumberInput) == null || (text = mobileNumberInput.getText()) == null || (mobileNumber = text.toString()) == null)
            mobileNumber = "";
        fragment.updateVerifiedVisibility(mobileNumber);
        return ae.m_2.a;
    }
}
