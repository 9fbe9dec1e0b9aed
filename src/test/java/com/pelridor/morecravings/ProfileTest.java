/*
 * Signs up a fresh number per test, opens the profile, and drives name editing, session expiry, a
 * number change and e-mail verification through Screen. Codes the server "sends" are read from its
 * printed output by server.code, which returns the last code logged for that contact. One test
 * replaces the app's session token in memory, so the next server call carries a token the server
 * has never issued.
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.session.SessionManager;

import com.pelridor.morecravings.ui.splash.MainActivity;


import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The profile of a newly registered user: editing the name, and a session the server doesn't know. */
@RunWith(AppRunner.class)
public class ProfileTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    /** Registers the number as Sara Haddad and opens the profile tab. */
    private static Screen profile(String number) throws Exception {
        Screen screen = Screen.signedUp(server, number);
        // Fails with the screen dump if sign-up did not reach the home screen with its profile
        // tab.
        assertTrue(screen.show(), screen.tap("profileTab"));
        return screen;
    }

    @Test
    public void anEditedNameIsSavedAndShowsOnTheProfile() throws Exception {
        Screen screen = profile("501240001");
        assertTrue(screen.show(), screen.tap("menuUpdate"));
        screen.type("firstNameET", "Al");
        screen.tap("saveButton");
        // "Al" has two letters and is refused without leaving the edit screen.
        assertNotNull(screen.show(), screen.find("The name is too short"));
        screen.type("firstNameET", "Layla");
        // Back with the country picker open closes only the picker: the edit and its name stay.
        assertTrue(screen.show(), screen.tap("selectCountryET"));
        screen.back();
        assertTrue(screen.show(), screen.tap("saveButton"));
        assertTrue(screen.show(), screen.tap("OK"));
        assertNotNull(screen.show(), screen.find("Layla Haddad"));
    }

    @Test
    public void aTokenTheServerDoesNotKnowEndsTheSession() throws Exception {
        Screen screen = profile("501240002");
        // The token is replaced in place; the menu tap below makes the request that carries it.
        SessionManager.instance.state.token = "0000";
        screen.tap("menuDietaryOptions");
        String shown = screen.show();
        // show() appends the latest toast as a "toast: " line, so the expiry message is looked for
        // in the dump.
        assertTrue(shown, shown.contains("toast: Your login session has been expired."));
        assertTrue(shown, screen.activity() instanceof MainActivity);
    }

    @Test
    public void aNewNumberIsTakenOnlyWithItsCode() throws Exception {
        Screen screen = profile("501240003");
        screen.tap("menuUpdate");
        screen.tap("mobileActionView");
        screen.type("mobileET", "501240103");
        screen.tap("requestOTPButton");
        assertTrue(screen.show(), screen.tap("Confirm"));
        // The new number's code, keyed by its full +971 form as the server logs it.
        String code = server.code("+971501240103");
        // The first digit is changed so the code is surely wrong: "1234" becomes "2234", and
        // "5678" becomes "1678". sms() broadcasts it as a retrieved message whose consent screen
        // settle accepts.
        screen.sms("<#> " + (code.charAt(0) == '1' ? "2" : "1") + code.substring(1) + " is your verification code.");
        assertNotNull(screen.show(), screen.find("The code you entered is incorrect. Please try again."));
        screen.tap("OK");
        screen.sms("<#> " + code + " is your verification code.");
        // The new number only shows once the right code is accepted.
        assertNotNull(screen.show(), screen.find("+971 501240103"));
    }

    @Test
    public void theEmailIsVerifiedFromTheProfile() throws Exception {
        Screen screen = profile("501240004");
        assertTrue(screen.show(), screen.tap("Verify email"));
        screen.tap("requestOTPButton");
        screen.tap("Confirm");
        String code = server.code("sara501240004@example.com");
        // Each of the four fields takes one digit; a code shorter than four digits would throw
        // here.
        for (int i = 0; i < 4; i++) screen.type("otp" + (i + 1) + "ET", code.substring(i, i + 1));
        // The prompt is gone while the profile is still shown, so verification succeeded.
        assertTrue(screen.show(), screen.find("Verify email") == null && screen.find("Profile settings") != null);
    }
}
