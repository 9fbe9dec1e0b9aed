/*
 * Signs up a fresh number per test and opens the Wishlists tab, then drives wishlist creation,
 * adding and removing a venue, renaming and deleting. Counts such as "1 venue" and names are read
 * from the shown views after each step. The create helper makes no assertion, so each test checks
 * the dialog's result itself.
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

/** A signed-in user's wishlists: create, a venue added from its card on the home feed, seen and removed, rename and delete. */
@RunWith(AppRunner.class)
public class WishlistTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    /** Registers the number and opens the Wishlists tab. */
    private static Screen wishlists(String number) throws Exception {
        Screen screen = Screen.signedUp(server, number);
        // Confirms sign-up reached home before the tab is tapped.
        assertTrue(screen.show(), screen.activity() instanceof HomeScreenActivity);
        screen.tap("wishlistTab");
        return screen;
    }

    /**
     * Leaves the dialog open when the name is refused, so the caller can read the message or
     * cancel.
     */
    private static void create(Screen screen, String name) {
        screen.tap("createIV");
        screen.type("nameET", name);
        screen.tap("confirmButton");
    }

    @Test
    public void aVenueAddedFromItsCardIsInTheListUntilRemoved() throws Exception {
        Screen screen = wishlists("501239001");
        // Confirm with no name typed must be refused.
        screen.tap("createIV");
        screen.tap("confirmButton");
        assertNotNull(screen.show(), screen.find("Please enter a name for your wishlist."));
        screen.type("nameET", "Date night");
        screen.tap("confirmButton");
        screen.tap("homeTab");
        // find returns the first match, so this is the first card's name, and the favIV tap below
        // hits the same card.
        String venue = ((android.widget.TextView) screen.find("nameTV")).getText().toString();
        assertTrue(screen.show(), screen.tap("favIV"));
        assertTrue(screen.show(), screen.tap("wishlistButton"));
        // The chooser shows the list's count after the venue is added.
        assertNotNull(screen.show(), screen.find("1 venue"));
        screen.tap("doneTV");
        screen.tap("wishlistTab");
        assertNotNull(screen.show(), screen.find("1 venue"));
        screen.tap("Date night");
        assertNotNull(screen.show(), screen.find(venue));
        // Tapping the heart in the list removes the venue.
        screen.tap("favIV");
        screen.back();
        // Back on the lists, the count has dropped to zero.
        assertNotNull(screen.show(), screen.find("0 venues"));
    }

    @Test
    public void aListIsRenamedAndDeletedAndANameIsNotTakenTwice() throws Exception {
        Screen screen = wishlists("501239002");
        create(screen, "Brunch spots");
        // A name that differs only in case counts as taken.
        create(screen, "brunch spots");
        assertNotNull(screen.show(), screen.find("You already have a wishlist named brunch spots."));
        // Closes the refused dialog so the first list can be opened.
        screen.tap("cancelButton");
        screen.tap("Brunch spots");
        screen.tap("moreIV");
        screen.tap("renameMenu");
        screen.type("nameET", "Dinners");
        screen.tap("confirmButton");
        assertNotNull(screen.show(), screen.find("Dinners"));
        screen.tap("moreIV");
        screen.tap("deleteMenu");
        // Confirms the deletion; afterwards the renamed list is no longer shown.
        screen.tap("successButton");
        assertNull(screen.show(), screen.find("Dinners"));
    }
}
