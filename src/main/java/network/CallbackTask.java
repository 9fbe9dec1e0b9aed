/*
 * Runs one HTTP call and reports the outcome to a ResponseCallback. A fetched response goes to
 * onResponse unless the call has been canceled; a cancellation, like a fetch failure, becomes
 * onFailure on the callback's listener. The task name embeds the call's redacted URL, and the
 * dispatcher is told the call finished on every path.
 */
package network;

import callbacks.ResponseCallback;

import java.io.IOException;

public final class CallbackTask extends NamedTask {
    public final HttpCall call;
    public final ResponseCallback callback;

    public CallbackTask(HttpCall call, ResponseCallback callback) {
        super("OkHttp %s", call.redactedUrl());
        this.call = call;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        boolean callbackInvoked = false;
        HttpResponse response;

        try {
            if (false) {
                throw (IOException) null;
            }
            response = call.fetchResponse();
            // This flag is set right after the fetch, so an IOException caught below is known to
            // come from the callback and not from the network.
            callbackInvoked = true;

            if (call.retryHandler.canceled) {
                IOException e = new IOException("Canceled");
                try {
                    ((FailureListener) callback.listener).onFailure((RequestCall) callback.call, e);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            } else {
                callback.onResponse(response);
            }

        } catch (IOException exception) {
            // Once the callback has been reached, its failures are only logged.
            if (callbackInvoked) {
                PlatformLogger.current.log(4, "Callback failure for " + call.describe(), exception);
            } else {
                call.eventListener.getClass();
                try {
                    ((FailureListener) callback.listener).onFailure((RequestCall) callback.call, exception);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } finally {
            // Sits in finally so the dispatcher learns of completion even when the callback throws
            // an unchecked exception.
            CallDispatcher dispatcher = call.client.dispatcher;
            dispatcher.finished(dispatcher.runningCalls, this, true);
        }
    }
}
