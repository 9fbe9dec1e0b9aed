// Stand-in for kotlin.text.StringsKt under another name; ue.i_2 does the work.
package kotlintext;

public final class StringUtils extends ue.i_2 {
    private StringUtils() {
    }
}
