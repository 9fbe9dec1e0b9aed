/*
 * Cleans each piece of text typed or pasted into a special code field. The inserted range is
 * upper-cased with root-locale rules, then every character that is not an ASCII letter, digit or
 * space is dropped.
 */
package app.specialcode;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Input filter that converts input to uppercase and keeps only letters, digits and spaces
 * Used for special code input fields
 */
public final class AlphanumericUpperCaseFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = null;
        if (source != null) {
            // Only the inserted range is used. The existing field content (dest) is not consulted,
            // so each edit is filtered on its own.
            source = source.subSequence(start, end);
            if (source != null) {
                String str = source.toString();
                String upperCase = str.toUpperCase(Locale.ROOT);
                ne.k_2.e("this as java.lang.String).toUpperCase(Locale.ROOT)",upperCase);
                Pattern patt = Pattern.compile("[^A-Za-z0-9 ]");
                ne.k_2.e("compile(pattern)",patt);
                // Example: "ab-1 c" upper-cases to "AB-1 C" and the dash is removed, giving "AB1
                // C". An accented "é" becomes "É" and is removed as well.
                result = patt.matcher(upperCase).replaceAll("");
                ne.k_2.e("nativePattern.matcher(in\u2026).replaceAll(replacement)",result);
            }
        }

        // The result is null only when source is null, and for an InputFilter null means the
        // source is kept unchanged.
        return result;
    }
}
