/*
 * Shows one venue's menus: a swipeable image gallery with a pager indicator, a three-column grid
 * of menus, and a collapsing header whose title, icon elevation and sticky divider follow the app
 * bar's scroll offset. onCreate reads the outlet arguments into a fragment-scoped view model and
 * builds both adapters once. onCreateView binds the views by hand. onViewCreated syncs outlet data
 * with a VenueDetailsActivity host, attaches the adapters, listeners and clicks, then fills the
 * screen from the outlet JSON. A menu tap opens the menu details destination and a gallery tap
 * opens the image viewer, and both carry the outlet's name and slug.
 */
package com.pelridor.morecravings.ui.singlevenuepage;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.actions.MarketBaseFragment;

import binding.FragmentSingleVenueMenuBinding;

import ad.click.ViewClickDispatcher;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.ImageViewerActivity;
import com.pelridor.morecravings.widgets.IndefinitePagerIndicator;

import app.common.CommonUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.EventLogger;

import app.menu.ClickHandler;
import app.menu.MenuGridAdapter;
import app.menu.MenuGridItem;
import app.menu.OutletMenuViewModel;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;

import app.menus.MenuItemAdapter;
import app.menus.MenuLayoutListener;
import app.menus.VenueStateViewModel;

import app.wishlist.OutletImage;

public final class SingleVenueMenuFragment extends MarketBaseFragment {
    public static final int INITIAL_VALUE = 0;

    /**
     * Non-null only between onCreateView and onDestroyView; the offset listener and
     * FavoriteIconUpdater check it for null, while onViewCreated asserts it.
     */
    public FragmentSingleVenueMenuBinding binding;

    /**
     * Created in onCreate, not with the view, so this adapter and its items outlive a destroyed
     * and rebuilt view and are reattached in onViewCreated.
     */
    public MenuGridAdapter menuGridAdapter;

    /**
     * Assigned in onCreate, and any access before then throws the uninitialized-property
     * exception. In this class searchQuery holds the outlet id, sortKey the slug, selectedIndex
     * the status bar height and selectedId the outlet name.
     */
    public OutletMenuViewModel viewModel;

    /**
     * Also created once in onCreate; the gallery click handler reads its image list from this
     * adapter.
     */
    public MenuItemAdapter imagesAdapter;

    /**
     * -1 means no title height is recorded. The offset listener applies this value only when it is
     * positive (expanded) or larger than the collapsed height (collapsing), so -1 leaves the
     * title's height alone.
     */
    public int collapsedHeight;

    /**
     * One listener instance serves the fragment's whole life: onViewCreated adds it to each new
     * app bar and onDestroyView removes it from the old one.
     */
    public final AppBarLayout.OnOffsetChangedListener appBarOffsetListener;

