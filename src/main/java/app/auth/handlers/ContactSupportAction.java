/*
 * Opens the contact-support screen from an OTP fragment: d() asks UniversalActivity.IntentFactory
 * for an intent keyed "contact_support" and starts it from the fragment.
 */
package app.auth.handlers;

import com.pelridor.morecravings.ui.UniversalActivity;
import com.pelridor.morecravings.ui.auth.OTPFragment;

public final class ContactSupportAction extends ne.l_2 implements me.a_2 {
    public final OTPFragment fragment;

    public ContactSupportAction(OTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        int initialFlag = UniversalActivity.STABLE;
        androidx.fragment.app.o_2 fragment = this.fragment;
        // requireContext() throws if the fragment is detached, so this must run while the fragment
        // is attached.
        fragment.startActivity(UniversalActivity.IntentFactory.createIntent(fragment.requireContext(), null, "contact_support"));
        return ae.m_2.a;
    }
}
