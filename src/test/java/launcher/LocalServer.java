package launcher;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import org.junit.rules.ExternalResource;

import server.ApiServer;

/**
 * The stand-in API server for one test class (as a @ClassRule), on a free port that the app is pointed at;
 * standard output is kept as well as printed, so a test reads the codes the server "sends" by SMS or e-mail.
 */
public final class LocalServer extends ExternalResource {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private final PrintStream out = System.out;
    private int port;

    @Override
    protected void before() throws Exception {
        System.setOut(new PrintStream(new OutputStream() {
            @Override public void write(int b) { sent.write(b); out.write(b); }
        }, true));
        port = ApiServer.start(0);
        System.setProperty("mcv.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    @Override
    protected void after() {
        ApiServer.stop(port);
        System.setOut(out);
    }

    /** The last code the server sent to the contact (a number as +971..., or an e-mail address). */
    public String code(String contact) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(contact) + ": your verification code is (\\d+)").matcher(output());
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }

    /** All that was printed since the server started. */
    public String output() {
        return sent.toString();
    }
}
