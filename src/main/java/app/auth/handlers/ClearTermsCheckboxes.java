/*
 * Unticks both the marketing and the terms checkboxes on the register screen.
 * RegisterResponseHandler hands it to the error dialog it shows after a failed sign-up.
 */
package app.auth.handlers;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ui.binding.RegisterBinding;

import com.pelridor.morecravings.ui.auth.RegisterFragment;

public final class ClearTermsCheckboxes extends ne.l_2
        implements me.a_2
{
    public final RegisterFragment fragment;

    public ClearTermsCheckboxes(RegisterFragment registerfragment)
    {
        super(0);
        fragment = registerfragment;
    }

    @Override
    public final Object d()
    {
        RegisterBinding binding = fragment.binding;
        // With no binding, for example once the view is gone, neither box is touched.
        if (binding != null)
        {
            ((AppCompatCheckBox) binding.marketingCheckbox).setChecked(false);
            RegisterBinding binding1 = fragment.binding;
            ne.k_2.c(binding1);
            ((AppCompatCheckBox) binding1.termsCheckbox).setChecked(false);
        }
        return ae.m_2.a;
    }
}
