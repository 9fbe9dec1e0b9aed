package attrs;

import app.actions.StyleableAttributes;

/** The name MCVButton uses for its styleable: 0 = button type (enum), 1 = title; the ids live in StyleableAttributes. */
public final class Styleables {
    public static final int[] MCV_BUTTON = StyleableAttributes.attrGroupD;

    private Styleables() {
    }
}
