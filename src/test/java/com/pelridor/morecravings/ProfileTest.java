package com.pelridor.morecravings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.session.SessionManager;

import com.pelridor.morecravings.ui.splash.MainActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        Screen screen = new Screen().launch();
        screen.tap("availabilityContinueBtn");
        screen.tap("loginButton");
        screen.type("mobileET", number);
        screen.tap("requestOTPButton");
        screen.tap("Confirm");
        Matcher m = Pattern.compile("\\+971" + number + ": your verification code is (\\d+)").matcher(server.output());
        String code = null;
        while (m.find()) code = m.group(1);
        for (int i = 0; i < 4; i++) screen.type("otp" + (i + 1) + "ET", code.substring(i, i + 1));
        screen.type("firstNameET", "Sara");
        screen.type("lastNameET", "Haddad");
        screen.type("mailET", "sara" + number + "@example.com");
        screen.tap("selectCountryET");
        screen.tap("United Arab Emirates");
        screen.tap("saveButton");
        screen.tap("termsRB");
        screen.tap("privacyRB");
        screen.tap("registerButton");
        assertTrue(screen.show(), screen.tap("profileTab"));
        return screen;
    }

    @Test
    public void anEditedNameIsSavedAndShowsOnTheProfile() throws Exception {
        Screen screen = profile("501240001");
        assertTrue(screen.show(), screen.tap("menuUpdate"));
        screen.type("firstNameET", "Al");
        screen.tap("saveButton");
        assertNotNull(screen.show(), screen.find("The name is too short"));
        screen.type("firstNameET", "Layla");
        screen.tap("saveButton");
        assertTrue(screen.show(), screen.tap("OK"));
        assertNotNull(screen.show(), screen.find("Layla Haddad"));
    }

    @Test
    public void aTokenTheServerDoesNotKnowEndsTheSession() throws Exception {
        Screen screen = profile("501240002");
        SessionManager.instance.state.token = "0000";
        screen.tap("menuDietaryOptions");
        String shown = screen.show();
        assertTrue(shown, shown.contains("toast: Your login session has been expired."));
        assertTrue(shown, screen.activity() instanceof MainActivity);
    }

    /** The last code the server sent to the contact. */
    private static String code(String contact) {
        Matcher m = Pattern.compile(Pattern.quote(contact) + ": your verification code is (\\d+)").matcher(server.output());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    @Test
    public void aNewNumberIsTakenOnlyWithItsCode() throws Exception {
        Screen screen = profile("501240003");
        screen.tap("menuUpdate");
        screen.tap("mobileActionView");
        screen.type("mobileET", "501240103");
        screen.tap("requestOTPButton");
        assertTrue(screen.show(), screen.tap("Confirm"));
        String code = code("+971501240103");
        screen.sms("<#> " + (code.charAt(0) == '1' ? "2" : "1") + code.substring(1) + " is your verification code.");
        assertNotNull(screen.show(), screen.find("The code you entered is incorrect. Please try again."));
        screen.tap("OK");
        screen.sms("<#> " + code + " is your verification code.");
        assertNotNull(screen.show(), screen.find("+971 501240103"));
    }

    @Test
    public void theEmailIsVerifiedFromTheProfile() throws Exception {
        Screen screen = profile("501240004");
        assertTrue(screen.show(), screen.tap("Verify email"));
        screen.tap("requestOTPButton");
        screen.tap("Confirm");
        String code = code("sara501240004@example.com");
        for (int i = 0; i < 4; i++) screen.type("otp" + (i + 1) + "ET", code.substring(i, i + 1));
        assertTrue(screen.show(), screen.find("Verify email") == null && screen.find("Profile settings") != null);
    }
}
