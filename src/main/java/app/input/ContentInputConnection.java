/*
 * Wraps an InputConnection so content committed by an input method goes first to a
 * CallbackDispatcher, which inserts it into its view. The call reaches the wrapped connection only
 * when that dispatcher returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final IntentDataHolder handler;

    public ContentInputConnection(InputConnection inputConnection, CallbackDispatcher callbackDispatcher) {
        // false makes the wrapper non-mutable, so setTarget cannot swap the wrapped connection.
        super(inputConnection, false);
        this.handler = callbackDispatcher;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        boolean z;
        Object obj;
        // Null info, or any API level below 25, passes a null helper on.
        if (inputContentInfo == null) {
            obj = null;
        } else {
            if (Build.VERSION.SDK_INT >= 25) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                obj = new InputContentHelper(new InputContentHelper.InputContentInfoApi25(inputContentInfo));
            } else {
                obj = null;
            }
        }
        if (((CallbackDispatcher) this.handler).commitContentFromIme((InputContentHelper) obj, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
