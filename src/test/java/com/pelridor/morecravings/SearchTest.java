package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The search screen: a part of a venue's name finds the venue and opens it; nonsense shows the zero-result title. */
@RunWith(AppRunner.class)
public class SearchTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void searchFindsAVenueByPartOfItsNameAndNonsenseFindsNothing() throws Exception {
        Screen screen = Screen.guest();
        // Only FiltersActivity starts it, for a "from_home" extra no caller sets: started by its class, as `am start` would.
        screen.open(".ui.search.SearchScreenActivity");
        assertTrue(screen.type("searchET", "sakur"));
        assertNotNull(screen.show(), screen.find("1 result for 'sakur'"));
        assertNotNull(screen.show(), screen.find("Earn points")); // the card's points-programme chip (outlet/v3.0/offer-voucher/listings)
        assertNull(screen.show(), screen.find("Saffron House"));
        assertTrue(screen.tap("Sakura Bay"));
        assertTrue(screen.show(), screen.activity() instanceof VenueDetailsActivity);
        screen.back();
        assertTrue(screen.type("searchET", "qwzx"));
        assertNotNull(screen.show(), screen.find("No results for 'qwzx'"));
        assertNull(screen.show(), screen.find("Sakura Bay"));
    }
}
