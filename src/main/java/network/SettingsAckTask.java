/*
 * Task that acknowledges a peer's HTTP/2 settings through the session reader's frame writer.
 */
package network;

import http2.PeerSettings;

import java.io.IOException;

public final class SettingsAckTask extends NamedTask {
    public final Http2Session connection;
    public final PeerSettings settings;

    @Override
    public final void execute() {
        try {
            ((SessionReader) connection.reader).frameWriter.ackSettings(settings);
        } catch (IOException e) {
            // Failures are ignored.
        }
    }

    public SettingsAckTask(Http2Session connection, Object[] formatArgs, PeerSettings settings) {
        // The formatArgs fill the %s in the task's name pattern.
        super("OkHttp %s ACK Settings", formatArgs);
        this.connection = connection;
        this.settings = settings;
    }
}
