/*
 * Shows the signed-in user's wishlists as a paged list and keeps them in a view model tied to the
 * activity, so loaded pages outlive the fragment's view. onCreate gets that view model, the shared
 * FavoriteOutletStore and an adapter wired to reload and item-click actions. onCreateView binds
 * every required view or throws, naming the first one it could not find. onViewCreated first
 * applies edits queued in the static fields to the cached list, then sets up the views; guests get
 * a login stub and no request. Signed-in users see the cached list, or a fetch from page 0 when
 * the cache is empty or the store's initialized flag is set. fetchWishlist is guarded by the view
 * model's isLoading flag and launches a coroutine whose callback hides loading indicators, shows
 * an error toast or the list, and saves favorites.
 */
package com.pelridor.morecravings.ui.home.fragments.wishlist;

import scopes.ViewModelScopes;

import kotlin.Unit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.y0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.MarketBaseFragment;
import app.ui.clicks.ClickHandler;
import app.common.CommonUtilsKt;
import app.ui.binding.RootLayoutBinding;
import databinding.ShimmerBinding;
import app.ui.binding.WishListBinding;
import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;
import app.ui.ClickDispatcher;
import app.wishlist.FetchWishListCall;
import app.wishlist.WishList;
import app.wishlist.WishListAdapter;
import app.wishlist.WishListPageCallback;
import app.wishlist.WishListScrollListener;
import app.wishlist.WishListViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import layouts.ActivityMainBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import network.BuildersKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Fields are filled in lifecycle order: the view model, store and adapter in onCreate, and binding
 * in onCreateView. The fetch callback checks binding for null before it touches any view.
 */
public final class WishListFragment extends MarketBaseFragment {
    public WishListBinding binding;
    public WishListAdapter wishlistAdapter;
    /**
     * Comes from the activity's ViewModelProvider, so its wishlists, page, isLoading and
     * isEndReached fields survive view recreation and are the only paging state this fragment
     * reads.
     */
    public WishListViewModel wishlistViewModel;
    /**
     * The same object as FavoriteOutletStore.instance; after each successful fetch its favorites
     * are written through its SharedPreferences editor.
     */
    public FavoriteOutletStore favOutletManager;
    // Wishlist id to drop from the cached list when the view is created again.
    public static String pendingRemovalId = "";
    // [wishlistId, newName] to apply to the cached list when the view is created again.
    public static List<String> pendingRename = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to requireActivity() returns the same WishListViewModel each time
        // this fragment is created within that activity, which is what lets cached pages be shown
        // without a new request.
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        wishlistViewModel = provider.get(WishListViewModel.class);
        Context context = requireContext();
        // Lazy shared instance: it is built with this fragment's context only if no earlier code
        // set it, and every later fragment reuses that one object.
        if (FavoriteOutletStore.instance == null) {
            FavoriteOutletStore.instance = new FavoriteOutletStore(context);
        }
        FavoriteOutletStore store = FavoriteOutletStore.instance;
        Intrinsics.checkNotNull(store);
        favOutletManager = store;

