// Stand-in for kotlin.text.StringsKt (number parsing) under its short name.
package ue;

import kotlin.text.StringsKt;

public final class h_2 {
    private h_2() {
    }

    /** toDoubleOrNull() */
    public static Double O0(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Double toDoubleOrNull(String text) {
        return O0(text);
    }

    /** toIntOrNull() */
    public static Integer Q0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
