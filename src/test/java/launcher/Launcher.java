package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app under Robolectric through its manifest and takes lines from standard input:
 * show | tap ID-or-text | pull ID | type ID text | back | shake | start | open ACTIVITY | link URL | sms TEXT | wait MILLIS | quit.
 */
public final class Launcher {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Session.class);
        result.getFailures().forEach(f -> System.out.println("failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
