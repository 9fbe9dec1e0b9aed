/*
 * Runs as the follow-up that WishlistRenameResultAction passes to CreateWishlistDialog.dismiss
 * once a rename response arrives with JSON and no error message. It holds the new name and the
 * activity captured at that moment. The analytics event is built before the view model is updated,
 * because it reads the old name and type from the view model; swapping the order would report the
 * new name as the old one. The static WishListFragment.pendingRename passes the id and new name to
 * that fragment.
 */
package app.wishlist.details;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ListBinding;
import app.ui.widgets.ToastView;
import app.session.AnalyticsTracker;
import kotlin.collections.CollectionsKt;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Applies a confirmed rename locally: analytics, view model, title, arguments, the static rename
 * record and a toast. Does nothing when getContext() returns null.
 */
public final class WishlistRenameAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Captured when the action is built and used only for the toast, so the fragment's activity is
     * not looked up again when the action runs.
     */
    public final FragmentActivity activity;
    public final WishlistDetailsFragment fragment;
    public final String newName;

    public WishlistRenameAction(WishlistDetailsFragment f, String n, FragmentActivity a) {
        super(0);
        this.fragment = f;
        this.newName = n;
        this.activity = a;
    }

    @Override
    public final Unit invoke() {
        try {
            WishlistDetailsFragment wishlistDetailsFragment = this.fragment;
            if (wishlistDetailsFragment.getContext() != null) {
                AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                String str = this.newName;
                if (analyticsTracker != null) {
                    JSONObject jSONObject = new JSONObject();
                    WishlistViewModel wishlistViewModel = wishlistDetailsFragment.viewModel;
                    if (wishlistViewModel == null) {
                        Intrinsics.l("viewModel");
                        throw null;
                    }
                    jSONObject.put("Old List Type", Intrinsics.a(wishlistViewModel.nameType, "custom") ? "Pre-existing Custom" : "Pre-existing Suggestion");
                    WishlistViewModel wishlistViewModel2 = wishlistDetailsFragment.viewModel;
                    if (wishlistViewModel2 == null) {
                        Intrinsics.l("viewModel");
                        throw null;
                    }
                    jSONObject.put("Old List Name", wishlistViewModel2.wishlistName);
                    // For example, renaming "Brunch" to "Weekend" records Old List Name "Brunch"
                    // and New List Name "Weekend".
                    jSONObject.put("New List Name", str);
                    analyticsTracker.track("Wishlist_rename", jSONObject);
                }
                WishlistViewModel wishlistViewModel3 = wishlistDetailsFragment.viewModel;
                if (wishlistViewModel3 == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                // From here on the view model holds the new name, and the steps below read it
                // back.
                Intrinsics.f("<set-?>", str);
                wishlistViewModel3.wishlistName = str;
                // The title view is binding.tabView; with no binding, the on-screen title is left
                // unchanged.
                ListBinding listBinding = wishlistDetailsFragment.binding;
                TextView nameTV;
                if (listBinding != null) {
                    nameTV = (TextView) listBinding.tabView;
                } else {
                    nameTV = null;
                }
                if (nameTV != null) {
                    nameTV.setText(str);
                }
                // Failures while rewriting the arguments are printed and ignored, so the rename
                // record and the toast below still happen.
                try {
                    // With a null Bundle the update is skipped; otherwise wishlist_name is
                    // replaced with the new name.
                    Bundle args = wishlistDetailsFragment.y;
                    if (args != null) {
                        args.remove("wishlist_name");
                        args.putString("wishlist_name", str);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String listName = WishListFragment.pendingRemovalId;
                WishlistViewModel wishlistViewModel4 = wishlistDetailsFragment.viewModel;
                if (wishlistViewModel4 == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                // A two-element list holding the id and then the name, for example [id, "Weekend"]
                // after the rename above.
                WishListFragment.pendingRename = CollectionsKt.listOf(new String[]{wishlistViewModel4.wishlistId, wishlistViewModel4.wishlistName});
                // The toast shows the wishlist_renamed string filled with the new name.
                String strW = wishlistDetailsFragment.getString(R.string.wishlist_renamed, str);
                Intrinsics.e("getString(...)", strW);
                Integer icon = R.drawable.ic_rename;
                ToastView.ToastFactory.show(this.activity, strW, icon);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
