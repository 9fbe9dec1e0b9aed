/*
 * Sizes the search screen once, after a layout pass has measured the bottom sheet height view. It
 * unregisters itself before doing any other work. It stores the measured height as the map
 * controller's minZoom and passes half of it plus 72 dp to the bottom sheet behaviour. It then
 * sets the map's defaultZoom from the behaviour's fields. binding, mapManager and
 * bottomSheetBehaviour must all be set when the layout pass fires.
 */
package app.search.handlers;

import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import app.common.CommonUtilsKt;
import app.ui.binding.SearchBinding;

public final class SearchLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final SearchScreenActivity activity;

    public SearchLayoutListener(SearchScreenActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout()
    {
        SearchScreenActivity activity = this.activity;
        SearchBinding binding = activity.binding;
        if(binding == null)
        {
            ne.k_2.l("binding");
            throw null;
        }

        // Removing the listener first keeps this a single run; left registered, it would repeat on
        // every later layout change.
        binding.bottomSheetHtView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SearchMapController mapManager = activity.mapManager;
        if(mapManager == null)
        {
            ne.k_2.l("mapManager");
            throw null;
        }

        binding = activity.binding;
        if(binding == null)
        {
            ne.k_2.l("binding");
            throw null;
        }

        // Stored before it is used: the halving below and SearchSheetCallback both read minZoom
        // back from the controller.
        mapManager.minZoom = binding.bottomSheetHtView.getMeasuredHeight();
        BottomSheetBehavior<ConstraintLayout> behaviour = activity.bottomSheetBehaviour;
        if(behaviour == null)
        {
            ne.k_2.l("bottomSheetBehaviour");
            throw null;
        }

        mapManager = activity.mapManager;
        if(mapManager == null)
        {
            ne.k_2.l("mapManager");
            throw null;
        }

        // Example: a measured height of 301 px halves to 150 by integer division, and 72 dp at a
        // density of 2 adds 144, giving 294.
        int halfHeight = mapManager.minZoom / 2;
        behaviour.I(CommonUtilsKt.dpToPx(72) + halfHeight);
        mapManager = activity.mapManager;
        if(mapManager == null)
        {
            ne.k_2.l("mapManager");
            throw null;
        }

        BottomSheetBehavior currentBehaviour = activity.bottomSheetBehaviour;
        if(currentBehaviour == null)
        {
            ne.k_2.l("bottomSheetBehaviour");
            throw null;
        }

        // Set to -1 when the behaviour's y is true, otherwise to its x, read after the call above.
        mapManager.defaultZoom = currentBehaviour.y ? -1 : currentBehaviour.x;
    }
}
