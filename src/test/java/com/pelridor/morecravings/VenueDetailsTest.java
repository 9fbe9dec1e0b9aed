package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import launcher.AppRunner;
import launcher.Screen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.ApiServer;

/** A venue page from the home feed: its offers' "view all" lists all of them, and one opens its details. */
@RunWith(AppRunner.class)
public class VenueDetailsTest {
    private static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        port = ApiServer.start(0);
        System.setProperty("mcv.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void stopServer() {
        ApiServer.stop(port);
    }

    @Test
    public void viewAllListsTheVenuesOffersAndOneOpens() throws Exception {
        Screen screen = new Screen().launch();
        assertTrue(screen.tap("availabilityContinueBtn"));
        assertTrue(screen.tap("guestButton"));
        assertTrue(screen.tap("successButton"));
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
}
