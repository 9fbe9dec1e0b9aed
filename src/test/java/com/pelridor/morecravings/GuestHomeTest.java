package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;

import launcher.AppRunner;
import launcher.Screen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.ApiServer;

/** Continue as guest: the terms, the guest login against the server, then the home feed with the server's items. */
@RunWith(AppRunner.class)
public class GuestHomeTest {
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
    public void guestEntryReachesTheHomeFeedOfTheDefaultMarket() throws Exception {
        Screen screen = new Screen().launch();
        assertTrue(screen.tap("availabilityContinueBtn"));
        assertTrue(screen.tap("guestButton"));
        assertTrue(screen.show(), screen.tap("successButton"));
        assertTrue(screen.show(), screen.activity() instanceof HomeScreenActivity);
        assertNotNull(screen.show(), screen.find("Saffron House"));
    }
}
