/*
 * Opens the contact-support screen from the login fragment when run. LoginResponseHandler uses it
 * as the success-button action on its phone error dialog.
 */
package app.auth.login;

import androidx.fragment.app.Fragment;

import com.pelridor.morecravings.ui.UniversalActivity;
import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;

public final class ContactSupportAction extends ne.l_2 implements me.a_2 {
    public final LoginMobileFragment fragment;

    public ContactSupportAction(LoginMobileFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        int i = UniversalActivity.STABLE;
        Fragment fragment = this.fragment;
        // requireContext throws if the fragment is not attached, so this must run while it is
        // attached.
        fragment.startActivity(UniversalActivity.IntentFactory.createIntent(fragment.requireContext(), null, "contact_support"));
        return ae.m_2.a;
    }
}
