/*
 * Shows a list of filters for the current market and keeps the apply button's title in step with
 * the result count the chosen filters would give. onCreate binds the layout by hand and reads
 * intent extras into the string fields and into the sort key of filterJson. It then wires the
 * adapter, clicks and scroll listener, shows the shimmer placeholder and posts the market slug to
 * the v1.0/filters endpoint. Each time the adapter reports a change, requestFilteredCount replaces
 * any pending count call with a new one, and its callbacks stop the button's loading state and
 * pass the count to updateResultsTitle. Launcher builds the Intent for this screen and hands it to
 * a callback rather than starting it.
 */
package com.pelridor.morecravings.ui.filters;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;

import util.collections.EmptyList;

import app.ui.binding.ShimmerPairBinding;

import app.callbacks.ClickDispatcher;

import app.ui.clicks2.ClickHandler;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.datepicker.c_2;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.TaxonomyView;
import com.pelridor.morecravings.widgets.MCVButton;

import app.common.CommonUtilsKt;

import app.filters.FilterAdapter;
import app.filters.FilterSelectedLambda;

import androidx.appcompat.app.ActionBar;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import placeholders.BindingHolder;

import api.ApiRequests;

import app.session.IntentPreferences;
import app.session.SessionManager;

import uf.Call;

/**
 * binding and adapter are set in onCreate and are read everywhere through a null check that throws
 * an uninitialized-property error. requestFilteredCount, the scroll listener and the request
 * callbacks therefore depend on onCreate having finished binding first.
 */
public final class FiltersActivity extends BaseActivity {
    public static int launchCount;
    public FilterAdapter adapter;
    public c_2 binding;
    public boolean dirty;
    public boolean fromFragment;
    public boolean fromOffer;
    /**
     * Holds the most recent count call so the next requestFilteredCount can cancel it before
     * posting a new one.
     */
    public Call<String> pendingRequest;
    /**
     * Defaults to true and becomes the inverse of the from_home extra, so a launch without that
     * extra counts as not from home.
     */
    public boolean notFromHome = true;
    /**
     * Starts as an empty object, is replaced by the parsed filter_json extra when present, and
     * receives a default sort key in onCreate.
     */
    public JSONObject filterJson = new JSONObject();
    /**
     * These three strings stay empty unless the matching extra is present, and
     * requestFilteredCount only adds them to the request when they are non-empty.
     */
    public String searchKeyword = "";
    public String selectedCampaign = "";
    public String selectedVoucher = "";

