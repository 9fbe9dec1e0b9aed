package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

import launcher.AppRunner;
import launcher.Screen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import server.ApiServer;

/** The outlet page, opened as the app's deep-link launcher opens it: the server's details, then its menu and gallery tabs. */
@RunWith(AppRunner.class)
public class OutletDetailsTest {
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
    public void outletPageShowsTheServersDetailsAndOpensItsMenuAndGallery() throws Exception {
        Screen screen = new Screen().launch();
        assertTrue(screen.tap("availabilityContinueBtn"));
        assertTrue(screen.tap("guestButton"));
        assertTrue(screen.tap("successButton"));
        OutletDetailsActivity.ActivityLauncher.INSTANCE.launch(screen.activity(), "saffron-house", null);
        screen.settle();
        assertTrue(screen.show(), screen.activity() instanceof OutletDetailsActivity);
        assertNotNull(screen.show(), screen.find("Saffron House"));
        assertNotNull(screen.show(), screen.find("North Indian classics from the tandoor, slow-cooked curries and a vegetarian thali."));
        assertTrue(screen.tap("menuTab"));
        assertTrue(screen.show(), screen.tap("Dinner"));
        assertNotNull(screen.show(), screen.find("Butter chicken"));
        assertTrue(screen.tap("galleryTab"));
        assertNotNull(screen.show(), screen.find("Food (2)"));
        assertNotNull(screen.show(), screen.find("galleryIV3"));
        // A voucher of the Offers tab shows its details, its category among them.
        assertTrue(screen.tap("offersTab"));
        assertTrue(screen.show(), screen.tap("Thali for Two"));
        assertNotNull(screen.show(), screen.find("Dining"));
    }
}
