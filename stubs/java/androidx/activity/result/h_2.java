// Stand-in for AndroidX IntentSenderRequest under its short name.
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;

public class h_2 extends IntentSenderRequest {
    public h_2(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        super(intentSender, fillInIntent, flagsMask, flagsValues);
    }
}
