package launcher;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** One interactive session of the app, run by {@link Launcher} (not part of the test suite). */
@RunWith(AppRunner.class)
public class Session {
    @Test
    public void run() throws Exception {
        Screen screen = new Screen().launch();
        System.out.print(screen.show());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "quit": return;
                    case "show": break;
                    case "start": screen = new Screen().launch(); break; // opens the app again, its data kept
                    case "back": screen.back(); break;
                    case "shake": screen.shake(); break; // shakes the phone
                    case "open": screen.open(words[1], words.length > 2 ? words[2] : ""); break; // starts an activity by class name (with string extras key=value), as adb's am start would
                    case "link": screen.link(words[1]); break; // opens a link as the phone would (ACTION_VIEW through the manifest)
                    case "sms": screen.sms(line.substring(3).trim()); break; // an SMS arrives (the SMS retriever's broadcast)
                    case "wait": screen.waitFor(words.length > 1 ? Long.parseLong(words[1]) : 1000); break;
                    case "tap":
                        if (!screen.tap(line.substring(4).trim())) System.out.println("no such view: " + line.substring(4).trim());
                        break;
                    case "pull":
                        if (!screen.pull(line.substring(4).trim())) System.out.println("no such pull-to-refresh view: " + line.substring(4).trim());
                        break;
                    case "type":
                        if (words.length < 3 || !screen.type(words[1], words[2])) System.out.println("no such text field: " + (words.length > 1 ? words[1] : ""));
                        break;
                    default: System.out.println("commands: show | tap ID-or-text | pull ID | type ID text | back | shake | start | open ACTIVITY [key=value ...] | link URL | sms TEXT | wait MILLIS | quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
                e.printStackTrace(System.out);
            }
            System.out.print(screen.show());
        }
    }
}
