package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The filter button of the Venues tab: the market's filter groups, a live count as a cuisine is picked, and the list after applying. */
@RunWith(AppRunner.class)
public class FiltersTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void pickingACuisineCountsItsVenuesAndTheListShowsOnlyThem() throws Exception {
        Screen screen = Screen.guest();
        assertTrue(screen.tap("venuesTab"));
        assertTrue(screen.show(), screen.tap("filterIV"));
        assertNotNull(screen.show(), screen.find("Show 3 results"));
        assertTrue(screen.show(), screen.tap("clickableView#2")); // opens the Cuisine group
        assertTrue(screen.show(), screen.tap("Japanese"));
        assertNotNull(screen.show(), screen.find("Cuisine (1)"));
        assertNotNull(screen.show(), screen.find("Show 1 result"));
        assertTrue(screen.tap("applyButton"));
        assertNotNull(screen.show(), screen.find("Sakura Bay"));
        assertNull(screen.show(), screen.find("Saffron House"));
        assertNull(screen.show(), screen.find("Trattoria Sole"));
    }
}
