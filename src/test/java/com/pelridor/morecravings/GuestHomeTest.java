/*
 * Each test opens a fresh guest session through Screen.guest against the LocalServer shared by the
 * class. It then asserts by looking up visible texts and view ids. Market checks pair an item that
 * should appear with one that should not, so a single lookup shows which market's data is loaded.
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Continue as guest: the terms, the guest login against the server, then the home feed with the server's items. */
@RunWith(AppRunner.class)
public class GuestHomeTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void guestEntryReachesTheHomeFeedOfTheDefaultMarket() throws Exception {
        Screen screen = Screen.guest();
        assertTrue(screen.show(), screen.activity() instanceof HomeScreenActivity);
        assertNotNull(screen.show(), screen.find("Saffron House"));
        // Pasta Lab appears only after another market is picked (see
        // pickingAnotherMarketChangesTheFeed), so its absence here shows the default market is
        // loaded.
        assertNull(screen.show(), screen.find("Pasta Lab"));
    }

    @Test
    public void pickingAnotherMarketChangesTheFeed() throws Exception {
        Screen screen = Screen.guest();
        // The location button, then "pick by hand" (the location of the simulated phone is off).
        assertTrue(screen.tap("searchIVHolder"));
        assertTrue(screen.show(), screen.tap("failureButton"));
        assertTrue(screen.show(), screen.tap("Abu Dhabi"));
        assertTrue(screen.tap("saveButton"));
        // The heading names the picked market, which shows the save took effect before the feed
        // items are checked.
        assertNotNull(screen.show(), screen.find("Popular in Abu Dhabi"));
        assertNotNull(screen.show(), screen.find("Pasta Lab"));
        // Saffron House belongs to the default feed, so its absence shows the feed was replaced,
        // not merged.
        assertNull(screen.show(), screen.find("Saffron House"));
    }

    @Test
    public void viewAllCuisinesOpensTheCuisinesList() throws Exception {
        Screen screen = Screen.guest();
        // This "View all" match has to open the cuisines list, which the next lookups confirm.
        assertTrue(screen.tap("View all#2"));
        assertNotNull(screen.show(), screen.find("cuisinesRV"));
        assertNotNull(screen.show(), screen.find("Japanese"));
        // A null homeRV shows the home feed list is no longer found on screen.
        assertNull(screen.show(), screen.find("homeRV"));
    }

    @Test
    public void offersTabListsTheOffersOfTheDefaultMarket() throws Exception {
        Screen screen = Screen.guest();
        assertTrue(screen.tap("offersTab"));
        assertNotNull(screen.show(), screen.find("Sushi Night"));
        // offerTab and voucherTab switch between two listings inside the Offers tab, each checked
        // by an item it should or should not show.
        assertTrue(screen.tap("offerTab"));
        assertNotNull(screen.show(), screen.find("Dine with a friend, pay for one"));
        assertNull(screen.show(), screen.find("Brunch by the water"));
        assertTrue(screen.tap("voucherTab"));
        assertNotNull(screen.show(), screen.find("Sushi Night"));
    }

    @Test
    public void aCuisineOpensTheVenuesListOfThatCuisineOnly() throws Exception {
        Screen screen = Screen.guest();
        assertTrue(screen.tap("View all#2"));
        assertTrue(screen.show(), screen.tap("Japanese"));
        // Exactly one result is expected: the cuisine leaves only Sakura Bay, and the next two
        // lookups confirm it.
        assertNotNull(screen.show(), screen.find("1 result"));
        assertNotNull(screen.show(), screen.find("Sakura Bay"));
        assertNull(screen.show(), screen.find("Saffron House"));
    }
}
