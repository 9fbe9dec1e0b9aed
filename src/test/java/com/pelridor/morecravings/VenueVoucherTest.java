package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A venue page's market voucher opens its (managed) voucher page. */
@RunWith(AppRunner.class)
public class VenueVoucherTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void venuesMarketVoucherOpensItsPage() throws Exception {
        Screen screen = new Screen().launch();
        assertTrue(screen.tap("availabilityContinueBtn"));
        assertTrue(screen.tap("guestButton"));
        assertTrue(screen.tap("successButton"));
        assertTrue(screen.show(), screen.tap("Sakura Bay"));
        assertTrue(screen.show(), screen.tap("Sushi Night"));
        assertNotNull(screen.show(), screen.find("20% off the sushi platter."));
        assertNotNull(screen.show(), screen.find("Log in to claim"));
    }
}
