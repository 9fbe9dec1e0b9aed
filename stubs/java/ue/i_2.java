// Stand-in for kotlin.text.StringsKt (String helpers) under its short name.
package ue;

import kotlin.text.StringsKt;

public class i_2 {
    protected i_2() {
    }

    /** equals(other, ignoreCase) */
    public static boolean S0(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return S0(first, second, ignoreCase);
    }

    /** startsWith(prefix, ignoreCase) */
    public static boolean Y0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return Y0(text, prefix, ignoreCase);
    }

    /** replace(oldValue, newValue, ignoreCase) */
    public static String V0(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return V0(text, oldValue, newValue, ignoreCase);
    }
}
