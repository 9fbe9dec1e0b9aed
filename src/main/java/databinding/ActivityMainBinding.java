package databinding;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Encodes a request body for the OTP endpoints, which take it as one Base64 string under "body". */
public final class ActivityMainBinding {
    public String encode(String body) {
        return Base64.getEncoder().encodeToString(body.getBytes(StandardCharsets.UTF_8));
    }
}
