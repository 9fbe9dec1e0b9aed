/*
 * A no-argument callback whose only effect, when d() runs, is to clear the activity's deep link
 * manager.
 */
package app.actions;

import com.pelridor.morecravings.BaseActivity;

public final class ResetStateAction extends ne.l_2 implements me.a_2 {
    public final BaseActivity activity;

    public ResetStateAction(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object d() {
        this.activity.getDeepLinkManager().clear();
        return ae.m_2.a;
    }
}
