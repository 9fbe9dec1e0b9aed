/*
 * Routes many unrelated callbacks through one object. The constructor stores an int tag and a
 * target, and each interface method casts the target to the type that callback expects before
 * acting on it. a() and d() also switch on the tag to pick between two target types. The tag and
 * target must therefore match the interface the object is called through, or the cast fails. The
 * handled events include a map becoming ready, a tab result, content committed from an input
 * method, permission results, a refresh, and a remote config task result.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import app.actions.MarketBaseFragment;
import app.search.handlers.SearchMapController;
import app.wishlist.details.WishlistViewModel;

import f7.i_2;

import me.l_2;

import ne.k_2;

import org.json.JSONArray;
import org.json.JSONException;

import q0.a0_2;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class CallbackDispatcher implements IntentDataHolder, q5.b_2.a_2, b9.a_2, f7.e_2, f7.a_2, androidx.activity.result.b_2, s1.b_2.d_2, f7.f_2, x6.b_2.c_2, SwipeRefreshLayout.f_2 {
    /**
     * Only a() and d() read this: 10 in a() and 6 in d() take the first branch, and any other
     * value falls to the default one.
     */
    public final int tag;
    /**
     * Receiver of every callback; its runtime type must match the cast made by whichever method is
     * called.
     */
    public final Object target;

    public CallbackDispatcher(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public final void a() {
        int i = this.tag;
        Object obj = this.target;
        // Tag 10 marks the venue list's map ready and redraws it. Otherwise the search map
        // controller is enabled before its properties load.
        switch (i) {
            case 10:
                VenuesListFragment venuesListFragment = (VenuesListFragment) obj;
                int i2 = VenuesListFragment.INITIAL_PAGE;
                k_2.f("this$0", venuesListFragment);
                venuesListFragment.setMapReady(true);
                venuesListFragment.refreshMap();
                return;
            default:
                SearchMapController searchMapController = (SearchMapController) obj;
                k_2.f("this$0", searchMapController);
                searchMapController.enabled = true;
                searchMapController.loadProperties();
                return;
        }
    }

    @Override
    public final void b(s1.b_2 tab) {
        BaseActivity baseActivity;
        OfferVenueDetailsFragment offerVenueDetailsFragment = (OfferVenueDetailsFragment) this.target;
        k_2.f("this$0", offerVenueDetailsFragment);
        // Stays -1 when the tab or its e is null, and that -1 is still stored and applied below.
        int i = -1;
        if (tab != null) {
            s1.b_2.e_2 tabState = tab.e;
            if (tabState != null) {
                i = tabState.d;
            }
        }
        offerVenueDetailsFragment.normalStatusBarColor = i;
        FragmentActivity fragmentActivity = offerVenueDetailsFragment.getActivity();
        // When getActivity() returns null or a non-BaseActivity, only the index is stored and the status bar
        // is left alone.
        if (fragmentActivity instanceof BaseActivity) {
            baseActivity = (BaseActivity) fragmentActivity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.setStatusBarColorCompat(offerVenueDetailsFragment.normalStatusBarColor);
        }
    }

    /**
     * Inserts input-method content into the target View. Returns true only when nothing of the
     * content is left over, which ContentInputConnection takes to mean no fallback is needed.
     */
    public final boolean commitContentFromIme(InputContentHelper inputContentInfoCompat, int i, Bundle bundle) {
        View view = (View) this.target;
        int i2 = Build.VERSION.SDK_INT;
        // Bit 1 is the platform's grant-read-URI-permission flag. The permission request and the
        // attached platform info happen only on API 25+ with that bit set, and a failed request
        // returns false before anything is inserted.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.impl.getInfo();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The caller's bundle is copied so adding the extra leaves it unchanged; a null
                // bundle gets a fresh one.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompat.impl.getContentUri()));
        q0.c_2.b_2 builder;
        // Both branches carry the same clip and the same number; only the builder type depends on
        // the API level.
        if (i2 >= 31) {
            builder = new q0.c_2.a_2(clipData, 2);
        } else {
            q0.c_2.c_3 legacyBuilder = new q0.c_2.c_3();
            builder = legacyBuilder;
            legacyBuilder.a = clipData;
            legacyBuilder.b = 2;
        }
        // The link URI and the extras, including any info added above, go onto the payload before
        // it is built.
        builder.c(inputContentInfoCompat.impl.getLinkUri());
        builder.b(bundle);
        // A null remainder means the view consumed the content
        if (a0_2.h(view, builder.a()) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final void d(Object obj) {
        int i = this.tag;
        Object obj2 = this.target;
        boolean z2 = true;
        // Both cases start with z2 true and clear it on any denied entry, so an empty result map
        // reports true.
        switch (i) {
            case 6:
                BaseActivity baseActivity = (BaseActivity) obj2;
                Map map = (Map) obj;
                int i2 = BaseActivity.DEFAULT_INT;
                k_2.f("this$0", baseActivity);
                Set set = map.entrySet();
                boolean z3 = false;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Every key is checked; either location permission anywhere in the map
                    // switches to the location path.
                    if (k_2.a(entry.getKey(), "android.permission.ACCESS_COARSE_LOCATION") || k_2.a(entry.getKey(), "android.permission.ACCESS_FINE_LOCATION")) {
                        z3 = true;
                    }
                }
                // Example: {ACCESS_FINE_LOCATION=false} reports what hasLocationPermission()
                // returns, not the map's false.
                if (z3) {
                    // Location requests report the activity's current location permission state
                    kotlin.jvm.functions.Function1 function1 = baseActivity.permissionCallback;
                    if (function1 != null) {
                        function1.invoke(Boolean.valueOf(baseActivity.hasLocationPermission()));
                        return;
                    }
                    return;
                }
                // Otherwise the result is the AND of all grants: {CAMERA=true, RECORD_AUDIO=false}
                // reports false, and with no callback set it is dropped.
                for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                    k_2.f("msg", ((String) entry2.getKey()) + " = " + ((Boolean) entry2.getValue()).booleanValue());
                    if (!((Boolean) entry2.getValue()).booleanValue()) {
                        z2 = false;
                    }
                }
                kotlin.jvm.functions.Function1 function12 = baseActivity.permissionCallback;
                if (function12 == null) {
                    return;
                }
                function12.invoke(Boolean.valueOf(z2));
                return;
            default:
                // Same AND over the grants as above, without the location check.
                MarketBaseFragment marketBaseFragment = (MarketBaseFragment) obj2;
                Map map2 = (Map) obj;
                int i3 = MarketBaseFragment.DEFAULT_FLAGS;
                k_2.f("this$0", marketBaseFragment);
                for (Map.Entry entry3 : (Set<Map.Entry>) map2.entrySet()) {
                    k_2.f("msg", ((String) entry3.getKey()) + " = " + ((Boolean) entry3.getValue()).booleanValue());
                    if (!((Boolean) entry3.getValue()).booleanValue()) {
                        z2 = false;
                    }
                }
                kotlin.jvm.functions.Function1 function13 = marketBaseFragment.permissionCallback;
                if (function13 != null) {
                    function13.invoke(Boolean.valueOf(z2));
                }
                return;
        }
    }

    @Override
    public final Object e() {
        return ((p5.c_2) this.target).a();
    }

    @Override
    public final void f() {
        // Sets refreshing, clears the loading and last-page flags, and only then calls
        // loadOutlets, so that call sees a fresh refresh state.
        WishlistDetailsFragment wishlistDetailsFragment = (WishlistDetailsFragment) this.target;
        int i = WishlistDetailsFragment.$r8$clinit;
        k_2.f("this$0", wishlistDetailsFragment);
        WishlistViewModel wishlistViewModel = wishlistDetailsFragment.viewModel;
        if (wishlistViewModel != null) {
            wishlistViewModel.isRefreshing = true;
            wishlistViewModel.isLoading = false;
            wishlistViewModel.isLastPage = false;
            wishlistDetailsFragment.loadOutlets();
            return;
        }
        // A null viewModel ends in a thrown exception instead of a refresh.
        k_2.l("viewModel");
        throw null;
    }

    @Override
    public final void g(Object obj) {
        l_2 function1 = (l_2) this.target;
        int i = EditOTPFragment.requestCode;
        k_2.f("$tmp0", function1);
        function1.l(obj);
    }

    @Override
    public final void h(Bundle bundle) {
        ((z8.a_2) this.target).a.h(bundle);
    }

    @Override
    public final Object j(i_2 task) {
        // Returns true whenever task.l() holds, even when the result is null or the experiment
        // update fails, because those cases are only logged.
        oa.b_2 remoteConfig = (oa.b_2) this.target;
        remoteConfig.getClass();
        boolean z = false;
        if (task.l()) {
            pa.c_2 configCache = remoteConfig.c;
            // The cache field is reset under the cache's own lock, and b.a() then runs outside
            // that lock.
            synchronized (configCache) {
                configCache.c = f7.l_2.e(null);
            }
            configCache.b.a();
            if (task.h() != null) {
                // The result's JSON array d goes to abTesting only when abTesting is set; parse
                // and update exceptions are logged and swallowed.
                JSONArray jSONArray = ((pa.d_2) task.h()).d;
                q8.c_2 abTesting = remoteConfig.a;
                if (abTesting != null) {
                    try {
                        abTesting.a(oa.b_2.b(jSONArray));
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (q8.a_2 e2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e2);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            z = true;
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final void k(Exception exc) {
        RemoteConfigManager.b((RemoteConfigManager) this.target, exc);
    }
}
