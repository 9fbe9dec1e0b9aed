/*
 * Scans a single file path once a MediaScannerConnection connects to this client, and disconnects
 * when the scan completes.
 */
package app.session;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanConnection implements MediaScannerConnection.MediaScannerConnectionClient {
    public final String path;
    /**
     * The caller must set this before the connection calls back, since neither callback assigns
     * it.
     */
    public MediaScannerConnection connection;

    public MediaScanConnection(String path) {
        ne.k_2.f("path", path);
        this.path = path;
    }

    @Override // android.media.MediaScannerConnection$MediaScannerConnectionClient
    public final void onMediaScannerConnected() {
        MediaScannerConnection mediaScannerConnection = this.connection;
        ne.k_2.c(mediaScannerConnection);
        mediaScannerConnection.scanFile(this.path, null);
    }

    @Override // android.media.MediaScannerConnection$OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        ne.k_2.f("path", path);
        ne.k_2.f("uri", uri);
        // Disconnecting here ends the connection after its one scan, so each instance serves one
        // file.
        if (ne.k_2.a(path, path)) {
            MediaScannerConnection mediaScannerConnection = this.connection;
            ne.k_2.c(mediaScannerConnection);
            mediaScannerConnection.disconnect();
        }
    }
}
