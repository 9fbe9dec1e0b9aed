/*
 * Reacts to the search bottom sheet's movement and state changes. While the sheet slides, onSlide
 * shows or hides the expansion holder near the collapsed end. Near the expanded end it shrinks the
 * search holder's top margin, grows the list's top inset and toggles the sticky divider, and it
 * cross-fades the expanded and collapsed views. When the sheet settles, onStateChanged gives the
 * state to the map controller first, then per state loads listings, refits the map, resets views,
 * or selects the visible venue nearest the selection or camera. Both activity.binding and
 * activity.mapManager must be set before the sheet moves.
 */
package app.search.handlers;

import android.location.Location;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;
import com.pelridor.morecravings.widgets.MCVSearchET;

import java.util.ArrayList;

import app.common.CommonUtilsKt;
import app.ui.binding.SearchBinding;
import network.JsonUtils;

public final class SearchSheetCallback
        extends BottomSheetBehavior.BottomSheetCallback
{
    public final SearchScreenActivity activity;

    /**
     * The dp sizes are converted to pixels once, at construction. Holder height plus margin is the
     * search holder's top margin whenever slideOffset is below 0.89.
     */
    public final int searchHolderHeight = CommonUtilsKt.dpToPx(49);

    public final int searchHolderMargin = CommonUtilsKt.dpToPx(20);

    /**
     * recyclerTopInset is the extra list inset reached at full expansion, on top of the fixed 8
     * dp.
     */
    public final int recyclerTopInset = CommonUtilsKt.dpToPx(12);

    /**
     * Added to half of minZoom to give the collapsed height in onSlide; SearchLayoutListener adds
     * the same 72 dp.
     */
    public final int expandedOffsetPx = CommonUtilsKt.dpToPx(72);

    /**
     * The expansion holder appears once the on-screen part of the collapsed height is at or below
     * this value.
     */
    public final int expandedThresholdPx = CommonUtilsKt.dpToPx(88);

    public SearchSheetCallback(SearchScreenActivity activity)
    {
        this.activity = activity;
    }

    /**
     * slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded), as
     * BottomSheetBehavior reports it. Every layout value is recomputed from the current offset
     * alone, except the sticky divider, which is only changed at offsets of 0.89 and above.
     */
    @Override
    public final void onSlide(View bottomSheet, float slideOffset)
    {
        ne.k_2.f("msg", "Slide offset:: " + slideOffset);
        SearchScreenActivity activity = this.activity;
        SearchMapController mapManager = activity.mapManager;
        if(mapManager == null)
        {
            ne.k_2.l("mapManager");
            throw null;
        }

        // Example: minZoom 300 px, with 72 dp at a density of 2 (144 px), gives 150 + 144 = 294
        // px.
        int collapsedHeight = mapManager.minZoom / 2 + expandedOffsetPx;
        float fadeAlpha = 0.0F;
        SearchBinding binding;
        ConstraintLayout expansionHolder;
        if(slideOffset <= 0.0F)
        {
            // Below collapsed, 1 + slideOffset is the fraction of the collapsed height still on
            // screen. Example: 294 px with an 88 dp threshold of 176 px at density 2 shows the
            // holder once slideOffset reaches about -0.401 or lower.
            if((1.0F + slideOffset) * (float)collapsedHeight <= (float)expandedThresholdPx){
                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }
                // Visibility is compared with View.VISIBLE (0), so the holder is only changed when
                // its state actually differs.
                if(binding.expansionHolder.getVisibility() != 0){
                    binding = activity.binding;
                    if(binding == null)
                    {
                        ne.k_2.l("binding");
                        throw null;
                    }
                    expansionHolder = binding.expansionHolder;
                    ne.k_2.e("expansionHolder", expansionHolder);
                    CommonUtilsKt.setVisible(expansionHolder);
                }
            }
            else
            {
                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }
                if(binding.expansionHolder.getVisibility() == 0)
                {
                    binding = activity.binding;
                    if(binding == null)
                    {
                        ne.k_2.l("binding");
                        throw null;
                    }
                    expansionHolder = binding.expansionHolder;
                    ne.k_2.e("expansionHolder", expansionHolder);
                    CommonUtilsKt.setGone(expansionHolder);
                }
            }
        }
        else
        {
            // Any offset above collapsed hides the expansion holder.
            binding = activity.binding;
            if(binding == null)
            {
                ne.k_2.l("binding");
                throw null;
            }
            if(binding.expansionHolder.getVisibility() == 0)
            {
                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }
                expansionHolder = binding.expansionHolder;
                ne.k_2.e("expansionHolder", expansionHolder);
                CommonUtilsKt.setGone(expansionHolder);
            }
        }

        float holderHeight = (float) searchHolderHeight;
        float holderMargin = (float) searchHolderMargin;
        // These are the values used below 0.89: full holder height plus margin, and no extra list
        // inset.
        float topMargin = holderHeight + holderMargin;
        float listInset;
        if(slideOffset >= 0.89F)
        {
            // Share of the last 11% of the slide that is still left, in percent
            float remaining = (1.0F - slideOffset) * 909.0908F;
            // Example: slideOffset 0.945 gives remaining 0.055 × 909.09 ≈ 50, so the margin is
            // half the holder height plus holderMargin and the inset is half of recyclerTopInset.
            // At 1.0, remaining is 0, the margin is holderMargin alone and the inset is the full
            // recyclerTopInset.
            topMargin = holderHeight * remaining / 100.0F + holderMargin;
            float inset = (float) recyclerTopInset;
            listInset = inset - remaining * inset / 100.0F;
            // The sticky divider shows only when remaining reaches 0, that is at slideOffset 1.0.
            // It is hidden from 0.89 up to just below 1.
            if(remaining <= 0.0F){
                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }
                if(binding.stickyDiv.getVisibility() != 0){
                    binding = activity.binding;
                    if(binding == null)
                    {
                        ne.k_2.l("binding");
                        throw null;
                    }

                    View stickyDiv = binding.stickyDiv;
                    ne.k_2.e("stickyDiv", stickyDiv);
                    CommonUtilsKt.setVisible(stickyDiv);
                }
            }
            else
            {
                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }
                if(binding.stickyDiv.getVisibility() == 0) {
                    binding = activity.binding;
                    if(binding == null) {
                        ne.k_2.l("binding");
                        throw null;
                    }

                    View stickyDiv = binding.stickyDiv;
                    ne.k_2.e("stickyDiv", stickyDiv);
                    CommonUtilsKt.setGone(stickyDiv);
                }
            }
        }
        else
        {
            // Below 0.89 the list gets no extra inset, and the sticky divider keeps whatever
            // visibility it had.
            listInset = 0.0F;
        }

        binding = activity.binding;
        if(binding == null)
        {
            ne.k_2.l("binding");
            throw null;
        }

        ConstraintLayout searchHolder = binding.searchHolder;
        ne.k_2.e("searchHolder", searchHolder);
        // The float margin is truncated to int.
        CommonUtilsKt.setTopMargin(searchHolder, (int)topMargin);
        // The same value, 8 dp plus the inset, becomes both the list's top margin and its top
        // padding.
        int listTop = (int) (listInset + CommonUtilsKt.dpToPx(8));
        binding = activity.binding;
        if(binding == null)
        {
            ne.k_2.l("binding");
            throw null;
        }

        RecyclerView searchRV = binding.searchRV;
        ne.k_2.e("searchRV", searchRV);
        CommonUtilsKt.setTopMargin(searchRV, listTop);
        binding = activity.binding;
        if(binding == null)
        {
            ne.k_2.l("binding");
            throw null;
        }

        View list = binding.searchRV;
        // The bottom padding is kept, and the left and right padding are set to 0.
        list.setPadding(0, listTop, 0, list.getPaddingBottom());
        // fadeAlpha rises linearly from 0 at 0.75 to 1 at 1.0. For example, 0.875 gives (100 -
        // 0.125 × 100 / 0.25) / 100 = 0.5. At or below 0.75 it stays 0.
        if(slideOffset > 0.75F)
            fadeAlpha = (100.0F - (1.0F - slideOffset) * 100.0F / 0.25F) * 1.0F / 100.0F;

        binding = activity.binding;
        if(binding == null)
        {
            ne.k_2.l("binding");
            throw null;
        }

        binding.expandedView.setAlpha(fadeAlpha);
        binding = activity.binding;
        if(binding == null)
        {
            ne.k_2.l("binding");
            throw null;
        }
        // The collapsed view always gets the complementary alpha, so the two alphas sum to 1 at
        // every offset.
        binding.collapsedView.setAlpha(1.0F - fadeAlpha);
    }

    /**
     * Uses the BottomSheetBehavior state constants: 3 expanded, 4 collapsed, 5 hidden, 6 half
     * expanded. Any other state, such as dragging or settling, only updates the map controller and
     * returns.
     */
    @Override
    public final void onStateChanged(View bottomSheet, int state)
    {
        SearchScreenActivity activity = this.activity;
        SearchMapController mapManager = activity.mapManager;
        z6.c_2 nearest = null;
        if(mapManager == null)
        {
            ne.k_2.l("mapManager");
            throw null;
        }

        // The map controller gets every state, including those ignored below, before any
        // branching.
        mapManager.zoomLevel = state;
        mapManager.updateZoom();
        if(state != 3)
        {
            if(state != 4)
            {
                if(state != 5)
                {
                    if(state != 6)
                        return;

                    activity.hideSearchArea();
                    return;
                }

                // Hidden: hides the keyboard, runs any pending callback and shows the shadow
                // before the venue selection below.
                SearchBinding binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }

                MCVSearchET searchET = binding.searchET;
                ne.k_2.e("searchET", searchET);
                CommonUtilsKt.hideKeyboard(searchET);
                kotlin.jvm.functions.Function0 pending = activity.pendingCallback;
                if(pending != null)
                    pending.invoke();

                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }

                View shadow = binding.shadow;
                ne.k_2.e("shadow", shadow);
                CommonUtilsKt.setVisible(shadow);
                // On the first hidden state, sheetExpanded is only set to true and no venue is
                // chosen; each later hidden state goes on to pick the nearest visible marker.
                if(!activity.sheetExpanded)
                {
                    activity.sheetExpanded = true;
                    return;
                }

                SearchMapController mapSource = activity.mapManager;
                if(mapSource == null)
                {
                    ne.k_2.l("mapManager");
                    throw null;
                }

                x6.b_2 map = mapSource.map;
                // Without a map, the whole marker selection is skipped.
                if(map == null)
                    return;

                ArrayList<z6.c_2> visibleMarkers = new ArrayList<>();
                z6.e_2 region = map.d().e();
                ne.k_2.e("getVisibleRegion(...)", region);
                LatLng farLeft = region.v;
                ne.k_2.e("farLeft", farLeft);
                LatLng farRight = region.w;
                ne.k_2.e("farRight", farRight);
                LatLng nearRight = region.u;
                ne.k_2.e("nearRight", nearRight);
                LatLng nearLeft = region.t;
                ne.k_2.e("nearLeft", nearLeft);
                // The four visible-region corners are passed to p8.b_2.a in this order, and its
                // result is the area each marker is tested against.
                LatLng[] corners = new LatLng[4];
                corners[0] = farLeft;
                corners[1] = farRight;
                corners[2] = nearRight;
                corners[3] = nearLeft;
                ArrayList visibleArea = p8.b_2.a(corners);
                SearchMapController markerSource = activity.mapManager;
                if(markerSource == null)
                {
                    ne.k_2.l("mapManager");
                    throw null;
                }

                for(z6.c_2 marker : markerSource.markers)
                {
                    if(JsonUtils.isInsidePolygon(marker.b(), visibleArea))
                        visibleMarkers.add(marker);
                }

                SearchMapController selectionSource = activity.mapManager;
                if(selectionSource == null)
                {
                    ne.k_2.l("mapManager");
                    throw null;
                }

                z6.c_2 selected = selectionSource.selectedMarker;
                LatLng center;
                if(selected != null)
                    center = selected.b();
                else
                    center = null;

                // A selected marker outside the visible area is ignored, so distances are measured
                // from the camera target instead.
                if(center != null && !JsonUtils.isInsidePolygon(center, visibleArea))
                    center = null;

                // Without a visible selection, distances are measured from the camera target
                if(center == null)
                {
                    CameraPosition position;
                    try
                    {
                        if(false)
                            throw (RemoteException) null;
                        position = map.a.c0();
                    }
                    catch(RemoteException e)
                    {
                        // A RemoteException while reading the camera position is rethrown wrapped
                        // in ae.c_2.
                        throw new ae.c_2(e);
                    }
                    center = position.target;
                    ne.k_2.e("target", center);
                }

                // Distances come from Location.distanceTo, in metres. Only a strictly smaller
                // distance replaces the current best, so ties keep the first marker found. With no
                // visible markers, nearest stays null and nothing is selected.
                float minDistance = Float.POSITIVE_INFINITY;
                for(z6.c_2 marker : visibleMarkers)
                {
                    Location markerLocation = new Location("gps");
                    markerLocation.setLatitude(marker.b().latitude);
                    markerLocation.setLongitude(marker.b().longitude);
                    Location centerLocation = new Location("gps");
                    centerLocation.setLatitude(center.latitude);
                    centerLocation.setLongitude(center.longitude);
                    float distance = markerLocation.distanceTo(centerLocation);
                    if(distance < minDistance)
                    {
                        nearest = marker;
                        minDistance = distance;
                    }

                }

                if(nearest != null)
                {
                    String id = nearest.a();
                    ne.k_2.e("getId(...)", id);
                    LatLng markerPosition = nearest.b();
                    ne.k_2.e("getPosition(...)", markerPosition);
                    // If the selected marker is among the visible markers, its distance is 0, so
                    // it is selected again.
                    activity.selectVenue(id, markerPosition, true);
                }
            }
            else
            {
                // Collapsed: unlike the expanded state, this branch reloads listings, hides the
                // keyboard, shows the shadow and may show the search area.
                activity.loadListings(true);
                SearchBinding binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }

                RecyclerView outletHRRV = binding.outletHRRV;
                ne.k_2.e("outletHRRV", outletHRRV);
                CommonUtilsKt.setGone(outletHRRV);
                SearchMapController sheetSource = activity.mapManager;
                if(sheetSource == null)
                {
                    ne.k_2.l("mapManager");
                    throw null;
                }

                // The map is refitted to the venues only while the controller's sheetShown is
                // true.
                if(sheetSource.sheetShown)
                    activity.fitMapToVenues();

                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }

                ConstraintLayout expansionHolder = binding.expansionHolder;
                ne.k_2.e("expansionHolder", expansionHolder);
                CommonUtilsKt.setGone(expansionHolder);
                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }

                TextView messageTV = binding.messageTV;
                // messageTV is the only view here checked for null; its text is cleared only when
                // the view exists.
                if(messageTV != null)
                    messageTV.setText("");

                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }

                MCVSearchET searchET = binding.searchET;
                ne.k_2.e("searchET", searchET);
                CommonUtilsKt.hideKeyboard(searchET);
                binding = activity.binding;
                if(binding == null)
                {
                    ne.k_2.l("binding");
                    throw null;
                }

                View shadow = binding.shadow;
                ne.k_2.e("shadow", shadow);
                CommonUtilsKt.setVisible(shadow);
                SearchMapController areaSource = activity.mapManager;
                if(areaSource == null)
                {
                    ne.k_2.l("mapManager");
                    throw null;
                }

                areaSource.showSearchAreaIfNeeded();
            }
        }
        else
        {
            // Expanded: applies the same view resets as collapsed, but loads no listings, leaves
            // the keyboard alone and makes the shadow invisible.
            SearchMapController sheetSource = activity.mapManager;
            if(sheetSource == null)
            {
                ne.k_2.l("mapManager");
                throw null;
            }

            if(sheetSource.sheetShown)
                activity.fitMapToVenues();

            SearchBinding binding = activity.binding;
            if(binding == null)
            {
                ne.k_2.l("binding");
                throw null;
            }

            ConstraintLayout expansionHolder = binding.expansionHolder;
            ne.k_2.e("expansionHolder", expansionHolder);
            CommonUtilsKt.setGone(expansionHolder);
            binding = activity.binding;
            if(binding == null)
            {
                ne.k_2.l("binding");
                throw null;
            }

            TextView messageTV = binding.messageTV;
            if(messageTV != null)
                messageTV.setText("");

            binding = activity.binding;
            if(binding == null)
            {
                ne.k_2.l("binding");
                throw null;
            }

            RecyclerView outletHRRV = binding.outletHRRV;
            ne.k_2.e("outletHRRV", outletHRRV);
            CommonUtilsKt.setGone(outletHRRV);
            binding = activity.binding;
            if(binding == null)
            {
                ne.k_2.l("binding");
                throw null;
            }

            View shadow = binding.shadow;
            ne.k_2.e("shadow", shadow);
            // Invisible rather than gone keeps the shadow's space in the layout.
            CommonUtilsKt.setInvisible(shadow);
        }
    }
}
