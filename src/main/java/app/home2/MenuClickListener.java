/*
 * Handles taps for a HomeAdapter. Mode 0 passes "offers" to onViewAllSelected. Any other mode
 * marks the profile completion card status true on cardManager, passes "profile_edit" to
 * onCuisineSelected if it is set, clears isLoaded and calls e(0) on the adapter.
 */
package app.home2;

import android.view.View;

import me.l_2;

import ne.k_2;

public final class MenuClickListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int mode;
    public final HomeAdapter adapter;

    public MenuClickListener(HomeAdapter homeAdapter, int i) {
        this.mode = i;
        this.adapter = homeAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        HomeAdapter homeAdapter = this.adapter;
        switch (i) {
            case 0:
                k_2.f("this$0", homeAdapter);
                l_2 function1 = homeAdapter.onViewAllSelected;
                if (function1 != null) {
                    function1.l("offers");
                    break;
                }
                break;
            default:
                k_2.f("this$0", homeAdapter);
                // The card status is set before the callback runs, so the callback already sees it
                // as true.
                homeAdapter.cardManager.setProfileCompletionCardStatus(true);
                l_2 function12 = homeAdapter.onCuisineSelected;
                if (function12 != null) {
                    function12.l("profile_edit");
                }
                homeAdapter.isLoaded = false;
                homeAdapter.e(0);
                break;
        }
    }
}
