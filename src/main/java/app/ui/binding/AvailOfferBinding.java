/*
 * Stores the twenty views handed to its constructor, one to one, in final fields. getRoot returns
 * the ConstraintLayout given first. The class does no inflating or view lookup itself; whoever
 * calls the constructor must supply views that match the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.pelridor.morecravings.widgets.MCVButton;

/**
 * View binding of fragment_avail_offer: the root and the views the claim screen uses.
 */
public final class AvailOfferBinding implements ViewBinding {
    /**
     * Also returned by getRoot, so it has to be the layout's top view for the binding to attach
     * correctly.
     */
    public final ConstraintLayout rootView;
    /**
     * addButton and deductButton are typed as plain ImageView, while closeIV and the other images
     * are AppCompatImageView.
     */
    public final ImageView addButton;
    public final View buttonUnderlayView;
    public final MCVButton claimButton;
    /**
     * Two separate Lottie views, each stored under its own name; each must be played or hidden on
     * its own.
     */
    public final LottieAnimationView claimSuccessAnimeView1;
    public final LottieAnimationView claimSuccessAnimeView2;
    public final ConstraintLayout claimSuccessHolder;
    public final AppCompatImageView closeIV;
    public final TextView countTV;
    public final ImageView deductButton;
    public final TextView maxCountTV;
    public final TextView nameTV;
    public final ConstraintLayout nonInstantHolder;
    public final AppCompatImageView offerIV;
    public final TextView offerNameTV;
    public final TextView offerTitleTV;
    public final AppCompatImageView outletIV;
    public final AppCompatImageView outletPlaceholderIV;
    public final View stickyDiv;
    public final TextView validityTV;

    /**
     * Parameters follow the field order. Several share a type, for example offerNameTV and
     * offerTitleTV, so swapping two of them still compiles but binds the wrong view.
     */
    public AvailOfferBinding(ConstraintLayout rootView, ImageView addButton, View buttonUnderlayView,
            MCVButton claimButton, LottieAnimationView claimSuccessAnimeView1,
            LottieAnimationView claimSuccessAnimeView2, ConstraintLayout claimSuccessHolder,
            AppCompatImageView closeIV, TextView countTV, ImageView deductButton, TextView maxCountTV,
            TextView nameTV, ConstraintLayout nonInstantHolder, AppCompatImageView offerIV,
            TextView offerNameTV, TextView offerTitleTV, AppCompatImageView outletIV,
            AppCompatImageView outletPlaceholderIV, View stickyDiv, TextView validityTV) {
        // Each argument is stored as given with no null check, so a missing view fails only when
        // code uses it.
        this.rootView = rootView;
        this.addButton = addButton;
        this.buttonUnderlayView = buttonUnderlayView;
        this.claimButton = claimButton;
        this.claimSuccessAnimeView1 = claimSuccessAnimeView1;
        this.claimSuccessAnimeView2 = claimSuccessAnimeView2;
        this.claimSuccessHolder = claimSuccessHolder;
        this.closeIV = closeIV;
        this.countTV = countTV;
        this.deductButton = deductButton;
        this.maxCountTV = maxCountTV;
        this.nameTV = nameTV;
        this.nonInstantHolder = nonInstantHolder;
        this.offerIV = offerIV;
        this.offerNameTV = offerNameTV;
        this.offerTitleTV = offerTitleTV;
        this.outletIV = outletIV;
        this.outletPlaceholderIV = outletPlaceholderIV;
        this.stickyDiv = stickyDiv;
        this.validityTV = validityTV;
    }

    /**
     * Returns the root as a View. Callers that need ConstraintLayout methods read rootView instead
     * of casting.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
