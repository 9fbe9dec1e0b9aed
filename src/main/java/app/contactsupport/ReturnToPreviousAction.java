/*
 * Zero-argument action that calls the fragment's finishIfNotSignedIn only while getContext() is
 * non-null, so an invocation after the fragment detaches returns Unit with no effect.
 */
package app.contactsupport;

import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Leaves the screen while the fragment is still attached.
 */
public final class ReturnToPreviousAction extends Lambda implements Function0 {
    public final ContactSupportFragment $this;

    public ReturnToPreviousAction(ContactSupportFragment fragment) {
        super(0);
        this.$this = fragment;
    }

    @Override
    public Object invoke() {
        ContactSupportFragment fragment = this.$this;
        // A null context means the fragment is detached.
        if (fragment.getContext() != null) {
            fragment.finishIfNotSignedIn();

        }
        return Unit.INSTANCE;    }

}
