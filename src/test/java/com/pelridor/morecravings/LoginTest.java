/*
 * Drives log-in and sign-up through the UI against the class-wide LocalServer, reading each
 * one-time code from server.code. requestCode leads to the code screen, enter types the code one
 * digit per field, and register adds the profile form. The tests then check SessionManager's token
 * and user id, whether they survive a fresh process, and the message for a wrong code.
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.session.SessionManager;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;


import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Log in with a mobile number and the code the server "sends" (read from its output), and register. */
@RunWith(AppRunner.class)
public class LoginTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    /** From the start to the code screen for this number; returns the code the server sent. */
    private static String requestCode(Screen screen, String number) {
        screen.tap("availabilityContinueBtn");
        screen.tap("loginButton");
        screen.type("mobileET", number);
        screen.tap("requestOTPButton");
        // The confirm dialog must appear and accept the tap, or no code is sent.
        assertTrue(screen.show(), screen.tap("Confirm"));
        // The server keys codes by the full number, so the +971 prefix is joined to the digits
        // that were typed.
        String code = server.code("+971" + number);
        assertNotNull(code);
        return code;
    }

    private static void enter(Screen screen, String code) {
        // Digit i goes into field otp(i+1)ET, from otp1ET to otp4ET. A code shorter than four
        // characters makes substring throw.
        for (int i = 0; i < 4; i++) assertTrue(screen.show(), screen.type("otp" + (i + 1) + "ET", code.substring(i, i + 1)));
    }

    private static Screen register(String number) throws Exception {
        Screen screen = new Screen().launch();
        enter(screen, requestCode(screen, number));
        screen.type("firstNameET", "Sara");
        screen.type("lastNameET", "Haddad");
        // Putting the number in the address keeps each registration's e-mail distinct on the
        // shared server.
        screen.type("mailET", "sara" + number + "@example.com");
        screen.tap("selectCountryET");
        screen.tap("United Arab Emirates");
        screen.tap("saveButton");
        screen.tap("termsRB");
        screen.tap("privacyRB");
        assertTrue(screen.show(), screen.tap("registerButton"));
        assertTrue(screen.show(), screen.activity() instanceof HomeScreenActivity);
        return screen;
    }

    @Test
    public void aNewNumberRegistersAndReachesHomeSignedIn() throws Exception {
        // Each test uses its own number, so registrations on the shared server don't collide.
        register("501230001");
        SessionManager session = SessionManager.instance;
        assertTrue(session.hasToken());
        assertEquals("Sara", session.state.firstName);
        assertTrue(session.hasUserId());
    }

    @Test
    public void startingAgainKeepsTheSessionAndTheSameNumberLogsIn() throws Exception {
        register("501230002");
        String token = SessionManager.instance.state.token, userId = SessionManager.instance.state.userId;
        SessionManager.instance = null; // a new process: the session comes from the app's store
        Screen screen = new Screen().launch();
        // The token and user id are restored from storage at launch, before any new log-in.
        assertEquals(token, SessionManager.instance.state.token);
        assertEquals(userId, SessionManager.instance.state.userId);
        enter(screen, requestCode(screen, "501230002"));
        assertTrue(screen.show(), screen.activity() instanceof HomeScreenActivity);
        // Logging in with the registered number keeps the same user id, so no second account was
        // made.
        assertEquals(userId, SessionManager.instance.state.userId);
    }

    @Test
    public void aWrongCodeShowsTheError() throws Exception {
        Screen screen = new Screen().launch();
        String code = requestCode(screen, "501230003");
        // Changes only the first digit, '1' to '2' and anything else to '1', so the code is always
        // wrong: 1234 becomes 2234 and 5678 becomes 1678.
        enter(screen, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        assertNotNull(screen.show(), screen.find("The code you entered is incorrect. Please try again."));
    }
}
