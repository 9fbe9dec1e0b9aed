/*
 * Keeps the outlet details screen in step with navigation. Each time the controller reaches a
 * destination, a() reads the destination id and does four things: it toggles overlays and image
 * holders, sets status bar colours, selects the matching tab, and finally dismisses the loading
 * indicator. All of this state lives in the activity and its binding; the listener stores only the
 * activity.
 */
package app.outlet.details;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

import app.common.CommonUtilsKt;

import ne.k_2;

import p1.i_2;
import p1.w_2;

import p8.b_2;

public final class OutletNavListener implements i_2.b_2 {
    public final OutletDetailsActivity activity;

    public OutletNavListener(OutletDetailsActivity outletDetailsActivity) {
        this.activity = outletDetailsActivity;
    }

    @Override
    public final void a(i_2 controller, w_2 destination) {
        int noFlag = OutletDetailsActivity.NO_FLAG;
        OutletDetailsActivity activity = this.activity;
        k_2.f("this$0", activity);
        k_2.f("controller", controller);
        k_2.f("destination", destination);
        // The gallery status overlay shows only on the gallery details destination and is hidden
        // on every other destination.
        if (destination.A == R.id.galleryDetailsFragment) {
            CommonUtilsKt.show(activity.binding.galleryStatusOverlay);
        } else {
            CommonUtilsKt.hide(activity.binding.galleryStatusOverlay);
        }
        int destinationId = destination.A;
        // -1 is opaque white as an ARGB int (0xFFFFFFFF). Elsewhere the bar is collapsed only if
        // it is currently VISIBLE (0), so a bar that is already hidden is left alone.
        if (destinationId == R.id.offerVenueDetailsFragment2 || destinationId == R.id.offerDetailsFragment3) {
            activity.binding.statusBarView.setBackgroundColor(-1);
            CommonUtilsKt.show(activity.binding.statusBarView);
        } else if (activity.binding.statusBarView.getVisibility() == 0) {
            CommonUtilsKt.collapse(activity.binding.statusBarView);
        }
        int currentId = destination.A;
        if (currentId == R.id.availInstantFragment) {
            // -16777216 is 0xFF000000, opaque black, used in dark mode. Destinations other than
            // these two keep the current status bar colour.
            activity.applyStatusBarColor(CommonUtilsKt.isDarkMode(activity) ? -16777216 : -1);
        } else if (currentId == R.id.voucherDetailsFragment) {
            activity.applyStatusBarColor(activity.defaultColor);
        }
        // The voucher image holder shows for these five voucher, event and instant destinations
        // and collapses for any other destination.
        if (b_2.p(new Integer[]{R.id.voucherDetailsFragment, R.id.availVoucherFragment, R.id.eventDetailsFragment, R.id.availInstantFragment, R.id.instantSuccessFragment}).contains(destination.A)) {
            CommonUtilsKt.show((ConstraintLayout) activity.binding.voucherImageHolder);
        } else {
            CommonUtilsKt.collapse((ConstraintLayout) activity.binding.voucherImageHolder);
        }
        // This listener never shows the menu image holder; it only collapses it when a destination
        // other than menu details is reached while it is visible.
        if (destination.A != R.id.menuDetailsFragment && activity.binding.menuImageHolder.getVisibility() == 0) {
            CommonUtilsKt.collapse(activity.binding.menuImageHolder);
        }
        // Destinations not listed here leave the selected tab unchanged.
        switch (destination.A) {
            case R.id.availInstantFragment:
            case R.id.availVoucherFragment:
            case R.id.eventDetailsFragment:
            case R.id.instantSuccessFragment:
            case R.id.outletOffersFragment:
            case R.id.voucherDetailsFragment:
                activity.selectTab(R.id.offersTab);
                break;
            case R.id.bookNowFragment:
                activity.selectTab(R.id.bookNowTab);
                break;
            case R.id.galleryDetailsFragment:
            case R.id.galleryFragment:
                activity.selectTab(R.id.galleryTab);
                break;
            case R.id.menuDetailsFragment:
            case R.id.menuFragment:
                activity.selectTab(R.id.menuTab);
                break;
            case R.id.outletOverviewFragment:
                activity.selectTab(R.id.overviewTab);
                break;
        }
        // Runs on every destination change, after all visibility and colour updates.
        activity.dismissLoading();
    }
}
