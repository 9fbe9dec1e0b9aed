package listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs the failure of a background task (such as starting the SMS retriever); kind names the caller. */
public final class TaskFailureListener implements OnFailureListener {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("TaskFailure", "task " + kind + " failed", e);
    }
}
