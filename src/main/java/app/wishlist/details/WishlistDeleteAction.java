/*
 * Handles the result of a wishlist delete request, which arrives as a response JSON, an error
 * message and a flag. When the fragment still has a context, a binding and an activity, it first
 * resumes the fragment. It then either shows the error in an alert or finishes the delete with
 * analytics, saving the returned wishlisted outlets to FavoriteOutletStore, a toast, the id
 * recorded in WishListFragment.pendingRemovalId, and closing the details. pendingRemovalId is
 * static state shared with WishListFragment and is written here just before the details close.
 */
package app.wishlist.details;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.session.AnalyticsTracker;
import app.session.FavoriteOutletStore;
import app.ui.widgets.CustomAlertDialog;
import app.ui.widgets.ToastView;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.JsonUtils;

import org.json.JSONObject;

public final class WishlistDeleteAction extends Lambda<Unit> implements Function3<JSONObject, String, Boolean, Unit> {

    public final WishlistDetailsFragment fragment;

    public WishlistDeleteAction(WishlistDetailsFragment f) {
        super(3);
        this.fragment = f;
    }

    @Override
    public final Unit invoke(JSONObject jSONObject, String str, Boolean bool) {
        try {
            // Unboxing makes a null flag throw NullPointerException before any of the checks below
            // run.
            bool.booleanValue();
            final WishlistDetailsFragment wishlistDetailsFragment = this.fragment;
            // Does nothing unless getContext() and viewBinding are non-null and getActivity() returns an activity.
            if (wishlistDetailsFragment.getContext() != null && wishlistDetailsFragment.binding != null) {
                FragmentActivity fragmentActivity = wishlistDetailsFragment.getActivity();
                if (fragmentActivity != null) {
                    // Runs before either branch, so the fragment is resumed on failure and on
                    // success alike.
                    wishlistDetailsFragment.unblockAndResume();
                    if (str != null) {
                        CustomAlertDialog.CustomAlertFactory.show(wishlistDetailsFragment.requireContext(), str, null, null, null, 28);
                    } else {
                        // Analytics is skipped when no tracker instance exists; the delete still
                        // completes.
                        AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                        if (analyticsTracker != null) {
                            JSONObject jSONObject2 = new JSONObject();
                            // A null viewModel ends the whole success path here with an exception,
                            // before the toast and the close.
                            WishlistViewModel wishlistViewModel = wishlistDetailsFragment.viewModel;
                            if (wishlistViewModel == null) {
                                Intrinsics.l("viewModel");
                                throw null;
                            }
                            jSONObject2.put("List Type", Intrinsics.a(wishlistViewModel.nameType, "custom") ? "Pre-existing Custom" : "Pre-existing Suggestion");
                            WishlistViewModel wishlistViewModel2 = wishlistDetailsFragment.viewModel;
                            if (wishlistViewModel2 == null) {
                                Intrinsics.l("viewModel");
                                throw null;
                            }
                            jSONObject2.put(Intrinsics.a(wishlistViewModel2.nameType, "suggestion") ? "Suggested List Name" : "Custom List Name", wishlistViewModel2.wishlistName);
                            analyticsTracker.track("Wishlist_delete", jSONObject2);
                        }
                        // Favorites are refreshed only when a response body came back.
                        // FavoriteOutletStore is created on first use with this fragment's context
                        // and then kept as a shared instance.
                        if (jSONObject != null) {
                            Context contextC0 = wishlistDetailsFragment.requireContext();
                            if (FavoriteOutletStore.instance == null) {
                                FavoriteOutletStore.instance = new FavoriteOutletStore(contextC0);
                            }
                            FavoriteOutletStore store = FavoriteOutletStore.instance;
                            Intrinsics.c(store);
                            // Takes data.wishlistedOutlets from the response and stores it through
                            // saveFavorites.
                            store.saveFavorites(JsonUtils.get("wishlistedOutlets", JsonUtils.getObject("data", jSONObject)));
                        }
                        WishlistViewModel wishlistViewModel3 = wishlistDetailsFragment.viewModel;
                        if (wishlistViewModel3 == null) {
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        // The toast text fills the wishlist_deleted string with the view model's
                        // current wishlistName.
                        String strW = wishlistDetailsFragment.getString(R.string.wishlist_deleted, wishlistViewModel3.wishlistName);
                        Intrinsics.e("getString(...)", strW);
                        ToastView.ToastFactory.show(fragmentActivity, strW, R.drawable.ic_delete_new);
                        String listName = WishListFragment.pendingRemovalId;
                        WishlistViewModel wishlistViewModel4 = wishlistDetailsFragment.viewModel;
                        if (wishlistViewModel4 == null) {
                            Intrinsics.l("viewModel");
                            throw null;
                        }
                        String wishlistId = wishlistViewModel4.wishlistId;
                        Intrinsics.f("<set-?>", wishlistId);
                        // Written before closeDetails, so the id is already stored when the
                        // details close.
                        WishListFragment.pendingRemovalId = wishlistId;
                        wishlistDetailsFragment.closeDetails();
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // A failure partway through leaves the earlier steps done. For example, an exception
            // from put leaves the fragment resumed but the details still open.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
