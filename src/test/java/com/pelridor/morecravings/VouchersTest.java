/*
 * Signs up once, then claims one voucher and redeems another at the same venue with a PIN typed on
 * the keypad. A repeated claim is tried to check that the server refuses it. Finally the profile's
 * offers list must show both vouchers.
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** A signed-in user claims a voucher at a venue, redeems one at once with the venue's PIN, and finds both in My vouchers. */
@RunWith(AppRunner.class)
public class VouchersTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void claimRedeemAndFindThemInMyVouchers() throws Exception {
        // This number is used only within this class, whose server is new.
        Screen screen = Screen.signedUp(server, "501239001");

        assertTrue(screen.show(), screen.tap("Saffron House"));
        // The venue page shows more than one "View all"; the second lists this venue's offers.
        assertTrue(screen.show(), screen.tap("View all#2"));
        assertTrue(screen.show(), screen.tap("Thali for Two"));
        assertTrue(screen.show(), screen.tap("redeemButton"));
        assertTrue(screen.show(), screen.tap("claimButton"));
        // Found by id, so the success layout is shown whatever its text.
        assertNotNull(screen.show(), screen.find("claimSuccessHolder"));
        // a one-time voucher: the second claim is refused
        screen.back();
        assertTrue(screen.show(), screen.tap("redeemButton"));
        assertTrue(screen.show(), screen.tap("claimButton"));
        assertNotNull(screen.show(), screen.find("You have already claimed this voucher."));
        // Closes the refusal dialog before going back.
        assertTrue(screen.tap("OK"));

        screen.back();
        assertTrue(screen.show(), screen.tap("Mango Lassi on Us"));
        assertTrue(screen.show(), screen.tap("redeemButton"));
        // The keypad digits 2, 4, 6, 8 make the PIN; each tap must find its button.
        for (String key : new String[] {"button2", "button4", "button6", "button8"}) assertTrue(screen.show(), screen.tap(key));
        assertNotNull(screen.show(), screen.find("redeemCodeTV"));
        assertTrue(screen.show(), screen.tap("doneButton"));
        // Only the start is compared, as the text may go on after that sentence.
        assertTrue(screen.show(), ((android.widget.TextView) screen.find("availableInfoTV")).getText().toString().startsWith("You have 1 redemption left."));

        // Three backs out to the screen that holds the profile tab.
        for (int i = 0; i < 3; i++) screen.back();
        assertTrue(screen.show(), screen.tap("profileTab"));
        assertTrue(screen.show(), screen.tap("menuOffers"));
        assertNotNull(screen.show(), screen.find("Thali for Two"));
        assertNotNull(screen.show(), screen.find("Mango Lassi on Us"));
    }
}
