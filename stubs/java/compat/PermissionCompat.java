// Stand-in for androidx.core.content.ContextCompat.checkSelfPermission under a short name; hands on to Context.
package compat;

import android.content.Context;

public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }
}
