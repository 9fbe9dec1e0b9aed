/*
 * Wraps a fragment as a no-argument Kotlin function that asks the fragment's dialog controller to
 * step back when invoked. ProfileUpdateHandler in this package passes it to the success alert as
 * the alert's callback.
 */
package app.profile.subscriptions;

import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

import navigation.DialogController;

import navigation.NavigationHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action that navigates back from the fragment.
 */
public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final MySubscriptionsFragment fragment;

    public DismissDialogAction(MySubscriptionsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        // An exception from the controller lookup or from the back navigation is printed and
        // swallowed, so the caller still gets Unit back.
        try {
            DialogController nav = NavigationHelper.findController(fragment);
            if (nav != null) nav.navigateBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
