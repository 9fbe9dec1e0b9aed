package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.pelridor.morecravings.widgets.MCVEditText;

/**
 * Keeps only the edit field of an inflated layout; the other views are not stored.
 */
public final class SearchBinding2 {
    /** Edit text used to enter the query. */
    public final MCVEditText inputField;

    /**
     * Only inputField is stored; the root and the other views passed in are dropped and must be
     * looked up again if needed.
     */
    public SearchBinding2(FrameLayout rootLayout, AppCompatButton clearButton,
            AppCompatButton searchButton, MCVEditText inputField,
            TextView labelView) {
        this.inputField = inputField;
    }

}
