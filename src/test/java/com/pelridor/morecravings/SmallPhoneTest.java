package com.pelridor.morecravings;

import static org.junit.Assert.assertTrue;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a phone of 360 x 740 dp with real drawing, the way in from the first screen is taken by touch: sign-up, a
 * dialog, a picker, a list and the tabs. Each control touched must have a size, lie on the screen and take the touch.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void theWayInFromTheFirstScreenIsTakenByTouch() throws Exception {
        Screen screen = new Screen().launch();
        screen.touch("availabilityContinueBtn");
        screen.touch("loginButton");
        screen.touch("mobileET");
        screen.type("mobileET", "501240001");
        screen.touch("requestOTPButton");
        screen.touch("Confirm");
        String code = server.code("+971501240001");
        for (int i = 0; i < 4; i++) screen.type("otp" + (i + 1) + "ET", code.substring(i, i + 1));
        for (String field : new String[] {"firstNameET", "lastNameET", "mailET"}) screen.touch(field);
        screen.type("firstNameET", "Sara");
        screen.type("lastNameET", "Haddad");
        screen.type("mailET", "sara501240001@example.com");
        for (String key : new String[] {"selectCountryET", "United Arab Emirates", "saveButton", "termsRB", "privacyRB", "registerButton"}) screen.touch(key);
        assertTrue(screen.show(), screen.activity() instanceof HomeScreenActivity);
        screen.touch("offersTab");
        // The venue list opens the points programme's pop-up over the screen at first: its close.
        screen.touch("venuesTab");
        screen.touch("closeIV");
        for (String tab : new String[] {"wishlistTab", "profileTab", "homeTab"}) screen.touch(tab);
        screen.touch("Saffron House");
        assertTrue(screen.show(), screen.activity() instanceof VenueDetailsActivity);
    }
}
