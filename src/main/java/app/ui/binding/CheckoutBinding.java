/*
 * Groups the views of one inflated layout so that callers can reach them through final fields
 * instead of looking them up by id. The constructor receives twenty views and stores each one
 * twice: once under a generic name and once under its layout-id name, as the comment above the
 * second field block explains. Each pair of fields therefore points to the same view object, and a
 * change made through either name shows up through the other. Nothing is checked; every argument
 * is stored exactly as it was passed in.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.widgets.MCVButton;

/**
 * Holds the views of an inflated layout, its root included.
 */
public final class CheckoutBinding {
    /**
     * The constructor also stores this view in root, so rootLayout == root always holds.
     */
    public final ConstraintLayout rootLayout;

    public final MCVButton submitButton;

    public final View dividerView;

    public final ConstraintLayout bottomLayout;

    public final AppBarLayout appBar;

    public final AppCompatImageView backIcon;

    public final LinearLayout chipContainer;

    public final AppCompatImageView menuIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final View trailingView;

    public final TextView priceText;

    public final View leadingView;

    public final AppCompatImageView avatarImage;

    public final TextView detailText;

    public final TextView captionText;

    public final ViewStub stubView;

    public final TextView messageText;

    public final ImageView iconImage;

    public final TextView errorText;

    // The event details screen reads the views by their layout ids.
    public final ConstraintLayout root;
    /**
     * Every field in this block is an alias of a generic field declared above. For example,
     * actionButton is the same object as submitButton, and voucherTypeTV is the same object as
     * errorText.
     */
    public final MCVButton actionButton;
    public final View actionOverLay;
    public final AppCompatImageView associateDiscountIV;
    public final AppCompatImageView closeIV;
    public final TextView eventNameTV;
    public final TextView infoTV;
    public final TextView outletNameTV;
    public final TextView scheduleInfoTV;
    public final ViewStub shimmerLayoutViewStub;
    public final View statusOverlay;
    public final View stickyDiv;
    public final AppCompatImageView termsIV;
    public final TextView termsTV;
    public final TextView validityTV;
    public final LinearLayout viewOutletHolder;
    public final ImageView voucherIV;
    public final ConstraintLayout voucherImageHolder;
    public final TextView voucherTypeTV;

    /**
     * The parameter order differs from the order in which the fields are declared, so callers must
     * pass views in the order of this signature. A null argument is stored as null in both the
     * generic field and its alias.
     */
    public CheckoutBinding(ConstraintLayout rootLayout, MCVButton submitButton,
            View dividerView, AppBarLayout appBar, AppCompatImageView backIcon,
            AppCompatImageView menuIcon, TextView titleText, TextView subtitleText,
            TextView priceText, TextView detailText, ViewStub stubView, View trailingView,
            View leadingView, AppCompatImageView avatarImage, TextView captionText,
            TextView messageText, LinearLayout chipContainer, ImageView iconImage,
            ConstraintLayout bottomLayout, TextView errorText) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.dividerView = dividerView;
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.menuIcon = menuIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.stubView = stubView;
        this.trailingView = trailingView;
        this.leadingView = leadingView;
        this.avatarImage = avatarImage;
        this.captionText = captionText;
        this.messageText = messageText;
        this.chipContainer = chipContainer;
        this.iconImage = iconImage;
        this.bottomLayout = bottomLayout;
        this.errorText = errorText;
        // This second block mirrors the first, pairing each alias with a parameter. When adding a
        // view, assign both its generic field and its alias here; each field is final, and one
        // left unassigned stops the class from compiling.
        this.root = rootLayout;
        this.actionButton = submitButton;
        this.actionOverLay = dividerView;
        this.associateDiscountIV = backIcon;
        this.closeIV = menuIcon;
        this.eventNameTV = titleText;
        this.infoTV = subtitleText;
        this.outletNameTV = priceText;
        this.scheduleInfoTV = detailText;
        this.shimmerLayoutViewStub = stubView;
        this.statusOverlay = trailingView;
        this.stickyDiv = leadingView;
        this.termsIV = avatarImage;
        this.termsTV = captionText;
        this.validityTV = messageText;
        this.viewOutletHolder = chipContainer;
        this.voucherIV = iconImage;
        this.voucherImageHolder = bottomLayout;
        this.voucherTypeTV = errorText;
    }

}
