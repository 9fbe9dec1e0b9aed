/*
 * Result callback with the same behavior as IntentResultCallback: a non-null Intent makes the
 * fragment observe its view model again, and a null Intent does nothing.
 */
package app.profile.subscriptions;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback that reloads the fragment when data is returned.
 */
public final class IntentResultHandler extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final MySubscriptionsFragment fragment;

    public IntentResultHandler(MySubscriptionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Intent data) {
        fragment.getActivity();
        // The reload depends only on whether the Intent is null. Its contents are never read, so
        // an empty but non-null Intent still reloads.
        if (data != null) {
            fragment.observeViewModel();
        }
        return Unit.INSTANCE;
    }
}
