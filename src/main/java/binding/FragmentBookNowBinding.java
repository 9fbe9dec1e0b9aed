/*
 * Holds the views of the book-now screen and finds them in an inflated view tree. bind looks up
 * each required view by id in a fixed order, passes them all to the constructor, and sends the
 * root plus the last three (content layout, image and overlay) up to BookNowBinding. Two more
 * views, the app bar and the price range title, are looked up after the binding exists and set on
 * it without any check. A missing required view ends the lookup at once with an exception naming
 * that view's resource id, so no binding is ever half built.
 */
package binding;

import android.view.View;
import com.google.android.material.appbar.AppBarLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.UserActionView;
import com.pelridor.morecravings.widgets.MCVButton;
import databinding.BookNowBinding;

/**
 * The 26 final fields here are the views this screen adds on top of BookNowBinding; each is set
 * once by the constructor and never reassigned.
 */
public class FragmentBookNowBinding extends BookNowBinding {
    public final AppCompatImageView closeIV;
    public final AppCompatImageView favIV;
    public final AppCompatImageView shareIV;
    public final View stickyDiv;
    public final TextView outletNameTV;
    public final TextView locationTV;
    /**
     * The TV suffix notwithstanding, bind casts this view to AppCompatImageView, so the layout
     * must hold an image view under the priceRangeTV id or bind fails with a ClassCastException.
     */
    public final AppCompatImageView priceRangeTV;
    public final TextView infoTV;
    public final ConstraintLayout scrollContentHolder;
    public final UserActionView userActionView;
    public final TextView openingLabel;
    public final LinearLayout timingHolderLL;
    public final View divView1;
    public final TextView paymentLabel;
    public final ConstraintLayout paymentMethodHolder;
    public final AppCompatImageView cashIV;
    public final AppCompatImageView applePayIV;
    public final AppCompatImageView creditCardIV;
    public final AppCompatImageView samsungPayIV;
    public final FragmentContainerView mapFragmentContainerView;
    public final View mapOverlayView;
    public final AppCompatImageView markerIV;
    public final View bookNowBG;
    public final MCVButton bookButton;
    public final MCVButton bookButton2;
    public final ConstraintLayout priceHolder;
    /** Also read by the fragment: the collapsing app bar and the price range title. */
    public AppBarLayout appBar;
    /**
     * Like appBar, not final and not passed to the constructor; bind sets it afterwards from an
     * unchecked lookup, so it is null when the layout lacks the id.
     */
    public TextView priceRangeTitleTV;

    /**
     * Forwards the root and the three shared views to BookNowBinding first, as Java requires the
     * super call to come before any field is set, then stores the 26 screen views in parameter
     * order. appBar and priceRangeTitleTV are left null here.
     */
    public FragmentBookNowBinding(ConstraintLayout rootView, AppCompatImageView closeIV, AppCompatImageView favIV, AppCompatImageView shareIV, View stickyDiv, TextView outletNameTV, TextView locationTV, AppCompatImageView priceRangeTV, TextView infoTV, ConstraintLayout scrollContentHolder, UserActionView userActionView, TextView openingLabel, LinearLayout timingHolderLL, View divView1, TextView paymentLabel, ConstraintLayout paymentMethodHolder, AppCompatImageView cashIV, AppCompatImageView applePayIV, AppCompatImageView creditCardIV, AppCompatImageView samsungPayIV, FragmentContainerView mapFragmentContainerView, View mapOverlayView, AppCompatImageView markerIV, View bookNowBG, MCVButton bookButton, MCVButton bookButton2, ConstraintLayout priceHolder, ConstraintLayout contentLayout, ShapeableImageView imageView, View overlayView) {
        super(rootView, contentLayout, imageView, overlayView);
        this.closeIV = closeIV;
        this.favIV = favIV;
        this.shareIV = shareIV;
        this.stickyDiv = stickyDiv;
        this.outletNameTV = outletNameTV;
        this.locationTV = locationTV;
        this.priceRangeTV = priceRangeTV;
        this.infoTV = infoTV;
        this.scrollContentHolder = scrollContentHolder;
        this.userActionView = userActionView;
        this.openingLabel = openingLabel;
        this.timingHolderLL = timingHolderLL;
        this.divView1 = divView1;
        this.paymentLabel = paymentLabel;
        this.paymentMethodHolder = paymentMethodHolder;
        this.cashIV = cashIV;
        this.applePayIV = applePayIV;
        this.creditCardIV = creditCardIV;
        this.samsungPayIV = samsungPayIV;
        this.mapFragmentContainerView = mapFragmentContainerView;
        this.mapOverlayView = mapOverlayView;
        this.markerIV = markerIV;
        this.bookNowBG = bookNowBG;
        this.bookButton = bookButton;
        this.bookButton2 = bookButton2;
        this.priceHolder = priceHolder;
    }

