// Stand-in for kotlin.text.StringsKt under another name; ue.i_2 does the work.
package strings;

public final class StringUtils extends ue.i_2 {
    private StringUtils() {
    }

    public static String replaceText(String text, String oldValue, String newValue, boolean ignoreCase) {
        return V0(text, oldValue, newValue, ignoreCase);
    }
}
