/*
 * Handed to the load-error dialog by ShowSpecialCodesCallback. When run, it calls the fragment's
 * finishIfNotSignedIn.
 */
package app.specialcode;

import com.pelridor.morecravings.ui.home.fragments.profile.specialCodes.SpecialCodesFragment;

public final class RetryCallback extends ne.l_2 implements me.a_2 {

    public final SpecialCodesFragment fragment;

    public RetryCallback(SpecialCodesFragment fragment){
        super(0);
        this.fragment = fragment;

    }

    @Override
    public final Object d() {
        fragment.finishIfNotSignedIn();
        return ae.m_2.a;
    }
}
