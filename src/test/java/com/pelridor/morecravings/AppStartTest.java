/*
 * Launches the app fresh under AppRunner, with a LocalServer shared by the whole class. It checks
 * the application and first activity types, and that the continue button's text matches the string
 * resource. It then taps that button and checks the guest, log-in and sign-up buttons, comparing
 * each title with its resource.
 */
package com.pelridor.morecravings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.pelridor.morecravings.ui.splash.MainActivity;
import com.pelridor.morecravings.widgets.MCVButton;

import launcher.AppRunner;
import launcher.LocalServer;
import launcher.Screen;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The app starts through its manifest, passes the splash and shows the next screen with its buttons. */
@RunWith(AppRunner.class)
public class AppStartTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void startGoesFromTheSplashToTheAvailabilityScreenAndOnToWelcome() throws Exception {
        Screen screen = new Screen().launch();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MCVApplication);
        assertTrue(screen.activity() instanceof MainActivity);
        View next = screen.find("availabilityContinueBtn");
        // screen.show() supplies the failure message, so a failing check reports what was on
        // screen.
        assertNotNull(screen.show(), next);
        assertEquals(text(R.string.continue_), ((TextView) next).getText().toString());

        assertTrue(screen.tap("availabilityContinueBtn"));
        assertNotNull(screen.show(), screen.find("guestButton"));
        // MCVButton keeps its title in its _titleTV field, so the text is read from there rather
        // than from the button view.
        assertEquals(text(R.string.log_in), ((MCVButton) screen.find("loginButton"))._titleTV.getText().toString());
        assertEquals(text(R.string.sign_up), ((MCVButton) screen.find("registerButton"))._titleTV.getText().toString());
    }

    /**
     * Reads the string from the running application's resources, so the expected text follows the
     * configuration the test runs under.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
