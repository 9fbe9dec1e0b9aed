/*
 * Holds the views of the voucher details screen as public final fields, all supplied by the caller
 * through the constructor. The class does no lookup, inflation or checks. It does not implement
 * ViewBinding, so it cannot be passed where a ViewBinding is required, and getRoot is an ordinary
 * method.
 */
package app.ui.binding;

import com.google.android.material.appbar.AppBarLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.pelridor.morecravings.widgets.MCVButton;
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView;
import android.widget.TextView;
import android.view.View;

/** View binding built by hand by its fragment: the root and the views it keeps. */
public class VoucherDetailsBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final AppCompatImageView associateDiscountIV;
    public final TextView availableInfoTV;
    /**
     * buttonOverlay, statusOverlay and stickyDiv are typed as plain View, so the constructor
     * accepts any view class for them.
     */
    public final View buttonOverlay;
    public final AppCompatImageView closeIV;
    public final ConstraintLayout contentView;
    public final TextView infoTV;
    public final TextView outOfMarketMsgTV;
    public final TextView outletNameTV;
    public final ProjSilkContentView projSilkActionView;
    public final MCVButton redeemButton;
    public final ConstraintLayout scrollContentHolder;
    public final AppCompatImageView shareIV;
    /**
     * Holds a nested binding object rather than a view; its views are reached through that
     * object's own fields.
     */
    public final PinPadBinding shimmerLayout;
    public final View statusOverlay;
    public final View stickyDiv;
    public final AppCompatImageView termsIV;
    public final TextView termsTV;
    public final TextView validityTV;
    public final LinearLayout viewOutletHolder;
    public final ImageView voucherIV;
    public final ConstraintLayout voucherImageHolder;
    public final TextView voucherNameTV;
    public final TextView voucherTypeTV;

    /**
     * Twenty-five arguments map one to one onto the fields. Eight are TextViews, four
     * AppCompatImageViews and four ConstraintLayouts, so swapping two arguments of one type still
     * compiles and puts the wrong view in a field.
     */
    public VoucherDetailsBinding(ConstraintLayout root, AppBarLayout appBar, AppCompatImageView associateDiscountIV, TextView availableInfoTV, View buttonOverlay, AppCompatImageView closeIV, ConstraintLayout contentView, TextView infoTV, TextView outOfMarketMsgTV, TextView outletNameTV, ProjSilkContentView projSilkActionView, MCVButton redeemButton, ConstraintLayout scrollContentHolder, AppCompatImageView shareIV, PinPadBinding shimmerLayout, View statusOverlay, View stickyDiv, AppCompatImageView termsIV, TextView termsTV, TextView validityTV, LinearLayout viewOutletHolder, ImageView voucherIV, ConstraintLayout voucherImageHolder, TextView voucherNameTV, TextView voucherTypeTV) {
        // Nothing is null-checked, so a null argument reaches its field and fails only when that
        // field is used.
        this.root = root;
        this.appBar = appBar;
        this.associateDiscountIV = associateDiscountIV;
        this.availableInfoTV = availableInfoTV;
        this.buttonOverlay = buttonOverlay;
        this.closeIV = closeIV;
        this.contentView = contentView;
        this.infoTV = infoTV;
        this.outOfMarketMsgTV = outOfMarketMsgTV;
        this.outletNameTV = outletNameTV;
        this.projSilkActionView = projSilkActionView;
        this.redeemButton = redeemButton;
        this.scrollContentHolder = scrollContentHolder;
        this.shareIV = shareIV;
        this.shimmerLayout = shimmerLayout;
        this.statusOverlay = statusOverlay;
        this.stickyDiv = stickyDiv;
        this.termsIV = termsIV;
        this.termsTV = termsTV;
        this.validityTV = validityTV;
        this.viewOutletHolder = viewOutletHolder;
        this.voucherIV = voucherIV;
        this.voucherImageHolder = voucherImageHolder;
        this.voucherNameTV = voucherNameTV;
        this.voucherTypeTV = voucherTypeTV;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
