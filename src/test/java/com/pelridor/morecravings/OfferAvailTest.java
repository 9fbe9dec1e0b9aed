/*
 * One flow signs up through the e-mail option, reading the code from the server by address. It
 * then opens one category of the Offers tab and checks which offers it lists. Finally it claims an
 * offer's vouchers at one venue and checks that a repeat claim is refused.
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

/** Signed in (by a verified e-mail): a category of the offers tab lists its offers only; an offer is availed at a venue. */
@RunWith(AppRunner.class)
public class OfferAvailTest {
    @ClassRule
    public static final LocalServer server = new LocalServer();

    @Test
    public void aCategoryListsItsOffersAndAnOfferIsAvailedAtAVenue() throws Exception {
        Screen screen = new Screen().launch();
        screen.tap("availabilityContinueBtn");
        screen.tap("loginButton");
        // otherButton switches log-in to e-mail, so the later profile form asks for a mobile
        // number instead.
        screen.tap("otherButton");
        screen.type("mailET", "lina@example.com");
        screen.tap("requestOTPButton");
        assertTrue(screen.show(), screen.tap("Confirm"));
        String code = server.code("lina@example.com");
        // The digits are typed without asserting each field, unlike LoginTest's enter helper.
        for (int i = 0; i < 4; i++) screen.type("otp" + (i + 1) + "ET", code.substring(i, i + 1));
        screen.type("firstNameET", "Lina");
        screen.type("lastNameET", "Haddad");
        screen.type("mobileET", "501230101");
        screen.tap("selectCountryET");
        screen.tap("United Arab Emirates");
        screen.tap("saveButton");
        screen.tap("termsRB");
        screen.tap("privacyRB");
        assertTrue(screen.show(), screen.tap("registerButton"));

        assertTrue(screen.tap("offersTab"));
        // The category's own offer must show, while offers from other categories and the voucher
        // listing stay hidden.
        assertTrue(screen.show(), screen.tap("Date night"));
        assertNotNull(screen.show(), screen.find("Seven-course tasting menu"));
        assertNull(screen.show(), screen.find("Curry Club Thursdays"));
        assertNull(screen.show(), screen.find("Sushi Night"));

        assertTrue(screen.tap("Dine with a friend, pay for one"));
        assertTrue(screen.show(), screen.tap("Trattoria Sole"));
        assertTrue(screen.show(), screen.tap("Get voucher"));
        assertTrue(screen.show(), screen.tap("Claim now"));
        // A single addButton tap before claiming. The refusal later depends on this claim having
        // taken every voucher of the offer.
        assertTrue(screen.show(), screen.tap("addButton"));
        assertTrue(screen.show(), screen.tap("claimButton"));
        assertNotNull(screen.show(), screen.find("claimSuccessHolder"));
        // The success view appearing and the claim button disappearing show that the claim
        // finished.
        assertNull(screen.show(), screen.find("claimButton"));
        // Both vouchers of the offer were taken: a second claim is refused.
        screen.back();
        assertTrue(screen.show(), screen.tap("Claim now"));
        assertTrue(screen.show(), screen.tap("claimButton"));
        // The server's refusal text is what shows the second claim was rejected.
        assertNotNull(screen.show(), screen.find("You have already got all the vouchers of this offer."));
    }
}
