/*
 * Handles two toolbar buttons of the offer details screen with one class, chosen by the action
 * code given at construction. Action 0 asks the hosting activity to navigate back. Every other
 * code opens the filters screen with the view model's current filters, and FilterLaunchHandler
 * completes and launches the intent.
 */
package app.offers;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.filters.FiltersActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ToolbarClickListener implements View.OnClickListener {
    
    public ToolbarClickListener(OfferDetailsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                BaseActivity baseActivity;
                // Back navigation happens only when the host is a BaseActivity; otherwise the
                // click does nothing.
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                } else {
                    baseActivity = null;
                }
                
                if (baseActivity != null) baseActivity.onBackNavigation();
                
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws if the fragment is detached, unlike the back branch, which
                // tolerates a missing activity.
                Context context = fragment.requireContext();
                OfferDetailsViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                JSONObject filters = viewModel.filters;
                FiltersActivity.Launcher.start(context, filters,
                                                    true, new FilterLaunchHandler(fragment), 4);
                
                
                break;
            }
        }
    }
    
    public final int action;
    public final OfferDetailsFragment fragment;
}
