/*
 * Forwards each value received in g() to a wrapped one-argument callback. The type field is set
 * once in the constructor and picks a branch: 0 reads OTPFragment.DEFAULT_INDEX, 1 reads
 * LoginMobileFragment.INITIAL_INDEX, and any other value reads ChangeMobOTPFragment.DEFAULT_INDEX.
 */
package app.auth.handlers;

import com.pelridor.morecravings.ui.auth.OTPFragment;
import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment;

public final class OtpObserverWrapper implements f7.f_2 {
    public final int type;
    public final me.l_2 callback;

    public OtpObserverWrapper(int type, me.l_2 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override 
    public final void g(Object obj) {
        // The type tells which fragment created this listener
        switch (this.type) {
            case 0:
                int otpIndex = OTPFragment.DEFAULT_INDEX;
                me.l_2 function1 = this.callback;
                ne.k_2.f("$tmp0", function1);
                function1.l(obj);
                return;
            case 1:
                int loginIndex = LoginMobileFragment.INITIAL_INDEX;
                me.l_2 function12 = this.callback;
                ne.k_2.f("$tmp0", function12);
                function12.l(obj);
                return;
            default:
                int changeMobIndex = ChangeMobOTPFragment.DEFAULT_INDEX;
                me.l_2 function13 = this.callback;
                ne.k_2.f("$tmp0", function13);
                function13.l(obj);
                return;
        }
    }
}
