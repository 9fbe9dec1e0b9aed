// Stand-in for kotlin.text.StringsKt under another name; ue.m_2 does the work.
package strings;

public final class StringExtensions extends ue.m_2 {
    private StringExtensions() {
    }

    public static CharSequence trim(CharSequence text) {
        return u1(text);
    }
}
