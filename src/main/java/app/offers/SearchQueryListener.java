/*
 * Receives search keywords and passes them to the fragment's applySearchKeyword, but only while
 * the screen has a context and binding and the keyword differs from the current one.
 */
package app.offers;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryListener extends Lambda implements Function1 {
    
    public SearchQueryListener(OfferDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(Object o) {
        final String key = (String) o;
        Intrinsics.checkNotNullParameter(key, "key");
        // Does nothing unless fragment.getContext() and binding are both non-null.
        if (fragment.getContext() != null) {
            if (fragment.binding != null) {
                final OfferDetailsViewModel vm = fragment.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Delivering the current query again does nothing; for example, "" while
                // searchQuery is "" is skipped, so no reload starts.
                if (!Intrinsics.areEqual(vm.searchQuery, key)) {
                    fragment.applySearchKeyword(key);
                }
            }
        }
        return Unit.INSTANCE;
    }
    
    public final OfferDetailsFragment fragment;
}
