package attrs;

import com.pelridor.morecravings.R;

/** The styleable MCVButton reads: 0 = button type (enum), 1 = title, in ascending id order. */
public final class Styleables {
    public static final int[] MCV_BUTTON = {R.attr.mcvButtonType, R.attr.mcvTitle};

    private Styleables() {
    }
}