    public SingleVenueMenuFragment() {
        this.collapsedHeight = -1;
        this.appBarOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
            // All sizes are computed once with dpToPx when the fragment is constructed and reused
            // on every scroll callback.
            public final float expandedToolbarDp = CommonUtilsKt.dpToPx(52);
            public final float collapsedImageDp = CommonUtilsKt.dpToPx(44);
            public final int sideMarginDp = CommonUtilsKt.dpToPx(16);
            public final int collapsedHeightDp = CommonUtilsKt.dpToPx(44);
            public final int maxTitleWidthDp = CommonUtilsKt.dpToPx(96);
            public final int topMarginDp = CommonUtilsKt.dpToPx(20);
            public final float bottomMarginDp = CommonUtilsKt.dpToPx(8);

            @Override
            public final void onOffsetChanged(final AppBarLayout appBarLayout, final int n) {
                Intrinsics.checkNotNullParameter(appBarLayout, "appBarLayout");
                final SingleVenueMenuFragment singleVenueMenuFragment = SingleVenueMenuFragment.this;
                final FragmentSingleVenueMenuBinding binding = singleVenueMenuFragment.binding;
                // Without a binding there are no views to adjust, so the callback returns at once.
                if (binding == null) {
                    return;
                }
                final int measuredHeight = appBarLayout.getMeasuredHeight();
                // Before the app bar is laid out its measured height is 0, which would make the
                // arithmetic below meaningless, so nothing changes until it has a size.
                if (measuredHeight > 0) {
                    final OutletMenuViewModel viewModel = singleVenueMenuFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The offset is 0 when the bar is fully expanded and grows more negative as it
                    // collapses, so measuredHeight + n is the visible height of the bar.
                    // Subtracting the statusbar_height argument leaves the part below the status
                    // bar, e.g. 300 + (-150) - 24 = 126.
                    final int n2 = measuredHeight + n - viewModel.selectedIndex;
                    final int sideMarginDp = this.sideMarginDp;
                    // distance left before the title reaches its collapsed position
                    final float n3 = n2 - sideMarginDp;
                    final float expandedToolbarDp = this.expandedToolbarDp;
                    float elevation = this.bottomMarginDp;
                    final int topMarginDp = this.topMarginDp;
                    final TextView outletNameTV = binding.outletNameTV;
                    // Within the toolbar threshold the title is interpolated by collapse progress;
                    // above it the header counts as expanded and the else branch restores the base
                    // layout.
                    if (n3 <= expandedToolbarDp) {
                        // collapse progress in percent
                        float n6;
                        // At or past the collapsed point progress is clamped to 100. Otherwise it
                        // grows linearly as n3 falls: with a threshold of 52 and an n3 of 26 it is
                        // 100 - 26 / 52 * 100 = 50.
                        if (n3 <= 0.0f) {
                            n6 = 100.0f;
                        }
                        else {
                            n6 = 100.0f - n3 / expandedToolbarDp * 100.0f;
                        }
                        // Once n3 turns negative the top margin grows by the overshoot, e.g. 20 -
                        // (-10) = 30; until then it stays at the base value.
                        final Number topMargin = n3 < 0.0f ? (Number) Float.valueOf(topMarginDp - n3) : Integer.valueOf(topMarginDp);
                        final int n7 = singleVenueMenuFragment.collapsedHeight;
                        final int collapsedHeightDp = this.collapsedHeightDp;
                        float n8;
                        // The height shrinks linearly from collapsedHeight at 0% to the collapsed
                        // height at 100%: with 120 and 44 at 50% it is 50 * 76 / 100 + 44 = 82. A
                        // recorded height at or below the collapsed size gives 0, which the check
                        // further down treats as leave unchanged.
                        if (n7 > collapsedHeightDp) {
                            n8 = (100.0f - n6) * (n7 - collapsedHeightDp) / 100 + collapsedHeightDp;
                        }
                        else {
                            n8 = 0.0f;
                        }
                        final float n9 = 100;
                        // Start and end margins grow from the side margin at 0% to the side margin
                        // plus the image or title width at 100%; at 50% with 44, 96 and 16 they
                        // come to 38 and 64.
                        final float n10 = this.collapsedImageDp * n6 / n9 + sideMarginDp;
                        final float n11 = this.maxTitleWidthDp * n6 / n9 + sideMarginDp;
                        final ViewGroup.LayoutParams layoutParams = outletNameTV.getLayoutParams();
                        ConstraintLayout.LayoutParams layoutParams2;
                        // Margins are changed only when the title sits in a ConstraintLayout; any
                        // other parent leaves its layout untouched.
                        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                            layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                        }
                        else {
                            layoutParams2 = null;
                        }
                        if (layoutParams2 != null) {
                            layoutParams2.setMarginStart((int) n10);
                            layoutParams2.setMarginEnd((int) n11);
                            layoutParams2.topMargin = topMargin.intValue();
                            if (n8 > 0.0f) {
                                layoutParams2.height = (int) n8;
                            }
                            // Setting the params back is what makes the changed margins and height
                            // take effect in a new layout pass.
                            outletNameTV.setLayoutParams(layoutParams2);
                        }
                        // Icon elevation fades from its full value at 0% to zero at 100%, e.g. 8 -
                        // 50 * 8 / 100 = 4 at 50%.
                        elevation -= n6 * elevation / n9;
                    }
                    else {
                        // Expanded: restore the side margins, the base top margin and the recorded
                        // title height, while elevation keeps its full value.
                        final ViewGroup.LayoutParams layoutParams3 = outletNameTV.getLayoutParams();
                        ConstraintLayout.LayoutParams layoutParams4;
                        if (layoutParams3 instanceof ConstraintLayout.LayoutParams) {
                            layoutParams4 = (ConstraintLayout.LayoutParams) layoutParams3;
                        }
                        else {
                            layoutParams4 = null;
                        }
                        if (layoutParams4 != null) {
                            layoutParams4.setMarginStart(sideMarginDp);
                            layoutParams4.setMarginEnd(sideMarginDp);
                            layoutParams4.topMargin = topMarginDp;
                            final int n12 = singleVenueMenuFragment.collapsedHeight;
                            if (n12 > 0) {
                                layoutParams4.height = n12;
                            }
                            outletNameTV.setLayoutParams(layoutParams4);
                        }
                    }
                    // Elevation is applied on every callback, before the visibility checks below,
                    // which may return early.
                    ViewCompat.setElevation(binding.closeIV, elevation);
                    ViewCompat.setElevation(binding.favIV, elevation);
                    ViewCompat.setElevation(binding.shareIV, elevation);
                    final View statusOverlay = binding.statusOverlay;
                    final View stickyDiv = binding.stickyDiv;
                    int n13;
                    // VISIBLE is 0, so these checks toggle the sticky divider and overlay once
                    // each time the collapsed point is crossed; repeated callbacks on the same
                    // side return here and leave maxLines alone.
                    if (n3 <= 0.0f) {
                        if (stickyDiv.getVisibility() == 0) {
                            return;
                        }
                        Intrinsics.checkNotNullExpressionValue(stickyDiv, "stickyDiv");
                        CommonUtilsKt.show(stickyDiv);
                        Intrinsics.checkNotNullExpressionValue(statusOverlay, "statusOverlay");
                        CommonUtilsKt.show(statusOverlay);
                        n13 = 1;
                    }
                    else {
                        if (stickyDiv.getVisibility() != 0) {
                            return;
                        }
                        Intrinsics.checkNotNullExpressionValue(stickyDiv, "stickyDiv");
                        CommonUtilsKt.hide(stickyDiv);
                        // The overlay becomes INVISIBLE (4) and keeps its space, and the expanded
                        // title may use three lines instead of one.
                        statusOverlay.setVisibility(4);
                        n13 = 3;
                    }
                    outletNameTV.setMaxLines(n13);
                }
            }
        };
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // ViewModelProvider(this) scopes the view model to this fragment, so its fields survive
        // configuration changes and are still there when the view is rebuilt.
        final OutletMenuViewModel outletMenuViewModel = this.viewModel = new ViewModelProvider(this).get(OutletMenuViewModel.class);
        final Bundle arguments = this.getArguments();
        // Without arguments the outlet id, slug and status bar height are not set here, and the
        // view model keeps whatever it already holds.
        if (arguments != null) {
            String string;
            if ((string = arguments.getString("outlet_id", "")) == null) {
                string = "";
            }
            outletMenuViewModel.searchQuery = string;
            final OutletMenuViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String string2;
            if ((string2 = arguments.getString("outlet_slug", "")) == null) {
                string2 = "";
            }
            viewModel2.sortKey = string2;
            final OutletMenuViewModel viewModel3 = this.viewModel;
            if (viewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Defaults to -1 when absent; the offset listener subtracts this value from the
            // visible app bar height.
            viewModel3.selectedIndex = arguments.getInt("statusbar_height", -1);
        }
        // Opens the details destination for a tapped menu. It reports the tap to each analytics
        // singleton that exists, then passes on the menu id with this outlet's slug and status bar
        // height, so the next screen gets the same context.
        final class MenuClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(final Object o) {
                try {
                    final MenuGridItem menuItem = (MenuGridItem) o;
                    Intrinsics.checkNotNullParameter(menuItem, "menu");
                    final AnalyticsTracker tracker = AnalyticsTracker.instance;
                    final SingleVenueMenuFragment fragment = SingleVenueMenuFragment.this;
                    if (tracker != null) {
                        final JSONObject properties = new JSONObject();
                        final OutletMenuViewModel viewModel = fragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // selectedId holds the outlet name that onViewCreated read from the outlet
                        // JSON.
                        properties.put("Outlet Name", viewModel.selectedId);
                        properties.put("Menu Name", menuItem.name);
                        tracker.track("Menu_outlet_click", properties);
                    }
                    final EventLogger logger = EventLogger.instance;
                    if (logger != null) {
                        logger.logEvent(null, "Outlet_menu_click");
                    }
                    final Bundle menuArguments = new Bundle();
                    menuArguments.putString("menu_id", menuItem.id);
                    final OutletMenuViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    menuArguments.putString("outlet_slug", viewModel.sortKey);
                    final OutletMenuViewModel viewModel2 = fragment.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The status bar height is passed on unchanged, the same value this fragment
                    // received in its own arguments.
                    menuArguments.putInt("statusbar_height", viewModel2.selectedIndex);
                    MarketBaseFragment.navigateAnimatedBundleDefaults(fragment, R.id.singleVenueMenuDetailsFragment, menuArguments, 4);
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            MenuClickHandler() {
                super(1);
            }

            // Rethrows checked exceptions (such as JSONException) unchanged.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        this.menuGridAdapter = new MenuGridAdapter(this.requireContext(), new MenuClickHandler());
        // Opens the image viewer at the tapped gallery position, passing the adapter's resized
        // image list, the outlet name and the slug.
        final class GalleryClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(final Object o) {
                final int position = ((Number) o).intValue();
                final SingleVenueMenuFragment fragment = SingleVenueMenuFragment.this;
                // A tap that arrives after the fragment detached has no context to launch from, so
                // it is ignored.
                if (fragment.getContext() != null) {
                    final Context context = fragment.requireContext();
                    final MenuItemAdapter imagesAdapter = fragment.imagesAdapter;
                    if (imagesAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                        throw null;
                    }
                    final List<String> imagesForGallery = imagesAdapter.getResizedItems();
                    final OutletMenuViewModel viewModel = fragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    ImageViewerActivity.launch(context, imagesForGallery, position, viewModel.selectedId, viewModel.sortKey);
                }
                return Unit.INSTANCE;
            }

            GalleryClickHandler() {
                super(1);
            }
        }
        this.imagesAdapter = new MenuItemAdapter(this.requireContext(), new GalleryClickHandler());
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false; the returned root is attached by the fragment
        // machinery.
        final View inflate = layoutInflater.inflate(R.layout.fragment_single_venue_menu, viewGroup, false);
        // id always holds the last view looked up, so when a lookup fails the exception below
        // names that view.
        int id = R.id.app_bar;
        final AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar);
        if (appBarLayout != null) {
            id = R.id.closeIV;
            final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.closeIV);
            if (appCompatImageView != null) {
                id = R.id.coordinatorLayout;
                final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(inflate, R.id.coordinatorLayout);
                if (coordinatorLayout != null) {
                    id = R.id.favIV;
                    final AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.favIV);
                    if (appCompatImageView2 != null) {
                        id = R.id.headerHolder;
                        // headerHolder and toolbar_layout are checked for presence but not kept in
                        // the binding.
                        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.headerHolder) != null) {
                            id = R.id.imagesVP;
                            final ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.imagesVP);
                            if (viewPager2 != null) {
                                id = R.id.menuGridRV;
                                final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.menuGridRV);
                                if (recyclerView != null) {
                                    id = R.id.outletNameTV;
                                    final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.outletNameTV);
                                    if (textView != null) {
                                        id = R.id.pagerIndicator;
                                        final IndefinitePagerIndicator indefinitePagerIndicator = (IndefinitePagerIndicator) ViewBindings.findChildViewById(inflate, R.id.pagerIndicator);
                                        if (indefinitePagerIndicator != null) {
                                            id = R.id.shareIV;
                                            final AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.shareIV);
                                            if (appCompatImageView3 != null) {
                                                id = R.id.statusOverlay;
                                                final View statusOverlay = ViewBindings.findChildViewById(inflate, R.id.statusOverlay);
                                                if (statusOverlay != null) {
                                                    id = R.id.stickyDiv;
                                                    final View stickyDiv = ViewBindings.findChildViewById(inflate, R.id.stickyDiv);
                                                    if (stickyDiv != null) {
                                                        id = R.id.toolbar_layout;
                                                        if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(inflate, R.id.toolbar_layout) != null) {
                                                            // The layout's root must be a ConstraintLayout for
                                                            // this cast and for the binding constructor.
                                                            final ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                            this.binding = new FragmentSingleVenueMenuBinding(constraintLayout2, appBarLayout, appCompatImageView, coordinatorLayout, appCompatImageView2, viewPager2, recyclerView, textView, indefinitePagerIndicator, appCompatImageView3, statusOverlay, stickyDiv);
                                                            return constraintLayout2;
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // The listener is detached from the old app bar before the binding is dropped. Otherwise
        // the old app bar would keep the listener, and through it this fragment, while
        // onViewCreated adds the same listener to the next app bar.
        final FragmentSingleVenueMenuBinding binding = this.binding;
        if (binding != null) {
            ((AppBarLayout) binding.headerLayout).removeOnOffsetChangedListener(this.appBarOffsetListener);
        }
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final Context context = this.getContext();
        // When the context asks for tinted icons, the favorite icon gets an SRC_IN filter in the
        // primaryTextMagenta color; a failure here is printed and does not stop the rest of setup.
        if (context != null && CommonUtilsKt.useTintedIcons(context)) {
            try {
                final FragmentSingleVenueMenuBinding binding = this.binding;
                Intrinsics.checkNotNull(binding);
                final ImageView favIV = binding.favIV;
                final Context context1 = this.requireContext();
                favIV.setColorFilter(ContextCompat.getColor(context1, R.color.primaryTextMagenta), PorterDuff.Mode.SRC_IN);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        final FragmentActivity fragmentActivity = this.getActivity();
        VenueDetailsActivity activity;
        // Only a VenueDetailsActivity host takes part in the data sync below; any other host skips
        // it.
        if (fragmentActivity instanceof VenueDetailsActivity) {
            activity = (VenueDetailsActivity) fragmentActivity;
        }
        else {
            activity = null;
        }
        if (activity != null) {
            final OutletMenuViewModel viewModel2 = this.viewModel;
            if (viewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Outlet data is synced both ways. A fresh view model copies the venue JSON and tag
            // list from the activity's view model and builds the OutletImage when that JSON
            // exists. An activity view model that has lost its venue JSON gets this fragment's
            // copy back. If both hold JSON, neither changes.
            if (viewModel2.outletJson == null) {
                final JSONObject venueJson = activity.getVenueViewModel().venueJson;
                viewModel2.outletJson = venueJson;
                if (venueJson != null) {
                    viewModel2.outletImage = new OutletImage(venueJson);
                }
                final OutletMenuViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                viewModel3.categories = activity.getVenueViewModel().tagList;
            }
            else if (activity.getVenueViewModel().venueJson == null) {
                final VenueStateViewModel venueViewModel = activity.getVenueViewModel();
                final OutletMenuViewModel viewModel3 = this.viewModel;
                if (viewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                venueViewModel.venueJson = viewModel3.outletJson;
                final VenueStateViewModel venueViewModel2 = activity.getVenueViewModel();
                final OutletMenuViewModel viewModel4 = this.viewModel;
                if (viewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                venueViewModel2.tagList = viewModel4.categories;
            }
        }
        final FragmentSingleVenueMenuBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        final View stickyDiv = binding2.stickyDiv;
        Intrinsics.checkNotNullExpressionValue(stickyDiv, "stickyDiv");
        // The sticky divider starts hidden, and the offset listener shows it only once the header
        // fully collapses.
        CommonUtilsKt.hide(stickyDiv);
        final FragmentSingleVenueMenuBinding binding3 = this.binding;
        Intrinsics.checkNotNull(binding3);
        // Asks for window insets to be dispatched again to this view's coordinator layout.
        ViewCompat.requestApplyInsets(binding3.coordinatorLayout);
        final FragmentSingleVenueMenuBinding binding4 = this.binding;
        Intrinsics.checkNotNull(binding4);
        final MenuGridAdapter menuGridRVAdapter = this.menuGridAdapter;
        if (menuGridRVAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuGridRVAdapter");
            throw null;
        }
        final RecyclerView menuGridRV = binding4.menuGridRV;
        menuGridRV.setAdapter(menuGridRVAdapter);
        // Menus are laid out three per row.
        menuGridRV.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
        final FragmentSingleVenueMenuBinding binding5 = this.binding;
        Intrinsics.checkNotNull(binding5);
        final MenuItemAdapter imagesAdapter = this.imagesAdapter;
        if (imagesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
            throw null;
        }
        binding5.imagesVP.setAdapter(imagesAdapter);
        final FragmentSingleVenueMenuBinding binding6 = this.binding;
        Intrinsics.checkNotNull(binding6);
        final FragmentSingleVenueMenuBinding binding7 = this.binding;
        Intrinsics.checkNotNull(binding7);
        final ViewPager2 imagesVP = binding7.imagesVP;
        Intrinsics.checkNotNullExpressionValue(imagesVP, "imagesVP");
        // The indicator tracks the pager that now holds the gallery adapter.
        binding6.pagerIndicator.attachTo(imagesVP);
        final FragmentSingleVenueMenuBinding binding8 = this.binding;
        Intrinsics.checkNotNull(binding8);
        ((AppBarLayout) binding8.headerLayout).addOnOffsetChangedListener(this.appBarOffsetListener);
        final FragmentSingleVenueMenuBinding binding9 = this.binding;
        Intrinsics.checkNotNull(binding9);
        binding9.closeIV.setOnClickListener(new ClickHandler(10, this));
        final FragmentSingleVenueMenuBinding binding10 = this.binding;
        Intrinsics.checkNotNull(binding10);
        binding10.favIV.setOnClickListener(new ViewClickDispatcher(3, this));
        final OutletMenuViewModel viewModel5 = this.viewModel;
        if (viewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final JSONObject outletJson = viewModel5.outletJson;
        // Everything below depends on the outlet JSON; without it the name, favorite icon, menu
        // grid and gallery are not filled.
        if (outletJson != null) {
            JsonUtils.getObject(outletJson, "outletImage");
            final OutletMenuViewModel viewModel6 = this.viewModel;
            if (viewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // The outlet name becomes selectedId, which the title, the menu click analytics and
            // the image viewer read; a missing name gives an empty string.
            viewModel6.selectedId = JsonUtils.getString("name", "", outletJson);
            final FragmentSingleVenueMenuBinding binding11 = this.binding;
            Intrinsics.checkNotNull(binding11);
            final OutletMenuViewModel viewModel7 = this.viewModel;
            if (viewModel7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            binding11.outletNameTV.setText(viewModel7.selectedId);
            final FragmentSingleVenueMenuBinding binding12 = this.binding;
            Intrinsics.checkNotNull(binding12);
            // The same choice FavoriteIconUpdater makes: the selected drawable only when a store
            // exists and lists the outlet id.
            final FavoriteOutletStore instance = FavoriteOutletStore.instance;
            int n2;
            if (instance != null) {
                final OutletMenuViewModel viewModel8 = this.viewModel;
                if (viewModel8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                if (instance.isFavorite(viewModel8.searchQuery)) {
                    n2 = R.drawable.ic_fav_selected_24;
                }
                else {
                    n2 = R.drawable.ic_mc_favourite;
                }
            }
            else {
                n2 = R.drawable.ic_mc_favourite;
            }
            binding12.favIV.setImageResource(n2);
            final JSONArray menus = JsonUtils.getArray("menus", outletJson);
            final MenuGridAdapter menuGridRVAdapter2 = this.menuGridAdapter;
            if (menuGridRVAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuGridRVAdapter");
                throw null;
            }
            // The adapter outlives the view, so its old items are cleared first; without this, a
            // rebuilt view would append the menus a second time.
            menuGridRVAdapter2.items.clear();
            menuGridRVAdapter2.notifyDataSetChanged();
            for (int n3 = 0, length = menus.length(); n3 < length; ++n3) {
                final JSONObject menuJson = JsonUtils.getObjectAt(menus, n3);
                final MenuGridAdapter menuGridRVAdapter3 = this.menuGridAdapter;
                if (menuGridRVAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuGridRVAdapter");
                    throw null;
                }
                final OutletMenuViewModel viewModel9 = this.viewModel;
                if (viewModel9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Every menu item shares the view model's single OutletImage.
                menuGridRVAdapter3.items.add(new MenuGridItem(menuJson, viewModel9.outletImage));
            }
            final FragmentSingleVenueMenuBinding binding13 = this.binding;
            Intrinsics.checkNotNull(binding13);
            binding13.outletNameTV.getViewTreeObserver().addOnGlobalLayoutListener(new MenuLayoutListener(this));
            final OutletMenuViewModel viewModel10 = this.viewModel;
            if (viewModel10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            final ArrayList<String> categories = viewModel10.categories;
            if (categories != null) {
                final MenuItemAdapter imagesAdapter2 = this.imagesAdapter;
                if (imagesAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                    throw null;
                }
                // The adapter takes the view model's list object itself, not a copy, so both refer
                // to the same category list.
                imagesAdapter2.items = categories;
                imagesAdapter2.notifyDataSetChanged();
                final MenuItemAdapter imagesAdapter3 = this.imagesAdapter;
                if (imagesAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                    throw null;
                }
                // With one image or none there is nothing to page through, so the indicator is
                // hidden.
                if (imagesAdapter3.items.size() <= 1) {
                    final FragmentSingleVenueMenuBinding binding14 = this.binding;
                    Intrinsics.checkNotNull(binding14);
                    final IndefinitePagerIndicator pagerIndicator = binding14.pagerIndicator;
                    Intrinsics.checkNotNullExpressionValue(pagerIndicator, "pagerIndicator");
                    CommonUtilsKt.hideView(pagerIndicator);
                }
                else {
                    final FragmentSingleVenueMenuBinding binding15 = this.binding;
                    Intrinsics.checkNotNull(binding15);
                    final IndefinitePagerIndicator pagerIndicator2 = binding15.pagerIndicator;
                    Intrinsics.checkNotNullExpressionValue(pagerIndicator2, "pagerIndicator");
                    CommonUtilsKt.show(pagerIndicator2);
                }
                final Bundle arguments = this.getArguments();
                int galleryPosition;
                if (arguments != null) {
                    galleryPosition = arguments.getInt("gallery_position", 0);
                }
                else {
                    galleryPosition = 0;
                }
                // Only positions 1 to size - 1 are applied, and false turns off smooth scrolling:
                // with 5 images, 3 jumps straight there while 5 is ignored.
                if (galleryPosition > 0 && galleryPosition < categories.size()) {
                    final FragmentSingleVenueMenuBinding binding16 = this.binding;
                    Intrinsics.checkNotNull(binding16);
                    binding16.imagesVP.setCurrentItem(galleryPosition, false);
                }
            }
        }
    }
}
