package app.country.picker;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVSearchET;

import java.util.ArrayList;

import app.network.ApiClient;
import app.session.SessionManager;
import app.common.CommonUtilsKt;
import animation.ScaleFadeUpdateListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Country picker shown on top of the activity's content view ([container]).
 *
 * Country data is taken from the session cache when present and refreshed from the listings API;
 * the caller is notified through [onSelected].
 */
public final class CountryPickerDialog {

    public final BaseActivity activity;
    public final ViewGroup container;
    public final SessionManager store;

    // View references (kept after setup)
    public View rootView;
    public CardView card;
    /** The card the show and hide animations scale and fade. */
    public CardView getContentHolder() { return card; }
    public RecyclerView recyclerView;
    public MCVSearchET searchField;
    public MCVButton saveButton;

    // State
    public final CountryListAdapter adapter;
    public Function1<? super CountryItem, Unit> onSelected;
    public boolean expanded;
    public CountryItem selectedCountry;

    public CountryPickerDialog(BaseActivity activity) {
        this.activity = activity;
        // The picker is added to and removed from the activity's content view.
        this.container = (ViewGroup) activity.findViewById(android.R.id.content);
        SessionManager instance = SessionManager.instance;

        // Creates the shared SessionManager if none exists yet, so store is never null after
        // construction.
        if (instance == null) {
            instance = new SessionManager(activity);
            SessionManager.instance = instance;
        }

        this.store = instance;
        this.expanded = true;
        this.adapter = new CountryListAdapter(activity, new CountrySelectionHandler());
    }

    /**
     * Adapter selection callback: remembers the chosen country, enables the save button and
     * hides the keyboard.
     */
    final class CountrySelectionHandler extends Lambda implements Function1 {
        public CountrySelectionHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object arg) {
            CountryItem it = (CountryItem) arg;

            CountryPickerDialog dialog = CountryPickerDialog.this;
            dialog.selectedCountry = it;

            MCVButton mCVButton = dialog.saveButton;
            // saveButton must be assigned before any country is selected.
            // throwUninitializedPropertyAccessException always throws, so the throw below is never
            // reached.
            if (mCVButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                throw null;
            }
            mCVButton.setEnabled(true);

            MCVSearchET mCVSearchET = dialog.searchField;
            // A missing search field is tolerated, and the keyboard is then simply left alone.
            if (mCVSearchET != null) {
                CommonUtilsKt.hideKeyboard(mCVSearchET);
            }

            return Unit.INSTANCE;
        }
    }

    /** True while the picker's root is attached to the screen. */
    public final boolean isShowing() {
        return rootView != null && rootView.getParent() != null;
    }

    /**
     * Plays the closing animation and removes the picker from [container] when it ends.
     */
    public final void animateIn() {
        // Runs from 1 to 2 over 300 ms with deceleration. ScaleFadeUpdateListener(3, this) applies
        // each value.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 2.0f);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(300L);
        animator.addUpdateListener(new ScaleFadeUpdateListener(3, this));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animation) {
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the view is removed either
                // way. rootView must be set by then or this throws.
                View root = CountryPickerDialog.this.rootView;
                if (root == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                    throw null;
                }
                CountryPickerDialog.this.container.removeView(root);
                // Clearing bottomSheet after removal tells the activity that no picker is showing.
                CountryPickerDialog.this.activity.bottomSheet = null;
            }

            @Override
            public final void onAnimationRepeat(Animator animation) {
            }

            @Override
            public final void onAnimationStart(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Processes the country list from the API:
     *
     * 1. Parses the [JSONArray] into [CountryItem] entries.
     * 2. Puts them into both the full set and the visible list of the adapter.
     * 3. Reapplies the last search filter if there is one, otherwise refreshes the list.
     *
     * Exceptions are printed and swallowed.
     */
    public static final void handleListings(CountryPickerDialog dialog, JSONArray array) {
        CountryListAdapter adapter = dialog.adapter;
        try {
            // If clearing fails, the method stops before touching the visible list.
            adapter.allCountries.clear();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ArrayList<CountryItem> filtered = adapter.filteredCountries;
        try {
            filtered.clear();
            int length = array.length();
            // Each entry goes into both lists. A bad entry ends the loop, and both lists keep only
            // the entries before it.
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                CountryItem item = new CountryItem(jsonObject);
                adapter.allCountries.add(item);
                filtered.add(item);
            }
            // An active search is reapplied so that refreshed data does not undo the user's
            // filter.
            if (adapter.lastKey.length() > 0) {
                adapter.filterCountries(adapter.lastKey);
                return;
            }
            adapter.d();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the picker. The picker is first built from the cached country list if there is one;
     * the list is then requested from the listings API.
     */
    public static void show(CountryPickerDialog dialog, Function1 onSelected, int flags) {
        // flags bits: 1 shows dial codes, 2 makes the picker cancelable, and 4 sets an empty title
        // instead of null. For example, flags 3 gives codes and cancel with a null title.
        boolean showCode = (flags & 1) != 0;
        boolean cancelable = (flags & 2) != 0;
        String title;
        if ((flags & 4) != 0) {
            title = "";
        } else {
            title = null;
        }
        CountryPickerBinder binder = new CountryPickerBinder(dialog, cancelable, onSelected == null ? null : onSelected::invoke, showCode, title);
        JSONArray cached = dialog.store.getCountries();
        // The BooleanRef is shared with both handlers so they know whether the picker was already
        // built from the cache.
        Ref.BooleanRef hasCache = new Ref.BooleanRef();
        // With a cached list the picker appears at once and no loading overlay is shown.
        if (cached != null) {
            hasCache.element = true;
            binder.invoke(cached);
        }
        boolean cacheUsed = hasCache.element;
        BaseActivity activity = dialog.activity;
        if (!cacheUsed) {
            activity.showLoading();
        }
        // The request runs even when a cache exists, to refresh the stored list.
        ApiClient client = new ApiClient(activity, 0L, 6);
        client.setEndpoint("v1.0/country/listings");
        client.sendPost(null, new CountryListingsErrorHandler(hasCache, dialog), new CountryListingsResponseHandler(hasCache, dialog, binder));
    }
}
