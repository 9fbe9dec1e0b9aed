/*
 * A no-argument callback that starts the UniversalActivity screen with the "contact_support" key
 * from the edit mobile/mail fragment it holds, then returns Unit. OtpRequestHandler attaches it to
 * the contact-support button of the dialog it shows when the isTwilloError flag is set.
 */
package app.otp.callbacks;

import com.pelridor.morecravings.ui.UniversalActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditMobMailFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ContactSupportAction extends Lambda implements Function0 {
    public final EditMobMailFragment fragment;

    public ContactSupportAction(EditMobMailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // me.Function0
    public final Object invoke() {
        int i2 = UniversalActivity.STABLE;
        EditMobMailFragment editMobMailFragment = this.fragment;
        // requireContext throws if the fragment is no longer attached, so this has to be invoked
        // while the fragment still is, as it is from a dialog button.
        editMobMailFragment.startActivity(UniversalActivity.IntentFactory.createIntent(editMobMailFragment.requireContext(), null, "contact_support"));
        return Unit.INSTANCE;
    }
}
