/*
 * Holds the views of the offer details content, each set once from the constructor's 27 arguments.
 * Nine more fields are second names for some of those views rather than separate views. Writing
 * through an alias therefore changes the same widget as its first name. Nothing here looks up
 * views; the caller binds the layout and passes the views in, including the shimmer include
 * already wrapped as an OtpFragmentBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.pelridor.morecravings.widgets.MCVSearchET;

/** View binding of the offer details content (inflated from the content ViewStub). */
public final class OfferDetailsBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView associateDiscountIV;
    public final TextView btnViewAllTV;
    public final LinearLayout buttonOpenWeb;
    public final AppCompatImageView campaignIconIV;
    public final TextView campaignValidityTV;
    public final LinearLayout campaignsLL;
    public final HorizontalScrollView campaignsSV;
    public final TextView descTV;
    public final TextView errorTV;
    public final AppCompatImageView filterIV;
    public final TextView filterIndicator;
    public final TextView noVenueMsgTV;
    public final ConstraintLayout noVenuesMsgHolder;
    /**
     * Typed here as an AppCompatImageView, unlike the MCVProgressBar of the same name in
     * SearchBinding.
     */
    public final AppCompatImageView progressIV;
    public final View scrollHeaderView;
    public final MCVSearchET searchET;
    public final ConstraintLayout searchHolder;
    public final AppCompatImageView searchIV;
    public final FrameLayout searchIVHolder;
    /**
     * Held as a binding object, not a view, so the include's inner views are reached through it.
     */
    public final OtpFragmentBinding shimmerLayout;
    public final AppCompatImageView termsIV;
    public final TextView termsTV;
    public final RecyclerView venuesRV;
    public final ConstraintLayout voucherDataHolder;
    public final TextView voucherTypeTV;
    public final TextView voucherValidityTV;
    /**
     * descriptionText and descriptionTV both alias descTV, so all three names reach one TextView.
     */
    public final TextView descriptionText;
    public final TextView descriptionTV;
    /**
     * Alias of noVenueMsgTV. It is distinct from noVenuesMsgHolder, which is a separate
     * ConstraintLayout.
     */
    public final TextView noVenuesMsgTV;
    public final View spacer;
    public final ConstraintLayout topBar;
    public final RecyclerView innerList;
    public final MCVSearchET searchField;
    public final TextView viewAvailableTV;
    /**
     * Alias of shimmerLayout: the same OtpFragmentBinding object under a second name.
     */
    public final OtpFragmentBinding otpBinding;

    /**
     * Stores the arguments in declaration order. The alias assignments that follow copy arguments
     * already passed, so no alias can differ from its source.
     */
    public OfferDetailsBinding2(ConstraintLayout root, AppCompatImageView associateDiscountIV, TextView btnViewAllTV, LinearLayout buttonOpenWeb, AppCompatImageView campaignIconIV, TextView campaignValidityTV, LinearLayout campaignsLL, HorizontalScrollView campaignsSV, TextView descTV, TextView errorTV, AppCompatImageView filterIV, TextView filterIndicator, TextView noVenueMsgTV, ConstraintLayout noVenuesMsgHolder, AppCompatImageView progressIV, View scrollHeaderView, MCVSearchET searchET, ConstraintLayout searchHolder, AppCompatImageView searchIV, FrameLayout searchIVHolder, OtpFragmentBinding shimmerLayout, AppCompatImageView termsIV, TextView termsTV, RecyclerView venuesRV, ConstraintLayout voucherDataHolder, TextView voucherTypeTV, TextView voucherValidityTV) {
        this.root = root;
        this.associateDiscountIV = associateDiscountIV;
        this.btnViewAllTV = btnViewAllTV;
        this.buttonOpenWeb = buttonOpenWeb;
        this.campaignIconIV = campaignIconIV;
        this.campaignValidityTV = campaignValidityTV;
        this.campaignsLL = campaignsLL;
        this.campaignsSV = campaignsSV;
        this.descTV = descTV;
        this.errorTV = errorTV;
        this.filterIV = filterIV;
        this.filterIndicator = filterIndicator;
        this.noVenueMsgTV = noVenueMsgTV;
        this.noVenuesMsgHolder = noVenuesMsgHolder;
        this.progressIV = progressIV;
        this.scrollHeaderView = scrollHeaderView;
        this.searchET = searchET;
        this.searchHolder = searchHolder;
        this.searchIV = searchIV;
        this.searchIVHolder = searchIVHolder;
        this.shimmerLayout = shimmerLayout;
        this.termsIV = termsIV;
        this.termsTV = termsTV;
        this.venuesRV = venuesRV;
        this.voucherDataHolder = voucherDataHolder;
        this.voucherTypeTV = voucherTypeTV;
        this.voucherValidityTV = voucherValidityTV;
        this.descriptionText = descTV;
        this.descriptionTV = descTV;
        this.noVenuesMsgTV = noVenueMsgTV;
        // spacer, topBar, innerList, searchField and viewAvailableTV alias scrollHeaderView,
        // searchHolder, venuesRV, searchET and btnViewAllTV, in that order.
        this.spacer = scrollHeaderView;
        this.topBar = searchHolder;
        this.innerList = venuesRV;
        this.searchField = searchET;
        this.viewAvailableTV = btnViewAllTV;
        this.otpBinding = shimmerLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the content root passed in, typed as ConstraintLayout so callers need no cast.
        return root;
    }
}
