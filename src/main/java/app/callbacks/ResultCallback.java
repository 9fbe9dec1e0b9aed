/*
 * Handles one activity result for owner and activity: RESULT_OK goes to the owner's result
 * handler, and any other code finishes the activity. Both paths return ae.m_2.a.
 */
package app.callbacks;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

public final class ResultCallback extends ne.l_2 implements me.l_2 {
    public final ResultHost owner;
    public final FragmentActivity activity;
    
    public ResultCallback(ResultHost owner, final FragmentActivity activity) {
        super(1);
        this.owner = owner;
        this.activity = activity;
    }
    
    @java.lang.Override
    public final java.lang.Object l(java.lang.Object p0) {
        ActivityResult result = (ActivityResult) p0;
        final int resultCode = result.getResultCode();
        // -1 is Activity.RESULT_OK
        if (resultCode == -1) {
            ResultHandler handler = this.owner.getResultHandler();
            // Called after the handler is fetched and before it receives b4.u_2.k, the result code
            // and the data.
            r4.f0_2.f();
            handler.onActivityResult(b4.u_2.k, resultCode, result.getData());
        }
        else {
            this.activity.finish();
        }
        return ae.m_2.a;
    }
}
