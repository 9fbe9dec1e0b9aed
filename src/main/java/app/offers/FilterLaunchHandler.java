/*
 * Completes the intent that opens the filters screen and launches it for a result. The intent is
 * scoped either to a campaign or to a voucher. The outcome is delivered to a FilterResultHandler
 * bound to the same fragment.
 */
package app.offers;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterLaunchHandler extends Lambda implements Function1 {
    
    public FilterLaunchHandler(OfferDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(Object o) {
        final Intent intent = (Intent) o;
        Intrinsics.checkNotNullParameter(intent, "intent");
        final OfferDetailsViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        final OfferDetailsViewModel vm;
        // A non-empty campaignSlug takes priority and is the only id sent; voucher_id is sent only
        // when the slug is empty.
        if (!viewModel.hasNoCampaign()) {
            vm = this.fragment.viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            intent.putExtra("campaignSlug", vm.campaignSlug);
        } else {
            vm = this.fragment.viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            intent.putExtra("voucher_id", vm.voucherId);
        }
        // Results come back through FilterResultHandler, which stores the chosen filters and
        // reloads the list.
        this.fragment.launchForResult(intent, null, new FilterResultHandler(this.fragment));
        return Unit.INSTANCE;
    }
    
    public final OfferDetailsFragment fragment;
}
