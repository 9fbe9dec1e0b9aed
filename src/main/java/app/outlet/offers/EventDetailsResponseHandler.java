/*
 * Reacts to the end of an event-details load, where a null string means success. A non-null string
 * is shown in an alert whose callback reloads the page. On null, c() is called on the shimmer
 * placeholder, the placeholder is hidden, and the outlet JSON cached in the view model is bound to
 * the fragment. EventDetailsStatusHandler fills that cache before calling this handler.
 */
package app.outlet.offers;

import kotlin.Unit;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.EventDetailsFragment;

import app.common.CommonUtilsKt;
import app.ui.widgets.CustomAlertDialog;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

public final class EventDetailsResponseHandler extends Lambda implements Function1 {
    public final EventDetailsFragment fragment;

    public EventDetailsResponseHandler(EventDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        EventDetailsFragment fragment = this.fragment;
        // Does nothing unless getContext() is non-null and the binding is set, so a response that arrives
        // with no binding is dropped.
        if (fragment.getContext() != null && fragment.binding != null) {
            if (str != null) {
                // The string is used as the dialog message, and EventDetailsRefreshAction's invoke
                // is the callback, so it ends in fragment.reload().
                CustomAlertDialog.CustomAlertFactory.show(fragment.requireContext(), str, null, null, new EventDetailsRefreshAction(fragment)::invoke, 12);
            } else {
                View view = fragment.shimmerLayout;
                if (view != null) {
                    // The lookup can return null, so the c() call and the hiding below are each
                    // guarded separately.
                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) view.findViewById(R.id.shimmerView);
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.c();
                    }
                }
                View view2 = fragment.shimmerLayout;
                if (view2 != null) {
                    CommonUtilsKt.setGone(view2);
                }
                EventDetailsViewModel eventDetailsViewModel = fragment.viewModel;
                // An unset viewModel is not skipped: the handler ends by throwing instead of
                // binding.
                if (eventDetailsViewModel == null) {
                    Intrinsics.l("viewModel");
                    throw null;
                }
                JSONObject jSONObject = eventDetailsViewModel.outletDetail;
                // outletDetail is null when the status handler received a null body, and then
                // nothing is bound.
                if (jSONObject != null) {
                    fragment.bindOutletDetails(jSONObject);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
