/*
 * Handler for the no button of the add-email dialog. When the fragment still has a context it
 * calls finishIfNotSignedIn, and otherwise it does nothing; it never touches the view model or the
 * entered address.
 */
package app.contactsupport;

import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the NO button of the add-email-to-profile dialog.
 */
public final class PopBackAction extends Lambda implements Function0 {
    public final ContactSupportFragment $this;

    public PopBackAction(ContactSupportFragment fragment) {
        super(0);
        this.$this = fragment;
    }

    @Override
    public Object invoke() {
        if ($this.getContext() != null) {
            $this.finishIfNotSignedIn();
        }

        return Unit.INSTANCE;
    }
}
