/*
 * Receives the create-wishlist reply (JSON, error text, flag) and routes it either to the dialog's
 * name field as an error or, on success, to dialog dismissal carrying a CreateWishlistAction.
 * Nothing happens unless the fragment still has a context, a binding and an activity, so a reply
 * that arrives after the screen is gone is dropped, progress hiding included.
 */
package app.wishlist;

import com.pelridor.morecravings.databinding.LayoutCreateWishlistDialogBinding;
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment;
import com.pelridor.morecravings.widgets.MCVEditText;
import org.json.JSONObject;

public final class CreateWishlistResultCallback extends ne.l_2 implements me.q_2 {

    public final WishListFragment fragment;
    public final CreateWishlistDialog dialog;
    public final String name;

    public CreateWishlistResultCallback(CreateWishlistDialog createWishlistDialog, WishListFragment wishListFragment, String string) {
        super(3);
        this.fragment = wishListFragment;
        this.dialog = createWishlistDialog;
        this.name = string;
    }

    @Override
    public final Object h(Object object, Object object2, Object object3) {
        final JSONObject json = (JSONObject) object;
        String error = (String) object2;
        final boolean booleanValue = (Boolean) object3;
        if (this.fragment.getContext() != null && this.fragment.binding != null) {
            final androidx.fragment.app.FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                this.fragment.hideProgress();
                if (error != null) {
                    // With the flag set the message goes to a long toast instead, and the field
                    // error is set to an empty string so the text is not shown in both places.
                    if (booleanValue) {
                        this.fragment.showLongToast(error);
                        error = "";
                    }
                    final LayoutCreateWishlistDialogBinding binding = this.dialog.binding;
                    MCVEditText inputField;
                    if (binding != null) {
                        inputField = binding.nameET;
                    } else {
                        inputField = null;
                    }
                    if (inputField != null) {
                        inputField.setError(error);
                    }
                } else if (json != null) {
                    this.dialog.dismiss(new CreateWishlistAction(this.fragment, json, activity, this.name));
                }
            }
        }
        return ae.m_2.a;
    }
}
