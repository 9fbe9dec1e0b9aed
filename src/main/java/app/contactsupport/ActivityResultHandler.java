/*
 * Two-argument callback bound to a ContactSupportFragment that unpacks an int code and an Intent,
 * touches the fragment's context and returns Unit without acting on either value.
 */
package app.contactsupport;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Activity result callback; the result itself is not used.
 */
public final class ActivityResultHandler extends Lambda implements Function2 {
    public final ContactSupportFragment $this;

    public ActivityResultHandler(ContactSupportFragment contactSupportFragment) {
        super(2);
        this.$this = contactSupportFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        // The casts assume the caller passes a Number and then an Intent; other argument types
        // fail with ClassCastException.
        int intValue = ((Number) obj).intValue();
        Intent data = (Intent) obj2;

        ContactSupportFragment fragment = this.$this;
        fragment.getContext();
        return Unit.INSTANCE;
    }
}
