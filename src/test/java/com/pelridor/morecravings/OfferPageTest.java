/*
 * Both tests sign up with their own number through Screen.signedUp and reach the same offer page
 * through offerPage. One checks that going back from a venue restores that offer page. The other
 * checks that a chip filters the venue list, that a second tap clears the filter, and that a
 * signed-in heart opens the wishlist sheet.
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The offer page (Offers tab, a category, an offer). */
@RunWith(AppRunner.class)
public class OfferPageTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void backFromAVenueShowsTheSameOfferPage() throws Exception {
        // A distinct number per test keeps the two sign-ups apart on the shared server.
        Screen screen = offerPage("501950001");
        assertTrue(screen.show(), screen.tap("Saffron House"));
        screen.back();
        // Both offer chips must still be there after going back, so the page is restored, not
        // reloaded empty.
        assertNotNull(screen.show(), screen.find("Dine with a friend, pay for one"));
        assertNotNull(screen.show(), screen.find("Dessert on the house"));
        assertTrue(screen.show(), screen.tap("Trattoria Sole"));
        assertNotNull(screen.show(), screen.find("Get voucher"));
    }

    @Test
    public void aChipPicksTheVenuesOfItsOfferAndTappingItAgainShowsThemAll() throws Exception {
        Screen screen = offerPage("501950002");
        assertTrue(screen.show(), screen.tap("Dessert on the house"));
        // The chip's isSelected state is how the chosen filter shows.
        assertTrue(screen.show(), screen.find("Dessert on the house").isSelected());
        assertNotNull(screen.show(), screen.find("Trattoria Sole"));
        assertNull(screen.show(), screen.find("Saffron House"));
        assertTrue(screen.tap("Dessert on the house"));
        assertFalse(screen.show(), screen.find("Dessert on the house").isSelected());
        assertNotNull(screen.show(), screen.find("Saffron House"));
        // A signed-in user's heart on a venue opens the wishlist sheet, not the log-in prompt.
        assertTrue(screen.tap("favIV"));
        assertNull(screen.show(), screen.find("Login required"));
        // Tapping doneTV succeeds only if the wishlist sheet opened, and it closes the sheet.
        assertTrue(screen.show(), screen.tap("doneTV"));
    }

    /** Signed up, the offer "Dine with a friend, pay for one" from the Offers tab's "Date night". */
    private static Screen offerPage(String number) throws ClassNotFoundException {
        // Opening the offer needs a signed-up user, so the page's heart acts as it would for a
        // signed-in user.
        Screen screen = Screen.signedUp(server, number);
        assertTrue(screen.tap("offersTab"));
        assertTrue(screen.show(), screen.tap("Date night"));
        assertTrue(screen.show(), screen.tap("Dine with a friend, pay for one"));
        return screen;
    }
}
