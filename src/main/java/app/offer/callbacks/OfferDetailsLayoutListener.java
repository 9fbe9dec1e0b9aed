package app.offer.callbacks;

import android.view.ViewTreeObserver;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferDetailsFragment;

import databinding.AvailOfferDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [ViewTreeObserver.OnGlobalLayoutListener] that records the measured height of the offer
 * details content view once it has been laid out.
 *
 * The listener removes itself as soon as it fires, so it runs only once.
 */
public final class OfferDetailsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AvailOfferDetailsFragment fragment;

    public OfferDetailsLayoutListener(AvailOfferDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregister immediately to guarantee single execution
        AvailOfferDetailsBinding binding = fragment.binding;
        // The binding must still be non-null when layout fires, because checkNotNull throws
        // otherwise.
        Intrinsics.checkNotNull(binding);
        binding.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Capture measured height
        AvailOfferDetailsBinding binding2 = fragment.binding;
        Intrinsics.checkNotNull(binding2);
        // The measured height is only meaningful after a layout pass, so it is read here rather
        // than when the fragment is created.
        fragment.headerHeight = binding2.contentView.getMeasuredHeight();
    }
}
