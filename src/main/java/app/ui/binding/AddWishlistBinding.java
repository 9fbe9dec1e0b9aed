/*
 * Holds the dialog's views for code that reaches them by several names. The constructor takes nine
 * views: the root, the two buttons and six others. It then points nine more fields at those same
 * six objects, so nameEditText, nameET and nameInput are one view.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.pelridor.morecravings.widgets.MCVEditText;

/** View binding of the add-wishlist dialog. */
public final class AddWishlistBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final MCVEditText nameEditText;
    public final AppCompatImageView nameTickIcon;
    public final TextView wishlistName1Text;
    public final AppCompatImageView wishlistName1TickIcon;
    public final TextView wishlistName2Text;
    public final AppCompatImageView wishlistName2TickIcon;
    /**
     * Each field from here down is an alias: nameET and nameInput refer to nameEditText, and
     * nameETTickIV to nameTickIcon.
     */
    public final MCVEditText nameET;
    public final MCVEditText nameInput;
    public final AppCompatImageView nameETTickIV;
    public final TextView wishlistName1TV;
    public final AppCompatImageView wishlistName1TickIV;
    public final TextView wishlistName2TV;
    public final AppCompatImageView wishlistName2TickIV;
    /**
     * Third names for the two wishlist-name texts, the same objects as wishlistName1Text and
     * wishlistName2Text.
     */
    public final TextView wishlistName1View;
    public final TextView wishlistName2View;

    public AddWishlistBinding(FrameLayout rootLayout, AppCompatButton cancelButton, AppCompatButton confirmButton, MCVEditText nameEditText, AppCompatImageView nameTickIcon, TextView wishlistName1Text, AppCompatImageView wishlistName1TickIcon, TextView wishlistName2Text, AppCompatImageView wishlistName2TickIcon) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.nameEditText = nameEditText;
        this.nameTickIcon = nameTickIcon;
        this.wishlistName1Text = wishlistName1Text;
        this.wishlistName1TickIcon = wishlistName1TickIcon;
        this.wishlistName2Text = wishlistName2Text;
        this.wishlistName2TickIcon = wishlistName2TickIcon;
        // The aliases get the constructor arguments themselves, not copies. Text set through
        // nameET therefore shows in nameEditText, and since every field is final, the names never
        // drift apart.
        this.nameET = nameEditText;
        this.nameInput = nameEditText;
        this.nameETTickIV = nameTickIcon;
        this.wishlistName1TV = wishlistName1Text;
        this.wishlistName1TickIV = wishlistName1TickIcon;
        this.wishlistName2TV = wishlistName2Text;
        this.wishlistName2TickIV = wishlistName2TickIcon;
        this.wishlistName1View = wishlistName1Text;
        this.wishlistName2View = wishlistName2Text;
    }

    /**
     * Returns FrameLayout, narrower than ViewBinding's View, so callers get the layout type
     * without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
