/*
 * Handles a successful OTP-change response: while the fragment is attached, it releases the
 * fragment's blocked state and asks the session manager to fetch the user profile again. The
 * fetched profile goes to ChangeMobOTPProfileUpdater. The response itself is only null-checked.
 */
package app.profile;

import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangeMobOTPLoadHandler extends Lambda implements Function1 {
    public final ChangeMobOTPFragment fragment;

    public ChangeMobOTPLoadHandler(ChangeMobOTPFragment changeMobOTPFragment) {
        super(1);
        this.fragment = changeMobOTPFragment;
    }

    @Override
    public final Object invoke(Object p1) {
        JSONObject response = (JSONObject) p1;
        Intrinsics.checkNotNullParameter(response, "response");
        ChangeMobOTPFragment changeMobOTPFragment = this.fragment;
        // If the fragment has been detached, neither the unblock nor the profile fetch happens.
        if (changeMobOTPFragment.getContext() != null) {
            changeMobOTPFragment.unblockAndResume();
            changeMobOTPFragment.getSessionManager().fetchUserProfile(new ChangeMobOTPProfileUpdater(changeMobOTPFragment));
        }
        return Unit.INSTANCE;
    }
}
