/*
 * Handles the result of a rename request made from CreateWishlistDialog. When context, binding and
 * activity are present, it resumes the fragment. It then either shows an error on the dialog's
 * name field or, when a JSON response arrived, dismisses the dialog with a WishlistRenameAction
 * that applies the new name.
 */
package app.wishlist.details;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.databinding.LayoutCreateWishlistDialogBinding;
import app.wishlist.CreateWishlistDialog;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;
import com.pelridor.morecravings.widgets.MCVEditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class WishlistRenameResultAction extends Lambda<Unit> implements Function3<JSONObject, String, Boolean, Unit> {
    public final CreateWishlistDialog dialog;

    public final WishlistDetailsFragment fragment;
    public final String newName;

    public WishlistRenameResultAction(CreateWishlistDialog d, WishlistDetailsFragment f, String n) {
        super(3);
        this.fragment = f;
        this.dialog = d;
        this.newName = n;
    }

    @Override
    public final Unit invoke(JSONObject jSONObject, String str, Boolean bool) {
        // Unboxing throws NullPointerException for a null flag.
        boolean z = bool;
        WishlistDetailsFragment wishlistDetailsFragment = this.fragment;
        if (wishlistDetailsFragment.getContext() != null && wishlistDetailsFragment.binding != null) {
            FragmentActivity fragmentActivity = wishlistDetailsFragment.getActivity();
            if (fragmentActivity != null) {
                wishlistDetailsFragment.unblockAndResume();
                CreateWishlistDialog createWishlistDialog = this.dialog;
                if (str != null) {
                    // A true flag sends the message to a toast and sets an empty string as the
                    // field error. For example, str "Name taken" with a false flag puts that text
                    // on the field instead.
                    if (z) {
                        wishlistDetailsFragment.showShortToast(str);
                        str = "";
                    }
                    LayoutCreateWishlistDialogBinding searchBinding = createWishlistDialog.binding;
                    MCVEditText mCVEditText = searchBinding != null ? searchBinding.nameET : null;
                    if (mCVEditText != null) {
                        mCVEditText.setError(str);
                    }
                } else if (jSONObject != null) {
                    createWishlistDialog.dismiss(new WishlistRenameAction(wishlistDetailsFragment, this.newName, fragmentActivity));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
