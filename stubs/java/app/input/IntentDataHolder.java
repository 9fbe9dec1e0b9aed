// Stand-in for AndroidX InputConnectionCompat.OnCommitContentListener under the name the code uses (not served here).
package app.input;

import android.os.Bundle;

public interface IntentDataHolder {
    /** onCommitContent: takes content committed by the keyboard; true when it was consumed. */
    boolean commitContentFromIme(InputContentHelper inputContentInfo, int flags, Bundle opts);
}
