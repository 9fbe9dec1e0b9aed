package com.pelridor.morecravings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.Marker;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/** The venues tab's map: one marker per venue of the market (its property), and a tapped marker's card opens the venue. */
@RunWith(AppRunner.class)
public class VenuesMapTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void theMapHoldsAMarkerPerVenueAndAMarkerOpensItsVenue() throws Exception {
        Screen screen = Screen.guest();
        assertTrue(screen.tap("Venues"));
        HomeScreenActivity home = (HomeScreenActivity) screen.activity();
        VenuesListFragment venues = (VenuesListFragment) home.navHostFragment.getChildFragmentManager().getFragments().get(0);
        List<String> titles = new ArrayList<>();
        for (Marker marker : venues.map.getMarkers()) titles.add(marker.getTitle());
        assertEquals(screen.show(), List.of("Marina Grand", "Creek Palace", "Jumeirah Sands"), titles);
        // The map lists its markers before the sheet's list: this taps the marker, then its venue's card.
        assertTrue(screen.show(), screen.tap("Creek Palace"));
        assertEquals(screen.show(), 1, venues.mapVenuesRVAdapter.items.size());
        assertEquals("Sakura Bay", venues.mapVenuesRVAdapter.items.get(0).name);
        assertTrue(screen.show(), screen.tap("Sakura Bay"));
        assertTrue(screen.show(), screen.activity() instanceof VenueDetailsActivity);
        assertNotNull(screen.show(), screen.find("Sakura Bay"));
    }
}
