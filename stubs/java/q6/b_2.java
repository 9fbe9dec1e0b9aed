// Stand-in for Google Play services' SmsRetriever client under its short name (q6.b_2): starting to listen
// succeeds; with no Play services here, an SMS arrives only as an SMS_RETRIEVED broadcast sent on the device.
package q6;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

public final class b_2 extends SmsRetrieverClient {
    public b_2(Context context, Activity activity, b6.a_2 api, b6.a_2.c_2 options, b6.c_2.a_2 settings) {
        super(context, activity, api, options, settings);
    }

    /** startSmsRetriever */
    public f7.y_2<Void> d() {
        f7.y_2<Void> task = new f7.y_2<>();
        task.setResult(null);
        return task;
    }

    @Override
    public Task<Void> startSmsRetriever() {
        return d();
    }
}
