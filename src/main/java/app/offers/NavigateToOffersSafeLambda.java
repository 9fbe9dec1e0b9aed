/*
 * Dismiss action of the error dialog shown by VoucherDataCallback, with the same two paths as
 * NavigateToOffersLambda. When the fragment was opened from outside, it opens the offers
 * destination on a computed tab; otherwise it asks to go back when not at the start destination.
 * The whole body sits in a try block. Any Exception, including the uninitialized viewModel
 * exception, is therefore printed and swallowed, and the action returns Unit.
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
 * Navigate to offers (safe variant with try-catch).
 */
public final class NavigateToOffersSafeLambda extends Lambda implements Function0 {
    public final OfferDetailsFragment fragment;
    public NavigateToOffersSafeLambda(OfferDetailsFragment frag) {
        super(0);
        this.fragment = frag;
    }
    @Override
    public final Object invoke() {
        OfferDetailsFragment frag = this.fragment;
        try {
            if (frag.openFromOutside) {
                FragmentActivity activity = frag.getActivity();
                HomeScreenActivity homeScreen = activity instanceof HomeScreenActivity ? (HomeScreenActivity) activity : null;
                if (homeScreen != null) {
                    // Only a HomeScreenActivity host has its target id cleared; other hosts skip
                    // this step.
                    homeScreen.clearTargetId();
                }
                Bundle bundle = new Bundle();
                OfferDetailsViewModel viewModel = this.fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Same tab rule as the other actions: 2 when hasNoCampaign() is true, otherwise 1.
                bundle.putInt("target_tab", (viewModel.hasNoCampaign()) ? 2 : 1);
                Unit unit = Unit.INSTANCE;
                // If navigation fails, control goes to the catch below instead of propagating from
                // the dialog click.
                FragmentExtensions.navigate$default(this.fragment, R.id.offersFragment, bundle, null, 4);
            } else if (!NavigationHelper.getNavController(frag).isAtStartDestination()) {
                FragmentActivity activity2 = this.fragment.getActivity();
                BaseActivity baseActivity = activity2 instanceof BaseActivity ? (BaseActivity) activity2 : null;
                if (baseActivity != null) {
                    baseActivity.onBackNavigation();
                }
            }
        } catch (Exception e) {
            // Only the stack trace is printed; no fallback navigation is tried.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
