/*
 * Completion callback: when the fragment has a context, it resumes the fragment and then shows a
 * non-null error as a toast. Otherwise it opens the mobile edit screen with the saved number,
 * stripped of its calling code, and the matching country.
 */
package com.pelridor.morecravings.ui.home.fragments.home;

import kotlin.Unit;

import app.country.picker.CountryItem;

import kotlin.jvm.functions.Function2;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

public final class PhoneCodeCallback extends Lambda implements Function2 {
    public final HomeFragment fragment;

    public PhoneCodeCallback(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        HomeFragment homeFragment = this.fragment;
        if (homeFragment.getContext() != null) {
            homeFragment.unblockAndResume();
            if (str != null) {
                homeFragment.showShortToast(str);
            } else {
                // Removes every "+", so "+15551234" becomes "15551234".
                String phone = ue.i_2.replace(homeFragment.getSessionManager().getUserPhone(), "+", "", false);
                CountryItem countryItem = new CountryItem(homeFragment.getSessionManager().getUserPhoneCountry());
                String isdCode = countryItem.isdCode;
                // Falls back to a default country when none is saved.
                if (isdCode.length() == 0) {
                    // The default is built from the fixed JSON text here.
                    CountryItem countryItem1 = new CountryItem(JsonUtils.parseObject("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/origin-api.example\\/flags\\/ae.png\"}"));
                    countryItem = countryItem1;
                }
                String isdCode1 = countryItem.isdCode;
                String isdDigits = ue.i_2.replace(isdCode1, "+", "", false);
                // Strips the country calling code from the stored number.
                if (ue.i_2.startsWith(phone, isdDigits, false) && phone.length() > isdDigits.length()) {
                    phone = phone.substring(isdDigits.length());
                    Intrinsics.e("this as java.lang.String).substring(startIndex)", phone);
                }
                // The country item, which may be the default, is passed together with the number.
                homeFragment.openMobileEdit(phone, countryItem, false, null);
            }
        }
        Unit result = Unit.INSTANCE;
        return result;
    }
}