    /**
     * True only when the session holds both a non-empty latitude and a non-empty longitude. With
     * only one of the pair set this returns false, so nearest_to_me is not used as a default sort.
     */
    public final boolean hasCoordinates() {
        CharSequence latitude = getSessionManager().getLatitude();
        CharSequence longitude = getSessionManager().getLongitude();
        return latitude.length() > 0 && longitude.length() > 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout is inflated without a parent, and its root is later cast to
            // ConstraintLayout and set as the content view, so activity_filters must have a
            // ConstraintLayout root.
            View viewInflate = getLayoutInflater().inflate(R.layout.activity_filters, null, false);
            // i is reassigned to the ID of each top-level view before its lookup, so the exception
            // after the labelled block names exactly the view that was not found.
            int i = R.id.appbarTitleTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, i);
            // A missing top-level view leaves this block and is reported against the root layout.
            missingView:
            {
                if (textView != null) {
                    i = R.id.applyButton;
                    MCVButton mCVButton = (MCVButton) ViewBindings.findChildViewById(viewInflate, i);
                    if (mCVButton != null) {
                        i = R.id.backIV;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, i);
                        if (appCompatImageView != null) {
                            i = R.id.filtersRV;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, i);
                            if (recyclerView != null) {
                                i = R.id.shimmerLayout;
                                View viewFindView = ViewBindings.findChildViewById(viewInflate, i);
                                if (viewFindView != null) {
                                    // The ten shimmerLay children are looked up inside
                                    // shimmerLayout rather than the root and tracked in i1. A
                                    // missing one is reported by its own resource name through the
                                    // shimmer view's resources, and control never reaches the
                                    // top-level error.
                                    int i1 = R.id.shimmerLay1;
                                    View viewFindView2 = ViewBindings.findChildViewById(viewFindView, i1);
                                    if (viewFindView2 != null) {
                                        // BindingHolder.attach runs on each found shimmer child
                                        // and any value it returns is discarded; the null check
                                        // before it is what decides whether binding continues.
                                        BindingHolder.attach(viewFindView2);
                                        i1 = R.id.shimmerLay10;
                                        View viewFindView3 = ViewBindings.findChildViewById(viewFindView, i1);
                                        if (viewFindView3 != null) {
                                            BindingHolder.attach(viewFindView3);
                                            i1 = R.id.shimmerLay2;
                                            View viewFindView4 = ViewBindings.findChildViewById(viewFindView, i1);
                                            if (viewFindView4 != null) {
                                                BindingHolder.attach(viewFindView4);
                                                i1 = R.id.shimmerLay3;
                                                View viewFindView5 = ViewBindings.findChildViewById(viewFindView, i1);
                                                if (viewFindView5 != null) {
                                                    BindingHolder.attach(viewFindView5);
                                                    i1 = R.id.shimmerLay4;
                                                    View viewFindView6 = ViewBindings.findChildViewById(viewFindView, i1);
                                                    if (viewFindView6 != null) {
                                                        BindingHolder.attach(viewFindView6);
                                                        i1 = R.id.shimmerLay5;
                                                        View viewFindView7 = ViewBindings.findChildViewById(viewFindView, i1);
                                                        if (viewFindView7 != null) {
                                                            BindingHolder.attach(viewFindView7);
                                                            i1 = R.id.shimmerLay6;
                                                            View viewFindView8 = ViewBindings.findChildViewById(viewFindView, i1);
                                                            if (viewFindView8 != null) {
                                                                BindingHolder.attach(viewFindView8);
                                                                i1 = R.id.shimmerLay7;
                                                                View viewFindView9 = ViewBindings.findChildViewById(viewFindView, i1);
                                                                if (viewFindView9 != null) {
                                                                    BindingHolder.attach(viewFindView9);
                                                                    i1 = R.id.shimmerLay8;
                                                                    View viewFindView10 = ViewBindings.findChildViewById(viewFindView, i1);
                                                                    if (viewFindView10 != null) {
                                                                        BindingHolder.attach(viewFindView10);
                                                                        i1 = R.id.shimmerLay9;
                                                                        View viewFindView11 = ViewBindings.findChildViewById(viewFindView, i1);
                                                                        if (viewFindView11 != null) {
                                                                            BindingHolder.attach(viewFindView11);
                                                                            // shimmerLayout itself must be a ShimmerFrameLayout
                                                                            // because it is cast and passed as both arguments of
                                                                            // ShimmerPairBinding.
                                                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) viewFindView;
                                                                            ShimmerPairBinding shimmerPairBinding = new ShimmerPairBinding(shimmerFrameLayout, shimmerFrameLayout);
                                                                            i = R.id.stickyDiv;
                                                                            View viewFindView12 = ViewBindings.findChildViewById(viewInflate, i);
                                                                            if (viewFindView12 != null) {
                                                                                i = R.id.taxonomyHtView;
                                                                                TaxonomyView taxonomyView = (TaxonomyView) ViewBindings.findChildViewById(viewInflate, i);
                                                                                if (taxonomyView != null) {
                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                                                                                    // Later code gets each view back by casting a field
                                                                                    // of this binding to the expected view type, so
                                                                                    // these arguments must stay in this order or those
                                                                                    // casts fail at run time.
                                                                                    this.binding = new c_2(constraintLayout, textView, mCVButton, appCompatImageView, recyclerView, shimmerPairBinding, viewFindView12, taxonomyView);
                                                                                    setContentView(constraintLayout);
                                                                                    // The support action bar is hidden when one exists;
                                                                                    // the layout supplies its own title text and back
                                                                                    // icon instead.
                                                                                    ActionBar actionBarCompat = getSupportActionBar();
                                                                                    if (actionBarCompat != null) {
                                                                                        actionBarCompat.hide();
                                                                                    }
                                                                                    Intent intent = getIntent();
                                                                                    if (intent != null) {
                                                                                        // Each of the three string extras is copied only
                                                                                        // when present, and a present but null value becomes
                                                                                        // the empty string, which requestFilteredCount
                                                                                        // treats as not set.
                                                                                        if (intent.hasExtra("search_keyword")) {
                                                                                            String stringExtra = intent.getStringExtra("search_keyword");
                                                                                            this.searchKeyword = stringExtra == null ? "" : stringExtra;
                                                                                        }
                                                                                        if (intent.hasExtra("selected_campaign")) {
                                                                                            String stringExtra2 = intent.getStringExtra("selected_campaign");
                                                                                            this.selectedCampaign = stringExtra2 == null ? "" : stringExtra2;
                                                                                        }
                                                                                        if (intent.hasExtra("selected_voucher")) {
                                                                                            String stringExtra3 = intent.getStringExtra("selected_voucher");
                                                                                            this.selectedVoucher = stringExtra3 == null ? "" : stringExtra3;
                                                                                        }
                                                                                    }
                                                                                    c_2 activityFiltersBinding = this.binding;
                                                                                    if (activityFiltersBinding == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // The taxonomy view starts hidden through
                                                                                    // setInvisible and not clickable. A
                                                                                    // TaxonomyLayoutListener holding this activity is
                                                                                    // registered on its view tree, so it runs on every
                                                                                    // global layout pass of that tree.
                                                                                    TaxonomyView taxonomyHtView = (TaxonomyView) activityFiltersBinding.h;
                                                                                    Intrinsics.e("taxonomyHtView", taxonomyHtView);
                                                                                    CommonUtilsKt.setInvisible(taxonomyHtView);
                                                                                    c_2 activityFiltersBinding2 = this.binding;
                                                                                    if (activityFiltersBinding2 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((TaxonomyView) activityFiltersBinding2.h).setClickable(false);
                                                                                    c_2 activityFiltersBinding3 = this.binding;
                                                                                    if (activityFiltersBinding3 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((TaxonomyView) activityFiltersBinding3.h).getViewTreeObserver().addOnGlobalLayoutListener(new TaxonomyLayoutListener(this));
                                                                                    // fromOffer stays false unless the extra is present;
                                                                                    // when true, requestFilteredCount switches to the
                                                                                    // offer or voucher endpoints.
                                                                                    if (getIntent().hasExtra("from_offer")) {
                                                                                        this.fromOffer = getIntent().getBooleanExtra("from_offer", false);
                                                                                    }
                                                                                    // When filter_json is given it replaces the empty
                                                                                    // filterJson. A missing sort gets nearest_to_me only
                                                                                    // if the session has coordinates. An empty or
                                                                                    // nearest_to_me sort is then forced to title_a_z
                                                                                    // whenever no market is selected. For example, with
                                                                                    // no sort, coordinates present and no market
                                                                                    // selected, the sort first becomes nearest_to_me and
                                                                                    // then title_a_z.
                                                                                    if (getIntent().hasExtra("filter_json")) {
                                                                                        // A string that is not valid JSON throws here,
                                                                                        // outside the inner try, so it ends onCreate through
                                                                                        // the outer catch rather than being printed and
                                                                                        // ignored.
                                                                                        this.filterJson = new JSONObject(getIntent().getStringExtra("filter_json"));
                                                                                        try {
                                                                                            if (!this.filterJson.has("sort") && hasCoordinates()) {
                                                                                                this.filterJson.put("sort", "nearest_to_me");
                                                                                            }
                                                                                            String string = JsonUtils.getString("sort", "", this.filterJson);
                                                                                            // An empty sort string is also replaced. With no
                                                                                            // coordinates and no market, the sort is absent, the
                                                                                            // lookup falls back to "", and the result is
                                                                                            // title_a_z.
                                                                                            if ((string.length() == 0 || Intrinsics.areEqual(string, "nearest_to_me")) && !getSessionManager().isMarketSelected()) {
                                                                                                this.filterJson.remove("sort");
                                                                                                this.filterJson.put("sort", "title_a_z");
                                                                                            }
                                                                                        } catch (Exception e) {
                                                                                            e.printStackTrace();
                                                                                        }
                                                                                    }
                                                                                    // This gives the same default when no filter_json
                                                                                    // extra came in and filterJson is still empty. In
                                                                                    // that case nearest_to_me is set whenever
                                                                                    // coordinates exist, whether or not a market is
                                                                                    // selected. After the block above has run to
                                                                                    // completion this adds nothing, because that block
                                                                                    // either already set a sort or found no coordinates.
                                                                                    if (!this.filterJson.has("sort") && hasCoordinates()) {
                                                                                        this.filterJson.put("sort", "nearest_to_me");
                                                                                    }
                                                                                    // notFromHome only changes when the extra is
                                                                                    // present, so a from_home value of true makes it
                                                                                    // false and false keeps it true.
                                                                                    if (getIntent().hasExtra("from_home")) {
                                                                                        this.notFromHome = !getIntent().getBooleanExtra("from_home", false);
                                                                                    }
                                                                                    if (getIntent().hasExtra("from_fragment")) {
                                                                                        this.fromFragment = getIntent().getBooleanExtra("from_fragment", false);
                                                                                    }
                                                                                    c_2 activityFiltersBinding4 = this.binding;
                                                                                    if (activityFiltersBinding4 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    // The sticky divider and the apply button both start
                                                                                    // gone; the scroll listener below is what shows and
                                                                                    // hides the divider.
                                                                                    View stickyDiv = (View) activityFiltersBinding4.g;
                                                                                    Intrinsics.e("stickyDiv", stickyDiv);
                                                                                    CommonUtilsKt.setGone(stickyDiv);
                                                                                    c_2 activityFiltersBinding5 = this.binding;
                                                                                    if (activityFiltersBinding5 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    MCVButton applyButton = (MCVButton) activityFiltersBinding5.c;
                                                                                    Intrinsics.e("applyButton", applyButton);
                                                                                    CommonUtilsKt.setGone(applyButton);
                                                                                    // The adapter's change callback takes no arguments.
                                                                                    // Each call posts a fresh count request for the
                                                                                    // current selections and returns Unit, as Function0
                                                                                    // requires.
                                                                                    final class OnFiltersChanged extends Lambda implements Function0 {
                                                                                        @Override
                                                                                        public final Object invoke() {
                                                                                            int i = FiltersActivity.launchCount;
                                                                                            FiltersActivity.this.requestFilteredCount();
                                                                                            return Unit.INSTANCE;
                                                                                        }

                                                                                        public OnFiltersChanged() {
                                                                                            super(0);
                                                                                        }
                                                                                    }
                                                                                    OnFiltersChanged onFiltersChanged = new OnFiltersChanged();
                                                                                    // The adapter receives the activity and the change
                                                                                    // callback. Its getFilterParams supplies the filters
                                                                                    // body that requestFilteredCount sends.
                                                                                    FilterAdapter filterAdapter = new FilterAdapter(this, onFiltersChanged);
                                                                                    this.adapter = filterAdapter;
                                                                                    c_2 activityFiltersBinding6 = this.binding;
                                                                                    if (activityFiltersBinding6 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((RecyclerView) activityFiltersBinding6.e).setAdapter(filterAdapter);
                                                                                    c_2 activityFiltersBinding7 = this.binding;
                                                                                    if (activityFiltersBinding7 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((RecyclerView) activityFiltersBinding7.e).setLayoutManager(new LinearLayoutManager(1));
                                                                                    c_2 activityFiltersBinding8 = this.binding;
                                                                                    if (activityFiltersBinding8 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((AppCompatImageView) activityFiltersBinding8.d).setOnClickListener(new ClickHandler(7, this));
                                                                                    c_2 activityFiltersBinding9 = this.binding;
                                                                                    if (activityFiltersBinding9 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((MCVButton) activityFiltersBinding9.c).setOnClickListener(new ClickDispatcher(8, this));
                                                                                    c_2 activityFiltersBinding10 = this.binding;
                                                                                    if (activityFiltersBinding10 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((RecyclerView) activityFiltersBinding10.e).addOnScrollListener(new RecyclerView.OnScrollListener() {
                                                                                        @Override
                                                                                        public final void a(int newState, RecyclerView recyclerView2) {
                                                                                            Intrinsics.f("recyclerView", recyclerView2);
                                                                                            // canScrollVertically(-1) is true while content
                                                                                            // remains above the visible area, and any newState
                                                                                            // other than 0 means scrolling has not settled.
                                                                                            // Either one keeps the divider shown.
                                                                                            if (recyclerView2.canScrollVertically(-1) || newState != 0) {
                                                                                                c_2 activityFiltersBinding11 = FiltersActivity.this.binding;
                                                                                                if (activityFiltersBinding11 == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                // Visibility 0 is View.VISIBLE, so the divider is
                                                                                                // only set visible when it is not already, and
                                                                                                // repeated scroll events on a shown divider return
                                                                                                // without work.
                                                                                                if (((View) activityFiltersBinding11.g).getVisibility() != 0) {
                                                                                                    c_2 activityFiltersBinding12 = FiltersActivity.this.binding;
                                                                                                    if (activityFiltersBinding12 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    View stickyDiv2 = (View) activityFiltersBinding12.g;
                                                                                                    Intrinsics.e("stickyDiv", stickyDiv2);
                                                                                                    CommonUtilsKt.setVisible(stickyDiv2);
                                                                                                    return;
                                                                                                }
                                                                                                // The divider is already visible, so nothing
                                                                                                // changes.
                                                                                                return;
                                                                                            }
                                                                                            // Only reached when the list is at the top and idle;
                                                                                            // the divider is hidden as gone.
                                                                                            c_2 activityFiltersBinding13 = FiltersActivity.this.binding;
                                                                                            if (activityFiltersBinding13 == null) {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            View stickyDiv3 = (View) activityFiltersBinding13.g;
                                                                                            Intrinsics.e("stickyDiv", stickyDiv3);
                                                                                            CommonUtilsKt.setGone(stickyDiv3);
                                                                                        }
                                                                                    });
                                                                                    c_2 activityFiltersBinding11 = this.binding;
                                                                                    if (activityFiltersBinding11 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ((ShimmerPairBinding) activityFiltersBinding11.f).secondaryShimmer.b();
                                                                                    c_2 activityFiltersBinding12 = this.binding;
                                                                                    if (activityFiltersBinding12 == null) {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    ShimmerFrameLayout root = ((ShimmerPairBinding) activityFiltersBinding12.f).primaryShimmer;
                                                                                    Intrinsics.e("getRoot(...)", root);
                                                                                    CommonUtilsKt.setVisible(root);
                                                                                    // The selection lambda and intent preferences are
                                                                                    // created here and passed to both filters callbacks,
                                                                                    // which share them.
                                                                                    FilterSelectedLambda filterSelectedLambda = new FilterSelectedLambda(this);
                                                                                    IntentPreferences intentPreferences = new IntentPreferences(this);
                                                                                    // The shared SessionManager is created on first use
                                                                                    // and stored in its static field, so later callers
                                                                                    // reuse this instance.
                                                                                    SessionManager sessionManager = SessionManager.instance;
                                                                                    if (sessionManager == null) {
                                                                                        sessionManager = new SessionManager(this);
                                                                                        SessionManager.instance = sessionManager;
                                                                                    }
                                                                                    // The market slug read here is both the only field
                                                                                    // of the request body and a separate argument to the
                                                                                    // response callback.
                                                                                    String marketSlug = sessionManager.getMarketSlug();
                                                                                    ApiClient apiClient = new ApiClient(this, 0L, 6);
                                                                                    apiClient.setEndpoint("v1.0/filters");
                                                                                    // Posts {"market": slug} to v1.0/filters. The error
                                                                                    // callback and the response callback are separate
                                                                                    // objects, and only the response callback also gets
                                                                                    // the preferences and the slug.
                                                                                    apiClient.postJson(ApiRequests.jsonOf("market", marketSlug),
                                                                                            new FiltersErrorCallback(this, filterSelectedLambda),
                                                                                            new FiltersResponseCallback(this, intentPreferences, marketSlug, filterSelectedLambda));
                                                                                    // Returning here skips the two throws below, which
                                                                                    // run only when a required view lookup came back
                                                                                    // null.
                                                                                    return;
                                                                                }
                                                                            }
                                                                            // Reached when stickyDiv or taxonomyHtView is
                                                                            // missing; it jumps to the top-level throw, which
                                                                            // names the view held in i.
                                                                            break missingView;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Only the shimmerLay lookups reach this throw; i1 names the
                                    // missing child and the message uses the shimmer view's
                                    // resources.
                                    throw new NullPointerException("Missing required view with ID: ".concat(viewFindView.getResources().getResourceName(i1)));
                                }
                            }
                        }
                    }
                }
            }
            // Covers every top-level view missing from the root, including the jump from the
            // stickyDiv and taxonomy checks.
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        } catch (Throwable thrown) {
            // Any failure in onCreate is rethrown unchanged, including a checked JSONException
            // from parsing filter_json or putting sort values, without a throws clause on
            // onCreate.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks the button title from the count. Counts above 1 and 0 use show_bracket_results with
     * the number, exactly 1 uses show_bracket_result, and anything negative uses plain
     * show_results. For example, 5 gives the plural form with 5, 1 gives the singular form, and -1
     * gives the form without a number.
     */
    public final void updateResultsTitle(int i) {
        c_2 activityFiltersBinding = this.binding;
        if (activityFiltersBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MCVButton mCVButton = (MCVButton) activityFiltersBinding.c;
        String string = (i > 1 || i == 0) ? getString(R.string.show_bracket_results, new Object[]{Integer.valueOf(i)}) : i == 1 ? getString(R.string.show_bracket_result, new Object[]{Integer.valueOf(i)}) : getString(R.string.show_results);
        Intrinsics.checkNotNull(string);
        mCVButton.setTitle(string);
    }

    @Override
    public final void onBackNavigation() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("from_home_filter_icon")) {
            Intent intent2 = getIntent();
            if (intent2 != null && intent2.getBooleanExtra("from_home_filter_icon", false)) {
                setResult(0);
                finish();
                return;
            }
        }
        super.onBackNavigation();
    }

    @Override
    public final void onDarkModeChanged(boolean isDarkMode) {
        MCVButton mCVButton;
        MCVButton.ButtonStyle buttonStyle;
        if (isDarkMode) {
            c_2 activityFiltersBinding = this.binding;
            if (activityFiltersBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mCVButton = (MCVButton) activityFiltersBinding.c;
            if (mCVButton == null) {
                return;
            } else {
                buttonStyle = MCVButton.ButtonStyle.PRIMARY;
            }
        } else {
            c_2 activityFiltersBinding2 = this.binding;
            if (activityFiltersBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mCVButton = (MCVButton) activityFiltersBinding2.c;
            if (mCVButton == null) {
                return;
            } else {
                buttonStyle = MCVButton.ButtonStyle.DARK;
            }
        }
        mCVButton.setStyle(buttonStyle);
    }

    /**
     * Called from the adapter's change callback. It builds the count request from the adapter's
     * filter parameters and the intent-derived fields, and keeps the new call in pendingRequest.
     */
    public final void requestFilteredCount() {
        try {
            FilterAdapter filterAdapter = this.adapter;
            if (filterAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            JSONObject filterParams = filterAdapter.getFilterParams();
            // A pending call is cancelled unless its j() check returns true. This leaves the
            // newest request as the one expected to set the button title, instead of two calls
            // racing to update it.
            Call<String> call = this.pendingRequest;
            if (call != null && !call.j()) {
                Call<String> call2 = this.pendingRequest;
                if (call2 != null) {
                    call2.cancel();
                }
            }
            // With no adapter filters and no from_fragment flag, the title is reset to the
            // zero-count form and no request is sent. The check runs before keyword, campaign and
            // voucher are added, so those alone never trigger a request here.
            if (filterParams.length() == 0 && !this.fromFragment) {
                updateResultsTitle(0);
                return;
            }
            c_2 activityFiltersBinding = this.binding;
            if (activityFiltersBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MCVButton) activityFiltersBinding.c).startLoading();
            String str = "campaignSlug";
            // Outside offers the generic count endpoint is used. Offers with a campaignSlug extra
            // go to the offer listings, and any other offer goes to the voucher outlets endpoint.
            String endpoint = !this.fromOffer ? "outlet/v1.0/count"
                    : getIntent().hasExtra("campaignSlug") ? "offer/v1.0/outlet/listings"
                    : "vouchers/v1.0/details/managed/outlets";
            ApiClient apiClient = new ApiClient(this, 0L, 6);
            apiClient.setEndpoint(endpoint);
            JSONObject jSONObject = new JSONObject();
            // Keyword, campaign and voucher are written into the object returned by
            // getFilterParams, with campaign and voucher each wrapped as a one-element array. For
            // example, campaign "x" is sent as "campaign": ["x"].
            if (this.searchKeyword.length() > 0) {
                filterParams.put("keyword", this.searchKeyword);
            }
            if (this.selectedCampaign.length() > 0) {
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(this.selectedCampaign);
                filterParams.put("campaign", jSONArray);
            }
            if (this.selectedVoucher.length() > 0) {
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put(this.selectedVoucher);
                filterParams.put("voucher", jSONArray2);
            }
            // The request body has filters and market at the top level; the offer block below adds
            // further keys next to them.
            jSONObject.put("filters", filterParams);
            jSONObject.put("market", getSessionManager().getMarketSlug());
            // For offers, a campaignSlug extra adds campaignSlug. A voucher_id extra instead adds
            // voucherID and the market slug under marketSlug. With neither extra, only offset and
            // limit are added.
            if (this.fromOffer) {
                String stringExtra;
                if (getIntent().hasExtra("campaignSlug")) {
                    stringExtra = getIntent().getStringExtra("campaignSlug");
                    jSONObject.put(str, stringExtra);
                } else if (getIntent().hasExtra("voucher_id")) {
                    jSONObject.put("voucherID", getIntent().getStringExtra("voucher_id"));
                    stringExtra = getSessionManager().getMarketSlug();
                    // str first holds the campaignSlug key name and is switched here, so the
                    // shared put writes the market slug under marketSlug.
                    str = "marketSlug";
                    jSONObject.put(str, stringExtra);
                }
                // Offer requests ask for listings starting at offset 0 with limit 2. The count is
                // still read from outletCount in the response, not from how many items come back.
                jSONObject.put("offset", 0);
                jSONObject.put("limit", 2);
            }
            // The error callback takes four arguments and checks three: the error text, the error
            // tag and the trailing JSON body.
            final class CountErrorCallback extends Lambda implements Function4 {
                @Override
                public final Object invoke(Object errorArg, Object errorTagArg, Object handledArg, Object bodyArg) {
                    String error = (String) errorArg;
                    String errorTag = (String) errorTagArg;
                    boolean booleanValue = (Boolean) handledArg;
                    JSONObject body = (JSONObject) bodyArg;
                    Intrinsics.f("error", error);
                    Intrinsics.f("errorTag", errorTag);
                    Intrinsics.f("<anonymous parameter 3>", body);
                    FiltersActivity activity = FiltersActivity.this;
                    // The loading state is cleared and the title reset to the zero-count form
                    // unless the third argument is true and the tag equals socket_exception_key.
                    // In that single case the button is left loading.
                    if (!booleanValue || !Intrinsics.areEqual(errorTag, activity.getString(R.string.socket_exception_key))) {
                        c_2 activityFiltersBinding2 = activity.binding;
                        if (activityFiltersBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((MCVButton) activityFiltersBinding2.c).stopLoading();
                        activity.updateResultsTitle(0);
                    }
                    return Unit.INSTANCE;
                }

                public CountErrorCallback() {
                    super(4);
                }
            }
            // The success callback receives the parsed response object.
            final class CountResponseCallback extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object responseArg) {
                    JSONObject response = (JSONObject) responseArg;
                    Intrinsics.f("response", response);
                    FiltersActivity activity = FiltersActivity.this;
                    c_2 activityFiltersBinding2 = activity.binding;
                    if (activityFiltersBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MCVButton) activityFiltersBinding2.c).stopLoading();
                    // The count comes from outletCount at the top level when present, otherwise
                    // from outletCount inside the data object, with 0 passed as the fallback. For
                    // example, {"data":{"outletCount":12}} gives 12 and {"outletCount":3} gives 3.
                    activity.updateResultsTitle(JsonUtils.getInt(!response.has("outletCount") ? JsonUtils.getObject("data", response) : response, "outletCount", 0));
                    return Unit.INSTANCE;
                }

                public CountResponseCallback() {
                    super(1);
                }
            }
            // Storing the returned call lets the next invocation cancel it if it is still pending.
            this.pendingRequest = apiClient.postJson(jSONObject, new CountErrorCallback(), new CountResponseCallback());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds the Intent for this screen and passes it to the callback, which decides how to launch
     * it; nothing here starts the activity.
     */
    public static final class Launcher {
        // Set bits of defaultsMask replace the matching arguments with their default values.
        public static void start(Context context, JSONObject filterJSON, boolean fromOffer, Function1 callback, int defaultsMask) {
            int i1 = FiltersActivity.launchCount;
            // Bit 2 replaces filterJSON with an empty object and bit 8 forces fromOffer to false.
            // For example, a mask of 10 sets both, so an empty filter object and a false offer
            // flag are sent whatever the caller passed.
            if ((defaultsMask & 2) != 0) {
                filterJSON = new JSONObject();
            }
            // targetFilterSlugs is always the empty list, with or without bit 4.
            EmptyList targetFilterSlugs = EmptyList.INSTANCE;
            boolean offer = (defaultsMask & 8) != 0 ? false : fromOffer;
            Intrinsics.f("filterJSON", filterJSON);
            Intrinsics.f("targetFilterSlugs", targetFilterSlugs);
            // The new array is always empty, so target_filter_slugs is always the string "[]".
            JSONArray jSONArray = new JSONArray();
            Intent intent = new Intent(context, FiltersActivity.class);
            // filter_json and from_offer are always put, so a screen opened through this path
            // always takes onCreate's filter_json branch and reads from_offer from the extra.
            intent.putExtra("filter_json", filterJSON.toString());
            intent.putExtra("target_filter_slugs", jSONArray.toString());
            intent.putExtra("from_offer", offer);
            // The callback receives the finished Intent; its return value is ignored.
            callback.invoke(intent);
        }
    }
}
