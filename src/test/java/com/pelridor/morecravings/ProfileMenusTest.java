/*
 * Each test signs up its own number, opens the profile tab and drives the special-code or cuisine
 * menu through Screen against one LocalServer shared by the class. A change is made, the menu is
 * left and then reopened, so each check reads what the server sent back and not what the screen
 * still held. A cuisine's selection is detected by its name being shown twice, asked for as
 * "name#2".
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The profile's special codes (the server's valid codes, kept per user) and cuisine preferences. */
@RunWith(AppRunner.class)
public class ProfileMenusTest {
    /**
     * Started once before the class's tests and stopped after them; the three tests use different
     * numbers, so each signs up its own user.
     */
    @ClassRule
    public static final LocalServer server = new LocalServer();

    /** Registers the number and opens the profile tab. */
    private static Screen profile(String number) throws Exception {
        Screen screen = Screen.signedUp(server, number);
        // tap returns false when no view with that id or text is shown, so a sign-up that did not
        // reach home fails here with the screen dump.
        assertTrue(screen.show(), screen.tap("profileTab"));
        return screen;
    }

    @Test
    public void aSpecialCodeIsAddedKeptAndRemoved() throws Exception {
        Screen screen = profile("501250001");
        screen.tap("menuSpecialCodes");
        screen.type("editText", "cravings10");
        assertTrue(screen.show(), screen.tap("applyTV"));
        screen.back();
        screen.tap("menuSpecialCodes");
        // find compares text ignoring case, so this matches whether the app shows the code as
        // typed or upper-cased.
        assertNotNull(screen.show(), screen.find("CRAVINGS10"));
        assertTrue(screen.show(), screen.tap("deleteIV"));
        screen.back();
        screen.tap("menuSpecialCodes");
        // The field being found proves the menu opened, so the null check below means the code is
        // gone, not that the screen failed to load.
        assertNotNull(screen.show(), screen.find("editText"));
        assertNull(screen.show(), screen.find("CRAVINGS10"));
    }

    @Test
    public void anUnknownOrRepeatedCodeIsRefused() throws Exception {
        Screen screen = profile("501250002");
        screen.tap("menuSpecialCodes");
        screen.type("editText", "FOOD1");
        screen.tap("applyTV");
        assertNotNull(screen.show(), screen.find("This special code is not valid."));
        // Dismisses the refusal dialog so the next typing reaches the screen beneath.
        screen.tap("OK");
        screen.type("editText", "SAFFRON2027");
        screen.tap("applyTV");
        // The second shown view whose id is editText takes the repeat entry.
        screen.type("editText#2", "SAFFRON2027");
        screen.tap("applyTV");
        assertNotNull(screen.show(), screen.find("You have already added this special code."));
    }

    @Test
    public void savedCuisinesShowAgain() throws Exception {
        Screen screen = profile("501250003");
        screen.tap("menuCuisines");
        // Before any pick, Japanese appears only once in the list, so its second match is null.
        assertNull(screen.show(), screen.find("Japanese#2"));
        screen.tap("Japanese");
        screen.tap("saveButton");
        assertTrue(screen.show(), screen.tap("OK"));
        screen.tap("menuCuisines");
        // The picked cuisine shows as a chip above the list, so its name appears twice.
        assertNotNull(screen.show(), screen.find("Japanese#2"));
        // Italian was not picked, so it shows only once.
        assertNull(screen.show(), screen.find("Italian#2"));
    }
}
