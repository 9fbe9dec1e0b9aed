// Stand-in for Google Play services' SmsRetrieverClient (not served here). q6.b_2 is the client made here.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

public abstract class SmsRetrieverClient extends b6.c_2 {
    protected SmsRetrieverClient(Context context, Activity activity, b6.a_2 api, b6.a_2.c_2 options, b6.c_2.a_2 settings) {
        super(context, activity, api, options, settings);
    }

    public abstract Task<Void> startSmsRetriever();
}
