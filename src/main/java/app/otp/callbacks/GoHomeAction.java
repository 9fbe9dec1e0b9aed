/*
 * A no-argument callback that opens HomeScreenActivity from the OTP fragment it holds, then calls
 * that fragment's finishActivity. The launch is requested before finishActivity runs, and the
 * callback returns Unit so that it fits Kotlin's Function0.
 */
package app.otp.callbacks;

import android.content.Intent;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GoHomeAction extends Lambda implements Function0 {
    public final EditOTPFragment fragment;

    public GoHomeAction(EditOTPFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // me.Function0
    public final Object invoke() {
        EditOTPFragment editOTPFragment = this.fragment;
        // requireContext throws when the fragment is detached, so this must run while the OTP
        // fragment is still attached.
        Intent intent = new Intent(editOTPFragment.requireContext(), (Class<?>) HomeScreenActivity.class);
        editOTPFragment.startActivity(intent);
        editOTPFragment.finishActivity();
        
        return Unit.INSTANCE;
    }

}
