/*
 * Opens links to the app's site with screen.link, as another app would, and checks where each one
 * lands. A venue link leads through sign-up to that venue's page. A market query parameter
 * switches SessionManager's market. An unknown path opens in the in-app WebView. A raised minimum
 * version blocks start with an update dialog.
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.session.SessionManager;

import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;
import com.pelridor.morecravings.ui.webview.WebViewActivity;


import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Links of the app's site opened from outside (as the phone would), and the forced update at the start. */
@RunWith(AppRunner.class)
public class LinksTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void aVenueLinkGoesThroughLoginToThatVenuesPage() throws Exception {
        Screen screen = new Screen().launch();
        screen.link("https://morecravings.example/en/venues/sakura-bay");
        // Sign-up happens after the link arrives, and the venue page must still be reached
        // afterwards.
        screen.register(server, "501239001");
        assertTrue(screen.show(), screen.activity() instanceof VenueDetailsActivity);
        assertNotNull(screen.show(), screen.find("Sakura Bay"));
    }

    @Test
    public void aLinkWithAnotherMarketChangesTheMarket() throws Exception {
        Screen screen = Screen.guest();
        screen.link("https://morecravings.example/en/venues?market=abu-dhabi");
        // The market slug must match the link's market query value.
        assertEquals(screen.show(), "abu-dhabi", SessionManager.instance.getMarketSlug());
        assertNotNull(screen.show(), screen.find("Pasta Lab"));
        assertNull(screen.show(), screen.find("Saffron House"));
    }

    @Test
    public void anUnknownLinkOpensInTheWebViewOnAPhoneWithoutChrome() throws Exception {
        Screen screen = Screen.guest();
        // With checkActivities(true), Robolectric refuses intents that no activity resolves, so no
        // outside browser can take the link and the app has to use its own WebView.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.link("https://morecravings.example/en/about-us");
        assertTrue(screen.show(), screen.activity() instanceof WebViewActivity);
        assertEquals("https://morecravings.example/en/about-us", ((android.webkit.WebView) screen.find("webView")).getUrl());
    }

    @Test
    public void anOldVersionShowsTheForcedUpdateDialog() throws Exception {
        // Set before launch so the start-up version check sees the raised minimum.
        System.setProperty("mcv.minVersion", "42");
        try {
            Screen screen = new Screen().launch();
            assertNotNull(screen.show(), screen.find("A new version of the app is available. Please update to continue."));
            // No "Later" button means the update can't be put off.
            assertNull(screen.show(), screen.find("Later"));
            assertTrue(screen.tap("Update"));
            // The store intent is checked in the server's output, where an intent opened outside
            // the app is recorded.
            assertTrue(server.output().contains("opens outside the app: android.intent.action.VIEW market://details?id=com.pelridor.morecravings"));
        } finally {
            // Cleared in finally so later tests in the same JVM start without the raised minimum,
            // even after a failed assertion.
            System.clearProperty("mcv.minVersion");
        }
    }
}
