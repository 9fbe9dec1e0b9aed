package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A venue page from the home feed: its offers' "view all" lists all of them, and one opens its details; its market voucher opens its page. */
@RunWith(AppRunner.class)
public class VenueDetailsTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void viewAllListsTheVenuesOffersAndOneOpens() throws Exception {
        Screen screen = Screen.guest();
        assertTrue(screen.show(), screen.tap("Saffron House"));
        // The page shows three of its offers; "view all" lists the rest too.
        assertTrue(screen.show(), screen.tap("View all#2"));
        assertNotNull(screen.show(), screen.find("Early evening, early prices"));
        assertTrue(screen.show(), screen.tap("Curry Club Thursdays"));
        assertNotNull(screen.show(), screen.find("Curry and a drink"));
        // An event opens its page, which loads it behind its shimmer.
        screen.back();
        assertTrue(screen.show(), screen.tap("Ghazal Evenings"));
        assertNotNull(screen.show(), screen.find("Live music"));
    }

    @Test
    public void venuesMarketVoucherOpensItsPage() throws Exception {
        Screen screen = Screen.guest();
        assertTrue(screen.show(), screen.tap("Sakura Bay"));
        assertTrue(screen.show(), screen.tap("Sushi Night"));
        assertNotNull(screen.show(), screen.find("20% off the sushi platter."));
        assertNotNull(screen.show(), screen.find("Log in to claim"));
    }
}
