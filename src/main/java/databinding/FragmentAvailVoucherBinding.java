/*
 * Holds the views of the voucher-claim screen: a root ConstraintLayout plus twenty-one child
 * views, set once by the constructor and exposed as final fields. Two of them, claimButton and
 * countTV, are also handed to the MenuBinding superclass, so the same two objects are reachable
 * through these fields and through whatever the superclass keeps. Nothing here looks views up or
 * checks them for null; the caller finds each one and passes it in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.widgets.MCVButton;

public class FragmentAvailVoucherBinding extends app.ui.binding.MenuBinding {
    public final ConstraintLayout rootView;

    public final ImageView addButton;
    public final AppBarLayout appBar;
    public final AppCompatImageView associateDiscountIV;
    public final MCVButton claimButton;
    /**
     * The two Lottie views share a type, so the constructor keeps them only by argument order;
     * swapped arguments swap the fields without any error.
     */
    public final LottieAnimationView claimSuccessAnimeView1;
    public final LottieAnimationView claimSuccessAnimeView2;
    public final ConstraintLayout claimSuccessHolder;
    public final AppCompatImageView closeIV;
    public final TextView countTV;
    public final ImageView deductButton;
    public final View headerHtView;
    public final TextView maxCountTV;
    public final ConstraintLayout nonInstantHolder;
    public final TextView outletNameTV;
    public final View statusOverlay;
    public final View stickyDiv;
    public final TextView validityTV;
    public final ImageView voucherIV;
    public final ConstraintLayout voucherImageHolder;
    public final TextView voucherNameTV;
    public final TextView voucherTypeTV;

    public FragmentAvailVoucherBinding(ConstraintLayout rootView, ImageView addButton, AppBarLayout appBar, AppCompatImageView associateDiscountIV, MCVButton claimButton, LottieAnimationView claimSuccessAnimeView1, LottieAnimationView claimSuccessAnimeView2, ConstraintLayout claimSuccessHolder, AppCompatImageView closeIV, TextView countTV, ImageView deductButton, View headerHtView, TextView maxCountTV, ConstraintLayout nonInstantHolder, TextView outletNameTV, View statusOverlay, View stickyDiv, TextView validityTV, ImageView voucherIV, ConstraintLayout voucherImageHolder, TextView voucherNameTV, TextView voucherTypeTV) {
        // A Java constructor must call its superclass first, so MenuBinding receives these two
        // views before any field of this class is assigned; the same two arguments are then stored
        // again below.
        super(claimButton, countTV);
        this.rootView = rootView;
        this.addButton = addButton;
        this.appBar = appBar;
        this.associateDiscountIV = associateDiscountIV;
        this.claimButton = claimButton;
        this.claimSuccessAnimeView1 = claimSuccessAnimeView1;
        this.claimSuccessAnimeView2 = claimSuccessAnimeView2;
        this.claimSuccessHolder = claimSuccessHolder;
        this.closeIV = closeIV;
        this.countTV = countTV;
        this.deductButton = deductButton;
        this.headerHtView = headerHtView;
        this.maxCountTV = maxCountTV;
        this.nonInstantHolder = nonInstantHolder;
        this.outletNameTV = outletNameTV;
        this.statusOverlay = statusOverlay;
        this.stickyDiv = stickyDiv;
        this.validityTV = validityTV;
        this.voucherIV = voucherIV;
        this.voucherImageHolder = voucherImageHolder;
        this.voucherNameTV = voucherNameTV;
        this.voucherTypeTV = voucherTypeTV;
    }

    /**
     * Returns rootView typed as ConstraintLayout, the type the constructor demands.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
