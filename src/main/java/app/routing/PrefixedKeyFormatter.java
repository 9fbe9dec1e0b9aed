/*
 * Turns keys into names prefixed with the app name and an underscore, accepting only keys made
 * entirely of Unicode letters and digits.
 */
package app.routing;

import androidx.activity.h_2;

import java.util.regex.Pattern;

public final class PrefixedKeyFormatter implements JsonUtils {

    public final String prefix;

    public static final Pattern VALID_KEY_PATTERN =
            Pattern.compile("^[\\p{L}\\p{N}]+$");

    public PrefixedKeyFormatter(String appName) {
        this.prefix = appName.concat("_");
    }

    public String format(Object key) {
        String keyStr = key.toString();
        // For appName "shop", key 42 gives "shop_42", while "a-b" fails the pattern and throws
        // IllegalArgumentException.
        if (!VALID_KEY_PATTERN.matcher(keyStr).matches()) {
            throw new IllegalArgumentException(h_2.j("Invalid key: ", keyStr));
        }
        return prefix + key;
    }
}
