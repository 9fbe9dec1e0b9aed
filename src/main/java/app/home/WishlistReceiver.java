/*
 * Broadcast receiver that forwards the wishlist_id extra of each intent to the first fragment in
 * the home screen's nav host, when that fragment is a MarketBaseFragment.
 */
package app.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.o_2;

import app.actions.MarketBaseFragment;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;

import java.util.List;

import ne.k_2;

public final class WishlistReceiver extends BroadcastReceiver {
    public final HomeScreenActivity activity;

    public WishlistReceiver(HomeScreenActivity homeScreenActivity) {
        this.activity = homeScreenActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            try {
                String stringExtra = intent.getStringExtra("wishlist_id");
                // A missing extra is forwarded as an empty string, not null.
                if (stringExtra == null) {
                    stringExtra = "";
                }
                androidx.fragment.app.Fragment navHostFragment = this.activity.navHostFragment;
                if (navHostFragment != null) {
                    List fragments = navHostFragment.getChildFragmentManager().c.g();
                    k_2.e("getFragments(...)", fragments);
                    MarketBaseFragment fragment = null;
                    // Only index 0 is examined. Other fragments are never offered the value, and
                    // if index 0 is not a MarketBaseFragment nothing happens.
                    if (!fragments.isEmpty()) {
                        Object first = fragments.get(0);
                        if (first instanceof MarketBaseFragment) {
                            fragment = (MarketBaseFragment) first;
                        }
                    }
                    if (fragment != null) {
                        fragment.onValueReceived(stringExtra);
                        return;
                    }
                    return;
                }
                k_2.l("navHostFragment");
                // throw null raises a NullPointerException, which the catch below prints like any
                // other failure, so onReceive never lets an exception escape.
                throw null;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
