// Stand-in for kotlin.text.StringsKt (CharSequence helpers) under its short name.
package ue;

import java.util.List;

import kotlin.text.StringsKt;

public class m_2 {
    protected m_2() {
    }

    /** contains(other) */
    public static boolean a1(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** indexOf(string, startIndex, ignoreCase); the last argument is the defaults mask. */
    public static int f1(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaults) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** split(delimiters, limit = limit); the last argument is the defaults mask. */
    public static List<String> q1(CharSequence text, String[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /** trim() */
    public static CharSequence u1(CharSequence text) {
        return StringsKt.trim(text);
    }
}
