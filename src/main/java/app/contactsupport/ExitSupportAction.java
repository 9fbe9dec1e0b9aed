/*
 * Zero-argument action that asks the fragment to finish through finishIfNotSignedIn, but only
 * while the fragment still has a context, so a callback arriving after detachment does nothing.
 */
package app.contactsupport;

import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Leaves the screen while the fragment is still attached.
 */
public final class ExitSupportAction extends Lambda implements Function0 {
    public final ContactSupportFragment $this;

    public ExitSupportAction(ContactSupportFragment contactSupportFragment) {
        super(0);
        this.$this = contactSupportFragment;
    }

    @Override
    public Object invoke() {
        ContactSupportFragment fragment = this.$this;
        // getContext() returns null once the fragment is detached.
        if (fragment.getContext() != null) {
            fragment.finishIfNotSignedIn();

        }
        return Unit.INSTANCE;
    }
}
