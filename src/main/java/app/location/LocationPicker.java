/*
 * Builds and runs a full-screen market picker over the activity's content view. show first posts
 * to the market listings endpoint behind a loading indicator; on success MarketResponseHandler
 * hands the data array to a local handler that inflates the layout, fills the shared
 * ExpandableAdapter, wires listeners, registers the picker as the activity's filterBottomSheet and
 * plays the open animation. Picking a row goes through the adapter's onItemSelected: a market
 * enables saving directly, while a null item starts the location permission chain that may switch
 * to nearby mode. hide reverses the animation, removes the root view and clears filterBottomSheet.
 * View fields stay null until show's success path runs, so view-touching calls such as
 * updateSaveButton must come after it.
 */
package app.location;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.widgets.MCVSearchET;

import java.util.Iterator;

import app.network.ApiClient;
import kotlin.jvm.functions.Function2;
import network.JsonUtils;
import kotlin.Unit;
import app.common.CommonUtilsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocationPicker {
    public final BaseActivity activity;
    /**
     * Saved location read from the session once, at construction; hide hands this value, not any
     * later one, to onLocationChosen.
     */
    public final String savedLocation;
    /**
     * Set true when the device-location permission path succeeds and false when a market row is
     * picked; each path also resets the other choice, so nearby mode and a selected market exclude
     * each other.
     */
    public boolean nearbyMode;
    /**
     * Market chosen from the list, or null when no item matches the saved slug or nearby mode is
     * on; show enables the save button only when it is non-null.
     */
    public Market selectedMarket;
    /**
     * Copy of show's first argument, starting true; show also passes that same flag to
     * HideOnClickListener.
     */
    public boolean saveEnabled;
    /**
     * The activity's android.R.id.content container; the picker's root is added to and removed
     * from it, and if it is null show's success path builds nothing.
     */
    public final ViewGroup parentView;
    /**
     * Inflated root of the picker, null before the first successful show; error messages call it
     * rootHolder. hide leaves it assigned, only set GONE and detached, so isShowing then reports
     * false through the missing parent.
     */
    public View rootView;
    public CardView contentCard;
    /** The card the show and hide animations scale and fade. */
    public CardView getContentHolder() { return contentCard; }
    /**
     * Fade below the list, shown only when there are more than four rows; PickerLayoutListener and
     * PickerScrollListener toggle it.
     */
    public View bottomOverlay;
    /**
     * PickerLayoutListener measures this together with measureViewBottom to size the list; either
     * may be absent from the layout and then counts as zero height.
     */
    public View measureViewTop;
    public View measureViewBottom;
    public RecyclerView locationList;
    /**
     * Created once per picker and seeded with the saved location; show appends markets to it and
     * the permission path changes its selection.
     */
    public final ExpandableAdapter adapter;
    /**
     * Caption for captionLabel; show applies it only when non-empty, otherwise the layout's own
     * text stays.
     */
    public String captionText;
    public TextView captionLabel;
    public MCVButton saveButton;
    public TextView currentLocLabel;
    public TextView locationDetailText;
    /**
     * Callback passed to show, stored only once the market load succeeds.
     */
    public Function2<? super Market, ? super String, Unit> onMarketSelected;
    /**
     * Invoked by hide's end callback with savedLocation, and only when hide was given false.
     */
    public kotlin.jvm.functions.Function1<? super String, Unit> onLocationChosen;
    public kotlin.jvm.functions.Function0<Unit> onDismissed;

    public LocationPicker(BaseActivity baseActivity) {
        internal.Intrinsics.checkNotNullParameter("activity", baseActivity);
        this.activity = baseActivity;
        this.parentView = (ViewGroup) baseActivity.findViewById(android.R.id.content);
        this.saveEnabled = true;
        // The session's saved location is read twice: once to seed the adapter's selection and
        // once into savedLocation.
        this.adapter = new ExpandableAdapter(baseActivity, baseActivity.getSessionManager().getSavedLocation());
        this.savedLocation = baseActivity.getSessionManager().getSavedLocation();
        this.captionText = "";
        // Installed as the adapter's onItemSelected at the end of the constructor; it returns Unit
        // because it implements a Kotlin Function1.
        final class MarketSelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public MarketSelectedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Market market = (Market) obj;
                LocationPicker locationPicker = LocationPicker.this;
                if (market == null) {
                    // No market picked: use the device location once the permission is granted.
                    PermissionResultHandler permissionResultHandler = new PermissionResultHandler(locationPicker);
                    locationPicker.getClass();
                    // The request handler receives the permission outcome; when granted it also
                    // runs the location settings check before PermissionResultHandler either
                    // enters nearby mode or shows a toast.
                    PermissionRequestHandler permissionRequestHandler = new PermissionRequestHandler(locationPicker, permissionResultHandler);
                    locationPicker.activity.requestLocationPermission(permissionRequestHandler);
                } else {
                    // A market choice turns nearby mode off and enables save at once, with no
                    // permission step.
                    locationPicker.nearbyMode = false;
                    locationPicker.selectedMarket = market;
                    LocationPicker.updateSaveButton(locationPicker, true);
                }
                return Unit.INSTANCE;
            }
        }
        this.adapter.onItemSelected = new MarketSelectedHandler();
    }

    /**
     * Enables or disables the save button and restyles it. In dark mode the style is always
     * PRIMARY whatever the flag; otherwise false gives DISABLED and true gives DARK. saveButton is
     * set only in show's success path, so a call before that reaches
     * throwUninitializedPropertyAccessException.
     */
    public static final void updateSaveButton(LocationPicker locationPicker, boolean z) {
        MCVButton mCVButton = locationPicker.saveButton;
        if (mCVButton == null) {
            internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
            throw null;
        }
        mCVButton.setEnabled(z);
        if (CommonUtilsKt.isDarkMode(locationPicker.activity)) {
            MCVButton mCVButton2 = locationPicker.saveButton;
            if (mCVButton2 != null) {
                mCVButton2.setStyle(MCVButton.ButtonStyle.PRIMARY);
                return;
            } else {
                internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                throw null;
            }
        }
        if (!z) {
            MCVButton mCVButton3 = locationPicker.saveButton;
            if (mCVButton3 != null) {
                mCVButton3.setStyle(MCVButton.ButtonStyle.DISABLED);
                return;
            } else {
                internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                throw null;
            }
        }
        MCVButton mCVButton4 = locationPicker.saveButton;
        if (mCVButton4 != null) {
            mCVButton4.setStyle(MCVButton.ButtonStyle.DARK);
        } else {
            internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
            throw null;
        }
    }

    /** True while the picker's root is attached to the screen. */
    public final boolean isShowing() {
        return rootView != null && rootView.getParent() != null;
    }

    /**
     * Plays the close animation and tears the picker down when it ends; with z false it also
     * reports savedLocation to onLocationChosen, with z true it only removes the view.
     */
    public final void hide(final boolean z) {
        // Runs from 1 to 2 over 300 ms, the reverse of show's 2-to-1 open animation; each frame
        // goes to AnimatorUpdateRouter.
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 2.0f);
        ofFloat.setInterpolator(new DecelerateInterpolator());
        ofFloat.setDuration(300L);
        ofFloat.addUpdateListener(new animation.AnimatorUpdateRouter(7, this));
        ofFloat.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationCancel(Animator animator) {
                internal.Intrinsics.checkNotNullParameter("animation", animator);
            }

            @Override
            public final void onAnimationEnd(Animator animator) {
                internal.Intrinsics.checkNotNullParameter("animation", animator);
                View view = LocationPicker.this.rootView;
                if (view == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                    throw null;
                }
                // Setting the root to GONE before removing it also makes LocationStatusHandler
                // skip its updates, because that handler checks the root's visibility.
                CommonUtilsKt.setGone(view);
                View view2 = LocationPicker.this.rootView;
                if (view2 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                    throw null;
                }
                LocationPicker.this.parentView.removeView(view2);
                if (!z) {
                    kotlin.jvm.functions.Function1<? super String, Unit> function1 = LocationPicker.this.onLocationChosen;
                    if (function1 != null) {
                        function1.invoke(LocationPicker.this.savedLocation);
                    }
                }
                // Undoes show's registration of this picker as the activity's filterBottomSheet.
                LocationPicker.this.activity.filterBottomSheet = null;
            }

            @Override
            public final void onAnimationRepeat(Animator animator) {
                internal.Intrinsics.checkNotNullParameter("animation", animator);
            }

            @Override
            public final void onAnimationStart(Animator animator) {
                internal.Intrinsics.checkNotNullParameter("animation", animator);
            }
        });
        ofFloat.start();
    }

    /**
     * Loads markets from the server, then builds and opens the picker. z becomes saveEnabled and
     * decides whether tapping the root dismisses the picker; function2 is stored as
     * onMarketSelected. On a load error nothing is inflated, because only the success path runs
     * MarketsLoadedHandler.
     */
    public final void show(final boolean z, final Function2<? super Market, ? super String, Unit> function2) {
        final class MarketsLoadedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public MarketsLoadedHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                JSONArray jSONArray = (JSONArray) obj;
                internal.Intrinsics.checkNotNullParameter("marketJSON", jSONArray);
                LocationPicker locationPicker = LocationPicker.this;
                // Stored only after the load succeeds, so a failed load keeps the previous
                // callback and flag.
                locationPicker.onMarketSelected = function2;
                locationPicker.saveEnabled = z;
                ViewGroup viewGroup = locationPicker.parentView;
                // With no content container everything below is skipped, but the callback and flag
                // above are already stored.
                if (viewGroup != null) {
                    BaseActivity baseActivity = locationPicker.activity;
                    // attachToRoot is false, so the view comes back unattached and is added to the
                    // container explicitly on the next line.
                    View inflate = LayoutInflater.from(baseActivity).inflate(com.pelridor.morecravings.R.layout.layout_location_picker, viewGroup, false);
                    internal.Intrinsics.checkNotNullExpressionValue("inflate(...)", inflate);
                    locationPicker.rootView = inflate;
                    viewGroup.addView(inflate);
                    View view = locationPicker.rootView;
                    if (view == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    // The overlay, the measure views and captionLabel are looked up without a
                    // non-null check and may be missing from the layout; the other views are
                    // required and checked.
                    locationPicker.bottomOverlay = view.findViewById(com.pelridor.morecravings.R.id.bottomOverlayView);
                    View view2 = locationPicker.rootView;
                    if (view2 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    locationPicker.measureViewTop = view2.findViewById(com.pelridor.morecravings.R.id.measureViewTop);
                    View view3 = locationPicker.rootView;
                    if (view3 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    locationPicker.measureViewBottom = view3.findViewById(com.pelridor.morecravings.R.id.measureViewBottom);
                    View view4 = locationPicker.rootView;
                    if (view4 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    View findViewById = view4.findViewById(com.pelridor.morecravings.R.id.locationListRV);
                    internal.Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById);
                    locationPicker.locationList = (RecyclerView) findViewById;
                    View view5 = locationPicker.rootView;
                    if (view5 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    View findViewById2 = view5.findViewById(com.pelridor.morecravings.R.id.contentHolderCV);
                    internal.Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById2);
                    locationPicker.contentCard = (CardView) findViewById2;
                    View view6 = locationPicker.rootView;
                    if (view6 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    View findViewById3 = view6.findViewById(com.pelridor.morecravings.R.id.locDetIV);
                    internal.Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById3);
                    AppCompatImageView appCompatImageView = (AppCompatImageView) findViewById3;
                    View view7 = locationPicker.rootView;
                    if (view7 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    View findViewById4 = view7.findViewById(com.pelridor.morecravings.R.id.locDetTV);
                    internal.Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById4);
                    locationPicker.locationDetailText = (TextView) findViewById4;
                    View view8 = locationPicker.rootView;
                    if (view8 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    locationPicker.captionLabel = (TextView) view8.findViewById(com.pelridor.morecravings.R.id.captionLabel);
                    View view9 = locationPicker.bottomOverlay;
                    if (view9 != null) {
                        // Kept hidden until PickerLayoutListener knows the row count.
                        CommonUtilsKt.setGone(view9);
                    }
                    View view10 = locationPicker.rootView;
                    if (view10 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    View findViewById5 = view10.findViewById(com.pelridor.morecravings.R.id.selectCurrentLocLL);
                    View view11 = locationPicker.rootView;
                    if (view11 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    View findViewById6 = view11.findViewById(com.pelridor.morecravings.R.id.currentLocLabel);
                    internal.Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById6);
                    locationPicker.currentLocLabel = (TextView) findViewById6;
                    int length = locationPicker.captionText.length();
                    TextView textView = locationPicker.captionLabel;
                    if (length > 0 && textView != null) {
                        textView.setText(locationPicker.captionText);
                    }
                    View view12 = locationPicker.rootView;
                    if (view12 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    View findViewById7 = view12.findViewById(com.pelridor.morecravings.R.id.saveButton);
                    internal.Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById7);
                    locationPicker.saveButton = (MCVButton) findViewById7;
                    View view13 = locationPicker.rootView;
                    if (view13 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    View findViewById8 = view13.findViewById(com.pelridor.morecravings.R.id.searchET);
                    internal.Intrinsics.checkNotNullExpressionValue("findViewById(...)", findViewById8);
                    MCVSearchET mCVSearchET = (MCVSearchET) findViewById8;
                    RecyclerView recyclerView = locationPicker.locationList;
                    if (recyclerView == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("locationListRV");
                        throw null;
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(1));
                    ExpandableAdapter expandableAdapter = locationPicker.adapter;
                    recyclerView.setAdapter(expandableAdapter);
                    View view14 = locationPicker.rootView;
                    if (view14 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    // A tap on the root itself dismisses the picker only when z is true.
                    view14.setOnClickListener(new HideOnClickListener(locationPicker, z));
                    // Each element of the data array becomes a Market and is appended to the
                    // adapter's items in array order.
                    int length2 = jSONArray.length();
                    for (int i = 0; i < length2; i++) {
                        Market market = new Market(JsonUtils.getObjectAt(jSONArray, i));
                        expandableAdapter.getClass();
                        expandableAdapter.items.add(market);
                    }
                    // Pre-selects the first item whose slug matches the adapter's selectedSlug by
                    // StringUtils.equalsIgnoreCase and stops at the first hit; when nothing
                    // matches, selectedMarket becomes null.
                    Iterator it = expandableAdapter.items.iterator();
                    Object obj2 = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        if (strings.StringUtils.equalsIgnoreCase(((Market) next).slug, expandableAdapter.selectedSlug, true)) {
                            obj2 = next;
                            break;
                        }
                    }
                    locationPicker.selectedMarket = (Market) obj2;
                    // Refreshes the list once, after all appends.
                    expandableAdapter.notifyDataSetChanged();
                    // The session's device location is shown bracketed in currentLocLabel; an
                    // empty string clears the label.
                    String deviceLocation = baseActivity.getSessionManager().getDeviceLocation();
                    if (deviceLocation.length() > 0) {
                        TextView textView2 = locationPicker.currentLocLabel;
                        if (textView2 == null) {
                            internal.Intrinsics.throwUninitializedPropertyAccessException("currentLocLabel");
                            throw null;
                        }
                        textView2.setText(baseActivity.getString(com.pelridor.morecravings.R.string.current_location_bracket, deviceLocation));
                    } else {
                        TextView textView3 = locationPicker.currentLocLabel;
                        if (textView3 == null) {
                            internal.Intrinsics.throwUninitializedPropertyAccessException("currentLocLabel");
                            throw null;
                        }
                        textView3.setText("");
                    }
                    View view15 = locationPicker.saveButton;
                    if (view15 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                        throw null;
                    }
                    // The save button, the current-location row and the search field get their
                    // handlers here; search input goes to a handler that ignores it, so typing
                    // does not filter the list.
                    view15.setOnClickListener(new ad.click.ViewClickDispatcher(1, locationPicker));
                    mCVSearchET.setOnSearchHandler(NoOpSearchHandler.instance::invoke);
                    findViewById5.setOnClickListener(new app.ui.ClickDispatcher(29, locationPicker));
                    // Registers this picker on the activity until hide's end callback clears it.
                    baseActivity.filterBottomSheet = locationPicker;
                    View view16 = locationPicker.rootView;
                    if (view16 == null) {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("rootHolder");
                        throw null;
                    }
                    // Sizing the list needs measured heights, so it waits for the first layout
                    // pass; PickerLayoutListener removes itself after one run.
                    view16.getViewTreeObserver().addOnGlobalLayoutListener(new PickerLayoutListener(locationPicker));
                    // Sets the base style by theme; updateSaveButton right after sets the enabled
                    // state and, outside dark mode, swaps the style to DISABLED when nothing is
                    // selected.
                    if (CommonUtilsKt.isDarkMode(baseActivity)) {
                        MCVButton mCVButton = locationPicker.saveButton;
                        if (mCVButton != null) {
                            mCVButton.setStyle(MCVButton.ButtonStyle.PRIMARY);
                        } else {
                            internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                            throw null;
                        }
                    } else {
                        MCVButton mCVButton2 = locationPicker.saveButton;
                        if (mCVButton2 != null) {
                            mCVButton2.setStyle(MCVButton.ButtonStyle.DARK);
                        } else {
                            internal.Intrinsics.throwUninitializedPropertyAccessException("saveButton");
                            throw null;
                        }
                    }
                    // Save starts enabled only when a market matched the saved slug.
                    updateSaveButton(locationPicker, locationPicker.selectedMarket != null);
                    // The open animation runs from 2 to 1 over 300 ms, mirroring hide; frames go
                    // to AnimatorFadeDispatcher and PickerAnimatorListener receives the lifecycle
                    // events.
                    final ValueAnimator ofFloat = ValueAnimator.ofFloat(2.0f, 1.0f);
                    ofFloat.setInterpolator(new DecelerateInterpolator());
                    ofFloat.setDuration(300L);
                    ofFloat.addUpdateListener(new listeners.AnimatorFadeDispatcher(7, locationPicker));
                    ofFloat.addListener(new PickerAnimatorListener(locationPicker));
                    ofFloat.start();
                }
                return Unit.INSTANCE;
            }
        }

        MarketsLoadedHandler marketsLoadedHandler = new MarketsLoadedHandler();
        BaseActivity baseActivity = this.activity;
        // Both MarketLoadErrorHandler and MarketResponseHandler dismiss this loading indicator.
        baseActivity.showLoading();
        ApiClient apiClient = new ApiClient(baseActivity, 0L, 6);
        apiClient.setEndpoint("market/v1.0/listings");
        // Posts an empty JSON body; failures go to MarketLoadErrorHandler, and success goes to
        // MarketResponseHandler, which passes the data array to marketsLoadedHandler.
        apiClient.postJson(new JSONObject(), new MarketLoadErrorHandler(this), new MarketResponseHandler(this, marketsLoadedHandler));
    }
}
