/*
 * Keeps the home screen in step with navigation. When a is called with a destination, it recolours
 * the status bar and dismisses the keyboard everywhere except two voucher screens. It then selects
 * the bottom tab that matches the destination. The two id lists given at construction decide which
 * destinations count as profile screens and which as offers screens.
 */
package app.home;

import android.graphics.Color;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;

import java.util.List;

import ne.k_2;

import p1.i_2;
import p1.w_2;

public final class BottomNavListener implements i_2.b_2 {
    public final List profileFragments;
    public final HomeScreenActivity activity;
    public final List offersFragments;

    public BottomNavListener(List list, HomeScreenActivity homeScreenActivity, List list2) {
        this.profileFragments = list;
        this.activity = homeScreenActivity;
        this.offersFragments = list2;
    }

    @Override
    public final void a(i_2 navController, w_2 w_2Var) {
        int i;
        int i2 = HomeScreenActivity.NO_TARGET_ID;
        List list = this.profileFragments;
        k_2.f("$profileFragments", list);
        HomeScreenActivity homeScreenActivity = this.activity;
        k_2.f("this$0", homeScreenActivity);
        List list2 = this.offersFragments;
        k_2.f("$offersFragments", list2);
        k_2.f("<anonymous parameter 0>", navController);
        k_2.f("destination", w_2Var);
        // Destinations in the profile list get the fixed colour #AF406A; every other destination
        // gets the activityBG colour resource.
        if (list.contains(Integer.valueOf(w_2Var.A))) {
            i = Color.parseColor("#AF406A");
        } else {
            Object obj = g0.a_2.a;
            i = g0.a_2.d_2.a(homeScreenActivity, R.color.activityBG);
        }
        homeScreenActivity.setStatusBarColorCompat(i);
        int i3 = w_2Var.A;
        // The keyboard is left alone only on voucherDetailsFragment2 and availVoucherFragment2.
        if (!(i3 == R.id.voucherDetailsFragment2 ? true : i3 == R.id.availVoucherFragment2)) {
            homeScreenActivity.dismissKeyboard();
        }
        int i4 = w_2Var.A;
        // Checks run in this order, so an id found in both lists selects offersTab, not
        // profileTab. An id that matches none returns early: the status bar and keyboard are
        // already handled, but the selected tab stays as it was.
        if (i4 == R.id.homeFragment) {
            i3 = R.id.homeTab;
        } else if (i4 == R.id.wishListFragment ? true : i4 == R.id.wishlistDetailsFragment) {
            i3 = R.id.wishlistTab;
        } else if (list2.contains(Integer.valueOf(i4))) {
            i3 = R.id.offersTab;
        } else if (list.contains(Integer.valueOf(i4))) {
            i3 = R.id.profileTab;
        } else {
            if (i4 != R.id.venuesListFragment) {
                return;
            }
            i3 = R.id.venuesTab;
        }
        homeScreenActivity.selectTab(i3);
    }
}
