/*
 * Receives the result of the profile fetch that ProfileSubscriptionListener starts. A non-null
 * message is shown as a long toast, and null runs the stored subscriptions navigation, so the user
 * moves on only when no message arrives.
 */
package profile.handlers;

import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.NavigateToSubscriptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the error message if there is one, otherwise runs the fallback action.
 */
public final class ProfileSubscriptionCallback extends Lambda implements Function1 {

    public final ProfileFragment fragment;
    /**
     * This field is typed as Function0, although the constructor takes a NavigateToSubscriptions.
     * It is invoked only when the message is null.
     */
    public final Function0<Unit> fallback;

    public ProfileSubscriptionCallback(ProfileFragment fragment, NavigateToSubscriptions fallback) {
        super(1);

        this.fragment = fragment;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object obj) {
        String msg = (String) obj;
        // Exactly one of the two outcomes happens on each call.
        if (msg != null)
            fragment.showLongToast(msg);
        else
            fallback.invoke();

        return Unit.INSTANCE;
    }
}
