package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Shaking the phone on the home screen: a random suggestion of the market; a cuisine's opens the market's venues of it. */
@RunWith(AppRunner.class)
public class ShakeTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void aShakeSuggestsACuisineOfTheMarketThatOpensItsVenues() throws Exception {
        Screen screen = Screen.guest();
        // Dubai's cuisines and their one venue each; the server picks at random among them and the market's offers.
        Map<String, String> venueOf = Map.of("How about Italian?", "Trattoria Sole", "How about Japanese?", "Sakura Bay", "How about Indian?", "Saffron House");
        String cuisine = null;
        for (int i = 0; i < 40 && cuisine == null; i++) {
            screen.shake();
            assertNotNull(screen.show(), screen.find("Not for you? Shake me again"));
            for (String title : venueOf.keySet()) if (screen.find(title) != null) cuisine = title;
        }
        assertNotNull(cuisine);
        assertTrue(screen.tap("View nearby options"));
        for (String venue : venueOf.values()) {
            if (venue.equals(venueOf.get(cuisine))) assertNotNull(screen.show(), screen.find(venue));
            else assertNull(screen.show(), screen.find(venue));
        }
    }
}
