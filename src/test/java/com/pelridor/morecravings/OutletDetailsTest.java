/*
 * Opens the outlet page directly through OutletDetailsActivity.ActivityLauncher with the outlet
 * slug, then calls settle before asserting. The first test walks the page's tabs: overview text, a
 * menu section, the gallery, an offer's category, the booking link and the share text. Intents
 * sent outside the app are read from screen.opened. The second test creates a wishlist, adds the
 * venue to it from the page, and checks the heart's drawable.
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity;

import android.widget.ImageView;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The outlet page, opened as the app's deep-link launcher opens it: the server's details, then its menu and gallery tabs. */
@RunWith(AppRunner.class)
public class OutletDetailsTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void outletPageShowsTheServersDetailsAndOpensItsMenuAndGallery() throws Exception {
        Screen screen = Screen.guest();
        // The slug "saffron-house" picks the outlet, and null goes as the launcher's last
        // argument.
        OutletDetailsActivity.ActivityLauncher.INSTANCE.launch(screen.activity(), "saffron-house", null);
        // settle comes before any lookup, so the launched page is in place when checked.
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
        // Book a table opens the venue's booking page, and a shared link names the site once.
        screen.back();
        assertTrue(screen.show(), screen.tap("bookNowTab"));
        assertTrue(screen.show(), screen.tap("Book a table"));
        // screen.opened holds the intent sent outside the app, and its data is the venue's booking
        // address.
        assertEquals("https://book.example/saffron-house", String.valueOf(screen.opened.getData()));
        assertTrue(screen.tap("overviewTab"));
        assertTrue(screen.show(), screen.tap("shareIV"));
        // The share text is also the failure message. It must contain the site's link right after
        // a line break.
        assertTrue(screen.opened.getStringExtra(android.content.Intent.EXTRA_TEXT), screen.opened.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("\nhttps://morecravings.example/"));
    }

    @Test
    public void aVenueAddedToAWishlistFromItsPageShowsAFilledHeart() throws Exception {
        Screen screen = Screen.signedUp(server, "501240061");
        screen.tap("wishlistTab");
        screen.tap("createIV");
        // A wishlist is created first so the sheet opened by favIV has one to pick with
        // wishlistButton.
        screen.type("nameET", "Date night");
        screen.tap("confirmButton");
        OutletDetailsActivity.ActivityLauncher.INSTANCE.launch(screen.activity(), "saffron-house", null);
        screen.settle();
        assertTrue(screen.show(), screen.tap("favIV"));
        assertTrue(screen.show(), screen.tap("wishlistButton"));
        assertTrue(screen.show(), screen.tap("doneTV"));
        // getCreatedFromResId gives the resource the drawable was built from, which tells the
        // filled heart from the empty one.
        assertEquals(screen.show(), R.drawable.ic_fav_selected_24, shadowOf(((ImageView) screen.find("favIV")).getDrawable()).getCreatedFromResId());
    }
}
