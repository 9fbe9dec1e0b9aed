/*
 * Acts as a one-shot global-layout listener: it waits for the outlet view's image view to exist,
 * detaches itself, and records that image's measured size in the SessionManager as the listing
 * image size.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pelridor.morecravings.customviews.OutletView;

import app.session.SessionManager;
import app.session.SetVenueListingImgSize;

import network.JsonUtils;

// Stores the listing image size once the image view has been measured.
public final class ImageSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final OutletView outletView;
    public final SessionManager viewModel;

    public ImageSizeListener(OutletView outletView, SessionManager sessionManager) {
        this.outletView = outletView;
        this.viewModel = sessionManager;
    }

    @Override
    public final void onGlobalLayout() {
        OutletView outletView = this.outletView;
        View imageView = outletView.getImageIV();
        if (imageView == null) {
            return;
        }
        // Removal happens only after the image view is found, so a null image view leaves this
        // listener attached for later layout passes. Once it is removed, a zero width or height is
        // not retried.
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int measuredWidth = imageView.getMeasuredWidth();
        int measuredHeight = imageView.getMeasuredHeight();
        SessionManager sessionManager = this.viewModel;
        sessionManager.getClass();
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return;
        }
        // Width and height are joined by two colons, so 320 by 180 gives "320::180". The string is
        // set on state at once and also handed to a SetVenueListingImgSize job launched on the
        // session scope.
        String str = measuredWidth + "::" + measuredHeight;
        sessionManager.state.listingImgSize = str;
        JsonUtils.launch(sessionManager.scope, null, new SetVenueListingImgSize(sessionManager, str, null), 3);
    }
}
