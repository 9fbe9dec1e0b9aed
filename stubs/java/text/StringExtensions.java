// Stand-in for kotlin.text string functions (kotlin-stdlib StringsKt) under a short name; hands on to StringsKt.
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringExtensions {
    private StringExtensions() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split(text, delimiters, limit) with Kotlin's default mask (bit 2: ignoreCase false, bit 4: limit 0). */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** indexOf(text, other) from the start, case-sensitive (Kotlin default mask). */
    public static int indexOf(CharSequence text, String other, int mask) {
        return StringsKt.indexOf(text, other, 0, false);
    }
}
