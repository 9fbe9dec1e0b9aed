// Stand-in for kotlin.text String.toIntOrNull (kotlin-stdlib StringsKt) under a short name.
package text;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static Integer parseIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