    /** Looks up the views of the layout; throws naming the first one that is missing. */
    public static FragmentBookNowBinding bind(View rootView) {
        // id always holds the id of the lookup in progress, so after a break it still names the
        // view that was not found and the throw below can report it.
        int id;
        // Labeled block: every failed lookup breaks out to the throw after it, and only a run
        // where all 29 required views are found reaches the return inside it.
        missingId: {
            id = R.id.closeIV;
            // findChildViewById searches the children of rootView and their descendants; the cast
            // assumes the layout declares this id with a compatible type, otherwise a
            // ClassCastException is thrown instead of the missing-view error.
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIV == null) {
                break missingId;
            }
            id = R.id.favIV;
            AppCompatImageView favIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (favIV == null) {
                break missingId;
            }
            id = R.id.shareIV;
            AppCompatImageView shareIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIV == null) {
                break missingId;
            }
            id = R.id.stickyDiv;
            // Plain View lookups need no cast; only their presence is checked.
            View stickyDiv = ViewBindings.findChildViewById(rootView, id);
            if (stickyDiv == null) {
                break missingId;
            }
            id = R.id.outletNameTV;
            TextView outletNameTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (outletNameTV == null) {
                break missingId;
            }
            id = R.id.locationTV;
            TextView locationTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (locationTV == null) {
                break missingId;
            }
            id = R.id.priceRangeTV;
            AppCompatImageView priceRangeTV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (priceRangeTV == null) {
                break missingId;
            }
            id = R.id.infoTV;
            TextView infoTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoTV == null) {
                break missingId;
            }
            id = R.id.scrollContentHolder;
            ConstraintLayout scrollContentHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (scrollContentHolder == null) {
                break missingId;
            }
            id = R.id.userActionView;
            // The cast requires the layout to use the UserActionView custom view under this id.
            UserActionView userActionView = (UserActionView) ViewBindings.findChildViewById(rootView, id);
            if (userActionView == null) {
                break missingId;
            }
            id = R.id.openingLabel;
            TextView openingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (openingLabel == null) {
                break missingId;
            }
            id = R.id.timingHolderLL;
            LinearLayout timingHolderLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timingHolderLL == null) {
                break missingId;
            }
            id = R.id.divView1;
            View divView1 = ViewBindings.findChildViewById(rootView, id);
            if (divView1 == null) {
                break missingId;
            }
            id = R.id.paymentLabel;
            TextView paymentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentLabel == null) {
                break missingId;
            }
            id = R.id.paymentMethodHolder;
            ConstraintLayout paymentMethodHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodHolder == null) {
                break missingId;
            }
            id = R.id.cashIV;
            AppCompatImageView cashIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (cashIV == null) {
                break missingId;
            }
            id = R.id.applePayIV;
            AppCompatImageView applePayIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (applePayIV == null) {
                break missingId;
            }
            id = R.id.creditCardIV;
            AppCompatImageView creditCardIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (creditCardIV == null) {
                break missingId;
            }
            id = R.id.samsungPayIV;
            AppCompatImageView samsungPayIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (samsungPayIV == null) {
                break missingId;
            }
            id = R.id.mapFragmentContainerView;
            // Only the container's presence is checked here; nothing is placed into it by bind.
            FragmentContainerView mapFragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (mapFragmentContainerView == null) {
                break missingId;
            }
            id = R.id.mapOverlayView;
            View mapOverlayView = ViewBindings.findChildViewById(rootView, id);
            if (mapOverlayView == null) {
                break missingId;
            }
            id = R.id.markerIV;
            AppCompatImageView markerIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (markerIV == null) {
                break missingId;
            }
            id = R.id.bookNowBG;
            View bookNowBG = ViewBindings.findChildViewById(rootView, id);
            if (bookNowBG == null) {
                break missingId;
            }
            id = R.id.bookButton;
            // Both book buttons must be MCVButton instances; each is required, so a layout with
            // only one of them fails at bookButton2.
            MCVButton bookButton = (MCVButton) ViewBindings.findChildViewById(rootView, id);
            if (bookButton == null) {
                break missingId;
            }
            id = R.id.bookButton2;
            MCVButton bookButton2 = (MCVButton) ViewBindings.findChildViewById(rootView, id);
            if (bookButton2 == null) {
                break missingId;
            }
            id = R.id.priceHolder;
            ConstraintLayout priceHolder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceHolder == null) {
                break missingId;
            }
            // The last three required views belong to BookNowBinding; they are checked the same
            // way so a missing one also names its id.
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.imageView;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }
            // Casts rootView to ConstraintLayout, so bind must be given the layout's own root and
            // that root must be a ConstraintLayout.
            FragmentBookNowBinding binding = new FragmentBookNowBinding((ConstraintLayout) rootView, closeIV, favIV, shareIV, stickyDiv, outletNameTV, locationTV, priceRangeTV, infoTV, scrollContentHolder, userActionView, openingLabel, timingHolderLL, divView1, paymentLabel, paymentMethodHolder, cashIV, applePayIV, creditCardIV, samsungPayIV, mapFragmentContainerView, mapOverlayView, markerIV, bookNowBG, bookButton, bookButton2, priceHolder, contentLayout, imageView, overlayView);
            // Optional lookups: app_bar and priceRangeTitleTV are not checked, so either field
            // stays null when the layout lacks that id and callers must allow for it.
            binding.appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar);
            binding.priceRangeTitleTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.priceRangeTitleTV);
            return binding;
        }
        // Reached only through a break. getResourceName gives the full package:type/entry name, so
        // a missing shareIV yields com.pelridor.morecravings:id/shareIV in the message.
        String name = rootView.getResources().getResourceName(id);
        // Thrown for the first missing view only; views later in the order are never looked up, so
        // fixing one missing id can surface the next.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
