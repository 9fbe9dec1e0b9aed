/*
 * Receives a CountryItem picked elsewhere and copies it into the RegisterFragment's view model and
 * on-screen field. The item's isoCode is stored in confirmPassword and its name in referralCode,
 * after which referralCode is shown in pinFour. The view model's selectedCountry is not changed
 * here, so the dial code and phone validation in RegisterFragment keep using the earlier country.
 */
package com.pelridor.morecravings.ui.auth;

import kotlin.Unit;

import app.auth.handlers.RegisterViewModel;
import app.country.picker.CountryItem;
import app.ui.binding.PinSetupBinding;

import com.pelridor.morecravings.widgets.MCVEditText;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountrySelectedListener extends Lambda implements Function1 {

  /**
   * Held from construction so invoke can reach the fragment's current binding and viewModel at the
   * moment of the pick.
   */
  public final RegisterFragment fragment;

  public CountrySelectedListener(RegisterFragment fragment) {
    // Passes arity 1 to Kotlin's Lambda, matching the single argument invoke takes.
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object o) {
    CountryItem countryItem = (CountryItem)o;
    Intrinsics.f("countryDao", countryItem);
    RegisterFragment fragment = this.fragment;
    // When getContext() or binding is null, nothing is stored and nothing is shown.
    if (fragment.getContext() != null && fragment.binding != null) {
      RegisterViewModel viewModel = fragment.viewModel;
      if (viewModel != null) {
        String isoCode = countryItem.isoCode;
        Intrinsics.f("<set-?>", isoCode);
        viewModel.confirmPassword = isoCode;
        viewModel = fragment.viewModel;
        if (viewModel != null) {
          String name = countryItem.name;
          Intrinsics.f("<set-?>", name);
          viewModel.referralCode = name;
          PinSetupBinding binding = fragment.binding;
          Intrinsics.c(binding);
          // pinFour is filled from the view model rather than from name directly, so the field
          // shows whatever referralCode holds after the store above.
          MCVEditText pinFour = (MCVEditText)binding.pinFour;
          viewModel = fragment.viewModel;
          if (viewModel != null) {
            pinFour.setText(viewModel.referralCode);
          } else {
            Intrinsics.l("viewModel");
            throw null;
          }
        } else {
          Intrinsics.l("viewModel");
          throw null;
        }
      } else {
        Intrinsics.l("viewModel");
        throw null;
      }
    }

    // Unit.INSTANCE is returned on every path that completes, including the skip when the fragment
    // has no view.
    return Unit.INSTANCE;
  }
}
