/*
 * Sets a spacer in the content layout to the combined measured height of the header and the top
 * bar. It runs as a global layout listener on the top bar. It unregisters itself the first time
 * context, binding and contentBinding are all present; until then it stays attached and retries on
 * later layout passes.
 */
package app.offers;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.OfferDetailsBinding;
import app.ui.binding.OfferDetailsBinding2;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    public LayoutHeightListener(OfferDetailsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onGlobalLayout() {
        if (this.fragment.getContext() != null) {
            if (this.fragment.binding != null) {
                if (this.fragment.contentBinding != null) {
                    OfferDetailsBinding2 bindingX = this.fragment.contentBinding;
                    Intrinsics.checkNotNull(bindingX);
                    // Removal happens before the spacer is resized, so the height is set once even
                    // if that change triggers another layout pass.
                    bindingX.topBar.getViewTreeObserver().removeOnGlobalLayoutListener(
                            LayoutHeightListener.this);
                    OfferDetailsBinding binding = this.fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    int tabHeight = binding.header.getMeasuredHeight();
                    OfferDetailsBinding2 bindingX2 = this.fragment.contentBinding;
                    Intrinsics.checkNotNull(bindingX2);
                    int tabIndicatorHeight = bindingX2.topBar.getMeasuredHeight();
                    // For example, a header measured at 200 px and a top bar at 56 px give a
                    // spacer height of 256 px.
                    tabIndicatorHeight += tabHeight;
                    OfferDetailsBinding2 bindingX1 = this.fragment.contentBinding;
                    Intrinsics.checkNotNull(bindingX1);
                    ViewGroup.LayoutParams contentLayoutParams =
                            bindingX1.spacer.getLayoutParams();
                    ConstraintLayout.LayoutParams marginLayoutParams = null;
                    
                    // Only ConstraintLayout params are adjusted; under any other parent the spacer
                    // keeps its height.
                    if (contentLayoutParams instanceof ConstraintLayout.LayoutParams) {
                        marginLayoutParams = (ConstraintLayout.LayoutParams) contentLayoutParams;
                    }
                    
                    if (marginLayoutParams != null) {
                        marginLayoutParams.height = tabIndicatorHeight;
                        OfferDetailsBinding2 bindingX2_1 = this.fragment.contentBinding;
                        Intrinsics.checkNotNull(bindingX2_1);
                        // Reassigning the params is what requests a new layout with the changed
                        // height; changing only the height field would not.
                        bindingX2_1.spacer.setLayoutParams(marginLayoutParams);
                    }
                }
            }
        }
    }
    
    
    public final OfferDetailsFragment fragment;
}
