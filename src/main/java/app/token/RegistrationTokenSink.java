/*
 * Acts as a listener that forwards the token string to one ValueSink when a matching registration
 * state change arrives; errors are never consumed.
 */
package app.token;

import app.registration.RegistrationStatus;
import app.registration.RegistrationToken;
import app.token.tasks.ValueSink;

/**
 * Passes the token to a ValueSink once the status is UNREGISTERED, REGISTERED or REGISTER_ERROR.
 */
public final class RegistrationTokenSink implements DetailsClickListener {

    public final ValueSink<String> sink;

    public RegistrationTokenSink(ValueSink<String> sink) {
        this.sink = sink;
    }

    /**
     * Returning true reports the update as handled; for any other status the method returns false
     * and forwards nothing.
     */
    @Override
    public boolean onStateChanged(RegistrationToken token) {
        if (token.getStatus() == RegistrationStatus.Status.UNREGISTERED
                || token.getStatus() == RegistrationStatus.Status.REGISTERED
                || token.getStatus() == RegistrationStatus.Status.REGISTER_ERROR) {
            sink.accept(token.token);
            return true;
        }
        return false;
    }

    /**
     * Always returns false, leaving the exception unhandled by this listener.
     */
    @Override
    public boolean onError(Exception e) {
        return false;
    }
}
