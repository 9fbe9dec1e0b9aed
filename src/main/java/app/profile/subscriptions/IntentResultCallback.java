/*
 * Kotlin one-argument callback that takes a result Intent and, if one arrives, has the fragment
 * observe its view model again, so the screen reloads its data.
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
public final class IntentResultCallback extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final MySubscriptionsFragment fragment;

    public IntentResultCallback(MySubscriptionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Intent data) {
        fragment.getActivity();
        // A null Intent returns Unit without touching the fragment. Only a non-null result
        // triggers observeViewModel.
        if (data != null) {
            fragment.observeViewModel();
        }
        return Unit.INSTANCE;
    }
}
