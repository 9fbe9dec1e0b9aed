// Stand-in for Firebase Crashlytics' CrashlyticsReportWithSessionId under its short name (d9.z_2):
// c = getSessionId, b = getReportFile.
package d9;

import java.io.File;

public final class z_2 {
    private final String sessionId;
    private final File reportFile;

    public z_2(String sessionId, File reportFile) {
        this.sessionId = sessionId;
        this.reportFile = reportFile;
    }

    public File b() {
        return reportFile;
    }

    public String c() {
        return sessionId;
    }
}