        // Handed to the adapter as its reload action; it just calls fetchWishlist, whose isLoading
        // guard drops the call while a request is already running.
        final class ReloadAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                WishListFragment.this.fetchWishlist();
                return Unit.INSTANCE;
            }

            public ReloadAction() {
                super(0);
            }
        }
        // Item tap handler. It records an analytics event when a tracker exists, then opens the
        // details destination. Example: nameType "custom" and name "Gifts" give List Type
        // "Pre-existing Custom" plus "Custom List Name" = "Gifts". Any other nameType gives
        // "Pre-existing Suggestion" with "Suggested List Name".
        final class ItemClickHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                try {
                    WishList item = (WishList) o;
                    Intrinsics.checkNotNullParameter("item", item);
                    // Analytics is optional: with no tracker instance the event is skipped, but
                    // navigation below still runs.
                    AnalyticsTracker tracker = AnalyticsTracker.instance;
                    if (tracker != null) {
                        JSONObject properties = new JSONObject();
                        properties.put("List Type",
                                Intrinsics.areEqual(item.nameType, "custom") ? "Pre-existing Custom" : "Pre-existing Suggestion");
                        String listName;
                        String key;
                        // Both branches take item.name; only the property key written at the put
                        // below changes with the list type.
                        if (!Intrinsics.areEqual(item.nameType, "custom")) {
                            listName = item.name;
                            key = "Suggested List Name";
                        } else {
                            listName = item.name;
                            key = "Custom List Name";
                        }
                        properties.put(key, listName);
                        tracker.track("Wishlist_item_click", properties);
                    }
                    // The details screen receives id, name and name type as string extras under
                    // these three keys.
                    Bundle args = new Bundle();
                    args.putString("wishlist_id", item.wishlistId);
                    args.putString("wishlist_name", item.name);
                    args.putString("name_type", item.nameType);
                    WishListFragment.this.navigateTo(R.id.wishlistDetailsFragment, args);
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            public ItemClickHandler() {
                super(1);
            }

            // Rethrows checked exceptions (such as JSONException) without declaring them.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased at run time, so the original throwable is
                // thrown as is; the RuntimeException return type only lets callers write throw
                // sneakyThrow(...).
                throw (T) thrown;
            }
        }
        (wishlistAdapter = new WishListAdapter(requireContext(), new ReloadAction()::invoke)).onItemClick = new ItemClickHandler()::invoke;
    }

    /**
     * Inflates without attaching to the parent, then looks up each required view in a fixed order.
     * missingId is set before each lookup, so a failed lookup leaves it naming the view that was
     * absent. Example: with no createIV, missingId is already R.id.createIV when the check fails,
     * control reaches the final throw, and the message names createIV.
     */
    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, android.view.ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter("inflater", layoutInflater);
        View view = layoutInflater.inflate(R.layout.fragment_wish_list, viewGroup, false);
        int missingId = R.id.appbar;
        missingView: {
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.appbar) != null) {
                missingId = R.id.appbarContentHolder;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.appbarContentHolder) != null) {
                    missingId = R.id.createIV;
                    AppCompatImageView createIV = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            R.id.createIV);
                    if (createIV != null) {
                        missingId = R.id.emptyWishlistLayout;
                        View emptyView = ViewBindings.findChildViewById(view, R.id.emptyWishlistLayout);
                        if (emptyView != null) {
                            // Children of the empty-state layout are tracked in their own variable
                            // and their names are resolved through emptyView, so the message
                            // points inside that layout.
                            int missingEmptyId = R.id.errorIV;
                            if ((ImageView) ViewBindings.findChildViewById(emptyView, R.id.errorIV) != null) {
                                missingEmptyId = R.id.textTV;
                                if ((TextView) ViewBindings.findChildViewById(emptyView, R.id.textTV) != null) {
                                    // The empty-state root must be a ConstraintLayout; any other
                                    // view type fails this cast with ClassCastException.
                                    ConstraintLayout emptyRoot = (ConstraintLayout) emptyView;
                                    RootLayoutBinding emptyBinding = new RootLayoutBinding(emptyRoot);
                                    missingId = R.id.errorSessionOutStub;
                                    ViewStub stub = (ViewStub) ViewBindings.findChildViewById(view,
                                            R.id.errorSessionOutStub);
                                    if (stub != null) {
                                        missingId = R.id.shimmerLayout;
                                        View shimmerView = ViewBindings.findChildViewById(view, R.id.shimmerLayout);
                                        if (shimmerView != null) {
                                            // Each of the four placeholder rows inside the shimmer
                                            // layout must exist. Example: with no shimmerLay3,
                                            // missingShimmerId stays R.id.shimmerLay3 and the
                                            // throw below names it.
                                            int missingShimmerId = R.id.shimmerLay1;
                                            View lay1View = ViewBindings.findChildViewById(shimmerView, R.id.shimmerLay1);
                                            if (lay1View != null) {
                                                ActivityMainBinding lay1 = ActivityMainBinding.bind(lay1View);
                                                missingShimmerId = R.id.shimmerLay2;
                                                View lay2View = ViewBindings.findChildViewById(shimmerView,
                                                        R.id.shimmerLay2);
                                                if (lay2View != null) {
                                                    ActivityMainBinding lay2 = ActivityMainBinding.bind(lay2View);
                                                    missingShimmerId = R.id.shimmerLay3;
                                                    View lay3View = ViewBindings.findChildViewById(shimmerView,
                                                            R.id.shimmerLay3);
                                                    if (lay3View != null) {
                                                        ActivityMainBinding lay3 = ActivityMainBinding.bind(lay3View);
                                                        missingShimmerId = R.id.shimmerLay4;
                                                        View lay4View = ViewBindings.findChildViewById(shimmerView,
                                                                R.id.shimmerLay4);
                                                        if (lay4View != null) {
                                                            ActivityMainBinding lay4 = ActivityMainBinding.bind(lay4View);
                                                            // The shimmer layout's root must be a
                                                            // ShimmerFrameLayout, because fetchWishlist and its
                                                            // callback start, stop and hide it through this
                                                            // binding.
                                                            ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) shimmerView;
                                                            ShimmerBinding shimmerBinding = new ShimmerBinding(shimmerRoot, lay1, lay2, lay3, lay4);
                                                            missingId = R.id.stickyDiv;
                                                            View stickyDiv = ViewBindings.findChildViewById(view,
                                                                    R.id.stickyDiv);
                                                            if (stickyDiv != null) {
                                                                missingId = R.id.wishlistRV;
                                                                RecyclerView wishlistRV = (RecyclerView) ViewBindings.findChildViewById(view,
                                                                        R.id.wishlistRV);
                                                                if (wishlistRV != null) {
                                                                    missingId = R.id.wishlistSRL;
                                                                    SwipeRefreshLayout wishlistSRL = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                                                                            R.id.wishlistSRL);
                                                                    if (wishlistSRL != null) {
                                                                        // binding is assigned only once every required view
                                                                        // has been found, so a non-null binding always holds
                                                                        // all of them.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        binding = new WishListBinding(root, createIV, emptyBinding, stub, shimmerBinding,
                                                                                stickyDiv, wishlistRV, wishlistSRL);
                                                                        return root;
                                                                    }
                                                                }
                                                            }
                                                            // Reached when stickyDiv, wishlistRV or wishlistSRL
                                                            // is absent; missingId already holds that view's id,
                                                            // and the break jumps to the final throw.
                                                            break missingView;
                                                        }
                                                    }
                                                }
                                            }
                                            // Only a missing placeholder row ends here; the row's
                                            // id is resolved through the shimmer view.
                                            throw new NullPointerException("Missing required view with ID: "
                                                    .concat(shimmerView.getResources().getResourceName(missingShimmerId)));
                                        }
                                    }
                                    // Reached when the session-out stub or the shimmer layout is
                                    // absent, with missingId naming it.
                                    break missingView;
                                }
                            }
                            // Only a missing errorIV or textTV inside the empty-state layout ends
                            // here.
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(emptyView.getResources().getResourceName(missingEmptyId)));
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Loads the page stored in the view model. It returns at once while isLoading is true, so
     * overlapping triggers from refresh, scrolling or the adapter start just one request. Within
     * this fragment only onViewCreated clears isLoading, and it does so right before its own
     * fetch.
     */
    public final void fetchWishlist() {
        WishListViewModel wishListViewModel = wishlistViewModel;
        if (wishListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (wishListViewModel.isLoading) {
            return;
        }
        // The shimmer placeholder appears only on a first load with nothing cached. Example: page
        // 0 with an empty list starts the shimmer; page 2, or page 0 with cached items, shows no
        // shimmer.
        if (wishListViewModel.page == 0 && wishListViewModel.wishlists.isEmpty()) {
            WishListBinding wishListBinding = binding;
            Intrinsics.checkNotNull(wishListBinding);
            ((ShimmerFrameLayout) wishListBinding.shimmerLayout.root).startShimmer();
            WishListBinding wishListBinding2 = binding;
            Intrinsics.checkNotNull(wishListBinding2);
            ShimmerFrameLayout root = (ShimmerFrameLayout) wishListBinding2.shimmerLayout.root;
            Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
            CommonUtilsKt.setVisible(root);
        }
        WishListViewModel wishListViewModel2 = wishlistViewModel;
        if (wishListViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The result can arrive after the view is gone. The callback touches no view when getContext() or
        // binding is null, so in that case the favorites are not saved either.
        final class FetchCallback extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object o, Object o1) {
                JSONObject response = (JSONObject) o;
                String error = (String) o1;
                WishListFragment fragment = WishListFragment.this;
                if (fragment.getContext() != null) {
                    WishListBinding currentBinding = fragment.binding;
                    if (currentBinding != null) {
                        // 0 is View.VISIBLE, so the shimmer is stopped and hidden only if this
                        // fetch showed it; for later pages this step does nothing.
                        if (((ShimmerFrameLayout) currentBinding.shimmerLayout.root).getVisibility() == 0) {
                            WishListBinding shimmerBinding = fragment.binding;
                            Intrinsics.checkNotNull(shimmerBinding);
                            ((ShimmerFrameLayout) shimmerBinding.shimmerLayout.root).stopShimmer();
                            WishListBinding shimmerBinding2 = fragment.binding;
                            Intrinsics.checkNotNull(shimmerBinding2);
                            ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) shimmerBinding2.shimmerLayout.root;
                            Intrinsics.checkNotNullExpressionValue("getRoot(...)", shimmerRoot);
                            CommonUtilsKt.setGone(shimmerRoot);
                        }
                        WishListBinding refreshBinding = fragment.binding;
                        Intrinsics.checkNotNull(refreshBinding);
                        // The pull-to-refresh spinner is stopped after every response, whether or
                        // not a refresh gesture started it.
                        refreshBinding.wishlistSRL.setRefreshing(false);
                        // A non-null error string is shown as a toast and leaves the adapter
                        // untouched. Otherwise the list is redrawn from whatever the view model
                        // holds when this callback runs.
                        if (error != null) {
                            fragment.showLongToast(error);
                        } else {
                            fragment.showWishlist();
                            FavoriteOutletStore store = fragment.favOutletManager;
                            if (store == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("favOutletManager");
                                throw null;
                            }
                            // Favorites are saved as their toString form under the store's key;
                            // commit writes synchronously on the calling thread, and its boolean
                            // result is not checked.
                            String favorites = store.getFavorites().toString();
                            String key = store.favoritesKey;
                            SharedPreferences.Editor editor = store.editor;
                            editor.putString(key, favorites);
                            editor.commit();
                        }
                    }
                }
                return Unit.INSTANCE;
            }

            public FetchCallback() {
                super(2);
            }
        }
        FetchCallback callback = new FetchCallback();
        // The flag is set before the launch, so a call arriving while the coroutine runs stops at
        // the guard above.
        wishListViewModel2.isLoading = true;
        // The coroutine is tied to the view model, not the view, which is why the callback
        // re-checks context and binding before using them.
        CoroutineScope scope = ViewModelScopes.getViewModelScope(wishListViewModel2);
        // page and pageSize are read now and passed by value, so changing them after launch does
        // not affect this request.
        int page = wishListViewModel2.page;
        int pageSize = wishListViewModel2.getPageSize();
        // The result reaches FetchCallback through this WishListPageCallback, which also receives
        // the view model.
        WishListPageCallback pageCallback = new WishListPageCallback(wishListViewModel2, callback::invoke);
        BuildersKt.launch(scope, null, new FetchWishListCall(page, pageSize, pageCallback, null), 3);
    }

    /**
     * Passes the view model's own ArrayList to the adapter as a reference, not a copy, so later
     * changes to wishlists reach the adapter's data but are not drawn until the next
     * notifyDataSetChanged. It also sets the empty-state layout from the list size.
     */
    public final void showWishlist() {
        WishListAdapter wishListAdapter = wishlistAdapter;
        if (wishListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        WishListViewModel wishListViewModel = wishlistViewModel;
        if (wishListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        ArrayList dataList = wishListViewModel.wishlists;
        WishListViewModel wishListViewModel2 = wishlistViewModel;
        if (wishListViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // isEndReached becomes the adapter's allLoaded flag, so the adapter knows whether more
        // pages can follow.
        boolean isAllLoaded = wishListViewModel2.isEndReached;
        Intrinsics.checkNotNullParameter("dataList", dataList);
        wishListAdapter.items = dataList;
        wishListAdapter.allLoaded = isAllLoaded;
        // The whole list reference was replaced, so every row is redrawn rather than a range.
        wishListAdapter.notifyDataSetChanged();

        WishListViewModel wishListViewModel3 = wishlistViewModel;
        if (wishListViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Example: zero cached wishlists shows the empty-state layout; one or more hide it.
        if (!wishListViewModel3.wishlists.isEmpty()) {
            WishListBinding wishListBinding = binding;
            Intrinsics.checkNotNull(wishListBinding);
            ConstraintLayout root = wishListBinding.emptyWishlistLayout.rootView;
            Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
            CommonUtilsKt.setGone(root);
        } else {
            WishListBinding wishListBinding2 = binding;
            Intrinsics.checkNotNull(wishListBinding2);
            ConstraintLayout root2 = wishListBinding2.emptyWishlistLayout.rootView;
            Intrinsics.checkNotNullExpressionValue("getRoot(...)", root2);
            CommonUtilsKt.setVisible(root2);
        }
    }

    /**
     * Queued edits are applied to the cached list before any rendering, so showWishlist below
     * already draws the removed or renamed entries. Then the guest or signed-in layout is chosen.
     */
    @Override
    public void onViewCreated(android.view.View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        WishListBinding wishListBinding = binding;
        Intrinsics.checkNotNull(wishListBinding);
        Context context = requireContext();
        wishListBinding.wishlistSRL.setColorSchemeColors(ContextCompat.Api23Impl.getColor(context, R.color.primaryTextMagenta));
        WishListBinding wishListBinding2 = binding;
        Intrinsics.checkNotNull(wishListBinding2);
        wishListBinding2.wishlistSRL.setProgressBackgroundColorSchemeColor(ContextCompat.Api23Impl.getColor(requireContext(), R.color.cardBGColor));
        // Removes only the first entry with that id. The loop breaks right after remove, so the
        // iterator is never advanced over the changed list. The id is reset to "" whether or not a
        // match was found, so it applies once.
        if (pendingRemovalId.length() > 0) {
            WishListViewModel wishListViewModel = wishlistViewModel;
            if (wishListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            String str = pendingRemovalId;
            Intrinsics.checkNotNullParameter("id", str);
            ArrayList wishlists = wishListViewModel.wishlists;
            Iterator it = wishlists.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                WishList next = (WishList) it.next();
                if (Intrinsics.areEqual(next.wishlistId, str)) {
                    wishlists.remove(next);
                    break;
                }
            }
            pendingRemovalId = "";
        }
        List<String> list = pendingRename;
        // The rename is applied only when the list holds exactly [id, name]; a list of any other
        // size is neither applied nor cleared.
        if (list != null && list.size() == 2) {
            WishListViewModel wishListViewModel2 = wishlistViewModel;
            if (wishListViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            List<String> list2 = pendingRename;
            Intrinsics.checkNotNull(list2);
            String str2 = list2.get(0);
            List<String> list3 = pendingRename;
            Intrinsics.checkNotNull(list3);
            String str3 = list3.get(1);
            Intrinsics.checkNotNullParameter("wishlistId", str2);
            Intrinsics.checkNotNullParameter("name", str3);
            ArrayList wishlists2 = wishListViewModel2.wishlists;
            try {
                Iterator it2 = wishlists2.iterator();
                Object found;
                // Finds the first wishlist whose id matches, or leaves found null when the
                // iterator runs out.
                do {
                    if (!it2.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it2.next();
                } while (!Intrinsics.areEqual(((WishList) found).wishlistId, str2));
                WishList wishList = (WishList) found;
                // The renamed entry moves to the front. Example: [A, B, C] with B renamed becomes
                // [A, C] after remove, then [B, A, C] after add(0). If B was the only entry, the
                // list is briefly empty and add appends it, which again puts it first.
                if (wishList != null) {
                    wishList.name = str3;
                    wishlists2.remove(wishList);
                    if (wishlists2.isEmpty()) {
                        wishlists2.add(wishList);
                    } else {
                        wishlists2.add(0, wishList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            pendingRename = null;
        }
        WishListBinding wishListBinding3 = binding;
        Intrinsics.checkNotNull(wishListBinding3);
        android.view.View stickyDiv = wishListBinding3.stickyDiv;
        Intrinsics.checkNotNullExpressionValue("stickyDiv", stickyDiv);
        // The sticky divider and empty-state layout start hidden; showWishlist later decides
        // whether the empty state appears.
        CommonUtilsKt.setGone(stickyDiv);
        WishListBinding wishListBinding4 = binding;
        Intrinsics.checkNotNull(wishListBinding4);
        ConstraintLayout root = wishListBinding4.emptyWishlistLayout.rootView;
        Intrinsics.checkNotNullExpressionValue("getRoot(...)", root);
        CommonUtilsKt.setGone(root);
        WishListBinding wishListBinding5 = binding;
        Intrinsics.checkNotNull(wishListBinding5);
        int color = ContextCompat.Api23Impl.getColor(requireContext(), R.color.primaryTextMagenta);
        SwipeRefreshLayout swipeRefreshLayout = wishListBinding5.wishlistSRL;
        int[] iArr = {color};
        swipeRefreshLayout.setColorSchemeColors(iArr);
        WishListBinding wishListBinding6 = binding;
        Intrinsics.checkNotNull(wishListBinding6);
        // The refresh listener and the create-button and login click handlers each receive this
        // fragment. What they do is defined in those classes.
        wishListBinding6.wishlistSRL.setOnRefreshListener(new y0_2(16, this));
        WishListBinding wishListBinding7 = binding;
        Intrinsics.checkNotNull(wishListBinding7);
        wishListBinding7.createIV.setOnClickListener(new ClickDispatcher(18, this));
        WishListBinding wishListBinding8 = binding;
        Intrinsics.checkNotNull(wishListBinding8);
        WishListAdapter wishListAdapter = wishlistAdapter;
        if (wishListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        wishListBinding8.wishlistRV.setAdapter(wishListAdapter);
        WishListBinding wishListBinding9 = binding;
        Intrinsics.checkNotNull(wishListBinding9);
        // A new scroll listener is added on each view creation, each time to the new RecyclerView,
        // and it holds this fragment.
        wishListBinding9.wishlistRV.addOnScrollListener(new WishListScrollListener(this));
        // Guests see neither the list nor the create button. The session-out stub is inflated into
        // its place, and the method returns before any request is made. Each view creation has a
        // fresh stub, so inflating it once here is allowed.
        if (getSessionManager().isGuest()) {
            WishListBinding wishListBinding10 = binding;
            Intrinsics.checkNotNull(wishListBinding10);
            SwipeRefreshLayout swipeRefreshLayout2 = wishListBinding10.wishlistSRL;
            Intrinsics.checkNotNullExpressionValue("wishlistSRL", swipeRefreshLayout2);
            CommonUtilsKt.setGone(swipeRefreshLayout2);
            WishListBinding wishListBinding11 = binding;
            Intrinsics.checkNotNull(wishListBinding11);
            androidx.appcompat.widget.AppCompatImageView appCompatImageView = wishListBinding11.createIV;
            Intrinsics.checkNotNullExpressionValue("createIV", appCompatImageView);
            CommonUtilsKt.setGone(appCompatImageView);
            WishListBinding wishListBinding12 = binding;
            Intrinsics.checkNotNull(wishListBinding12);
            android.view.View inflate = wishListBinding12.errorSessionOutStub.inflate();
            Intrinsics.checkNotNull(inflate);
            CommonUtilsKt.setVisible(inflate);
            inflate.findViewById(R.id.loginButton).setOnClickListener(new ClickHandler(18, this));
            return;
        }
        WishListBinding wishListBinding13 = binding;
        Intrinsics.checkNotNull(wishListBinding13);
        SwipeRefreshLayout swipeRefreshLayout3 = wishListBinding13.wishlistSRL;
        Intrinsics.checkNotNullExpressionValue("wishlistSRL", swipeRefreshLayout3);
        CommonUtilsKt.setVisible(swipeRefreshLayout3);
        WishListBinding wishListBinding14 = binding;
        Intrinsics.checkNotNull(wishListBinding14);
        androidx.appcompat.widget.AppCompatImageView appCompatImageView2 = wishListBinding14.createIV;
        Intrinsics.checkNotNullExpressionValue("createIV", appCompatImageView2);
        CommonUtilsKt.setVisible(appCompatImageView2);
        WishListViewModel wishListViewModel3 = wishlistViewModel;
        if (wishListViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Cached items are shown at once with no request. Only when
        // FavoriteOutletStore.initialized is true is the flag cleared and a reload started from
        // page 0 with the spinner showing. Because the flag is cleared first, a single visit
        // consumes it.
        if (!wishListViewModel3.wishlists.isEmpty()) {
            showWishlist();
            FavoriteOutletStore favoriteOutletStore = favOutletManager;
            if (favoriteOutletStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favOutletManager");
                throw null;
            }
            if (FavoriteOutletStore.initialized) {
                FavoriteOutletStore.initialized = false;
                WishListBinding wishListBinding15 = binding;
                Intrinsics.checkNotNull(wishListBinding15);
                wishListBinding15.wishlistSRL.setRefreshing(true);
                WishListViewModel wishListViewModel4 = wishlistViewModel;
                if (wishListViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Resetting page, isLoading and isEndReached lets fetchWishlist pass its guard
                // even if an earlier load left isLoading set. The list is not empty, so no shimmer
                // appears, and the old items stay visible until the response arrives.
                wishListViewModel4.page = 0;
                wishListViewModel4.isLoading = false;
                wishListViewModel4.isEndReached = false;
                fetchWishlist();
                return;
            }
            return;
        }
        WishListViewModel wishListViewModel5 = wishlistViewModel;
        if (wishListViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // With nothing cached, paging restarts at 0; since the list is empty, fetchWishlist shows
        // the shimmer for this first load.
        wishListViewModel5.page = 0;
        wishListViewModel5.isLoading = false;
        wishListViewModel5.isEndReached = false;
        fetchWishlist();
    }
}
