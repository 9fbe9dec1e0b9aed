/*
 * Covers a support request sent as a guest and as a member, then deleting the member's account and
 * signing up the same number again. What the server "mails" is checked in server.output(), which
 * holds everything printed since the server started. signIn repeats only the login code steps, so
 * a test can see whether the number is taken as new.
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

/** Contact support from the profile (as a guest, and as a member), and deleting the account. */
@RunWith(AppRunner.class)
public class SupportAccountTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    /** Sends a code to the number and types it in. */
    private static void signIn(Screen screen, String number) {
        // Expects the availability screen already passed, with the login screen's button shown.
        screen.tap("loginButton");
        screen.type("mobileET", number);
        screen.tap("requestOTPButton");
        screen.tap("Confirm");
        // The number was used before in the same test, so server.code takes the last match, the
        // code just sent.
        String code = server.code("+971" + number);
        // One digit per field, otp1ET to otp4ET.
        for (int i = 0; i < 4; i++) screen.type("otp" + (i + 1) + "ET", code.substring(i, i + 1));
    }

    @Test
    public void aGuestSendsASupportMessageOnceTheFieldsAreFilled() throws Exception {
        Screen screen = Screen.guest();
        screen.tap("profileTab");
        assertTrue(screen.show(), screen.tap("menuSupport"));
        // Submitting empty fields shows a hint and must not open the confirmation dialog.
        screen.tap("submitButton");
        assertNotNull(screen.show(), screen.find("Describe your request in detail"));
        assertNull(screen.show(), screen.find("Send this request to our support team?"));
        screen.type("mailET", "guest@example.com");
        screen.type("subjectET", "Menu prices");
        screen.type("bodyET", "The menu of Sakura Bay shows old prices.");
        screen.tap("submitButton");
        assertTrue(screen.show(), screen.tap("Yes"));
        assertNotNull(screen.show(), screen.find("Thank you. Our support team will reply to guest@example.com."));
        // The server logs the subject on the next line, indented by two spaces.
        assertTrue(server.output(), server.output().contains("Support mail from guest@example.com (guest)\n  Subject: Menu prices"));
    }

    @Test
    public void aMemberSendsSupportThenDeletesTheAccountAndTheNumberRegistersAnew() throws Exception {
        Screen screen = Screen.signedUp(server, "501250001");
        screen.tap("profileTab");
        // The member's address is on file: no e-mail field to fill.
        screen.tap("menuSupport");
        // A null find means no view with that id is shown.
        assertNull(screen.show(), screen.find("mailET"));
        screen.type("subjectET", "Voucher not shown");
        screen.type("bodyET", "My voucher is not in My vouchers.");
        screen.tap("submitButton");
        assertTrue(screen.show(), screen.tap("Yes"));
        assertTrue(screen.show(), screen.tap("OK"));
        // Only the prefix is matched, as the user's id follows it.
        assertTrue(server.output(), server.output().contains("Support mail from sara501250001@example.com (user "));

        assertTrue(screen.show(), screen.tap("menuUpdate"));
        // Deletion takes a warning, a check box and a final confirm, in that order.
        screen.tap("deleteAccountBtn");
        screen.tap("successButton");
        screen.tap("confirmCB");
        screen.tap("confirmButton");
        assertTrue(screen.show(), screen.tap("OK"));
        // The guest button shows the app is back at login after deletion.
        assertNotNull(screen.show(), screen.find("guestButton"));
        signIn(screen, "501250001");
        // The registration button appears only when the server treats the number as new, so the
        // deleted user is gone.
        assertNotNull("a new user again: " + screen.show(), screen.find("registerButton"));
        // The deleted user's session is gone: the country list loads for the new sign-up.
        screen.tap("selectCountryET");
        assertNotNull(screen.show(), screen.find("United Arab Emirates"));
    }
}
