/*
 * Restores the app bar's collapsed position once the bar has been laid out. It runs as a global
 * layout listener on the app bar. On the first callback where the fragment still has both a
 * binding and a context, it unregisters itself and replays the saved toolbarOffset in two places:
 * the fragment's offset handler and the bar's CoordinatorLayout behavior. It then schedules a
 * follow-up task on the main thread.
 */
package app.offers;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.binding.OfferDetailsBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarInitListener implements ViewTreeObserver.OnGlobalLayoutListener {
    
    public AppBarInitListener(OfferDetailsFragment fragment) {
        this.fragment = fragment;
    }
    
    
    @Override
    public final void onGlobalLayout() {
        // Returning here without unregistering keeps the listener attached, so a later layout pass
        // can retry once the view and context exist.
        if (this.fragment.binding == null) return;
        if (this.fragment.getContext() == null) return;
        OfferDetailsBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Removing itself before anything else makes the restore run once; otherwise every later
        // layout pass would apply the saved offset again.
        binding.appBar.getViewTreeObserver().removeOnGlobalLayoutListener(
                AppBarInitListener.this);
        OfferDetailsViewModel viewModel = this.fragment.viewModel;
        AppBarLayout.Behavior appBarBehavior = null;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Restores the saved app bar offset.
        if (viewModel.toolbarOffset != 0) {
            // A saved offset of 0 skips both restore steps and leaves the bar where layout placed
            // it.
            OfferDetailsBinding bindingX = this.fragment.binding;
            Intrinsics.checkNotNull(bindingX);
            AppBarLayout appBar = bindingX.appBar;
            Intrinsics.checkNotNullExpressionValue(appBar, "appBar");
            OfferDetailsViewModel viewModelX = this.fragment.viewModel;
            if (viewModelX == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // This is the same handler AppBarOffsetListener calls on real scroll changes, so views
            // that depend on the offset are updated before the bar itself is moved below.
            OfferDetailsFragment.onAppBarOffsetChanged(this.fragment, appBar,
                    viewModelX.toolbarOffset);
            OfferDetailsBinding bindingY = this.fragment.binding;
            Intrinsics.checkNotNull(bindingY);
            View appBarLayout = bindingY.appBar;
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBar");
            OfferDetailsViewModel viewModelY = this.fragment.viewModel;
            if (viewModelY == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            int offset = viewModelY.toolbarOffset;
            
            // The bar is moved only if its layout params are CoordinatorLayout params holding an
            // AppBarLayout.Behavior; any other parent or behavior leaves it in place. A thrown
            // exception is only logged, so the delayed task below is still posted.
            try {
                ViewGroup.LayoutParams layoutParamsX = appBarLayout.getLayoutParams();
                CoordinatorLayout.LayoutParams coordinatorParams = null;
                
                if (layoutParamsX instanceof CoordinatorLayout.LayoutParams) {
                    coordinatorParams = (CoordinatorLayout.LayoutParams) layoutParamsX;
                }
                
                CoordinatorLayout.Behavior<?> behavior = coordinatorParams != null ?
                        coordinatorParams.getBehavior() :
                        null;
                if (behavior instanceof AppBarLayout.Behavior) {
                    appBarBehavior = (AppBarLayout.Behavior) behavior;
                }
                
                if (appBarBehavior != null) {
                    appBarBehavior.setTopAndBottomOffset(offset);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // Posted on the main looper 50 ms later, whether or not an offset was restored; the task
        // is given the fragment.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.i_2(12, this.fragment), 50L);
    }
    
    /**
     * Binding, context and viewModel are read from the fragment on each callback rather than
     * cached here.
     */
    public final OfferDetailsFragment fragment;
}
