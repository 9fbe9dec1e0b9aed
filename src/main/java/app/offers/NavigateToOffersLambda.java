/*
 * Dismiss action of the error dialog shown by OfferDataCallback. If the fragment's openFromOutside
 * flag is set, it clears the home screen's target id and navigates to the offers destination with
 * a target_tab argument. Otherwise it uses the same back navigation as CancelNavigateLambda, which
 * does nothing at the start destination. Exceptions are not caught here, unlike in
 * NavigateToOffersSafeLambda.
 */
package app.offers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import extensions.FragmentExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import navigation.NavigationHelper;

/**
 * Error dialog action: opens the offers screen when opened from outside, otherwise goes back.
 */
public final class NavigateToOffersLambda extends Lambda implements Function0 {
    public final OfferDetailsFragment fragment;
    public NavigateToOffersLambda(OfferDetailsFragment frag) {
        super(0);
        this.fragment = frag;
    }
    @Override
    public final Object invoke() {
        OfferDetailsFragment frag = this.fragment;
        if (frag.openFromOutside) {
            FragmentActivity activity = frag.getActivity();
            HomeScreenActivity homeScreen = activity instanceof HomeScreenActivity ? (HomeScreenActivity) activity : null;
            if (homeScreen != null) {
                // Only a HomeScreenActivity host has its target id cleared; with any other host
                // this step is skipped and navigation still goes ahead.
                homeScreen.clearTargetId();
            }
            Bundle bundle = new Bundle();
            OfferDetailsViewModel viewModel = this.fragment.viewModel;
            // An unset viewModel throws the uninitialized-property exception instead of navigating
            // with a default tab.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Tab 2 is chosen when hasNoCampaign() returns true and tab 1 otherwise; for example,
            // an offer with no campaign lands on tab 2.
            bundle.putInt("target_tab", (viewModel.hasNoCampaign()) ? 2 : 1);
            Unit unit = Unit.INSTANCE;
            FragmentExtensions.navigate$default(this.fragment, R.id.offersFragment, bundle, null, 4);
        } else if (!NavigationHelper.getNavController(frag).isAtStartDestination()) {
            FragmentActivity activity2 = this.fragment.getActivity();
            BaseActivity baseActivity = activity2 instanceof BaseActivity ? (BaseActivity) activity2 : null;
            if (baseActivity != null) {
                baseActivity.onBackNavigation();
            }
        }
        return Unit.INSTANCE;
    }
}
