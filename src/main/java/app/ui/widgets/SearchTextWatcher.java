package app.ui.widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelridor.morecravings.widgets.MCVEditText;

/**
 * SearchTextWatcher reschedules the edit text's pending runnable after each text change
 */
public final class SearchTextWatcher implements TextWatcher {

    /**
     * Constructs the SearchTextWatcher
     *
     * @param owner The edit text it will listen to
     */
    public SearchTextWatcher(MCVEditText owner) {
        this.editText = owner;
    }

    /**
     * Post-action to perform after text change
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        MCVEditText editText = this.editText;
        // Nothing is scheduled for a null editable.
        if (editable == null) return;
        try {
            // Removing before reposting debounces the search. The runnable runs once, 100 ms after
            // the last change. For example, three keystrokes 50 ms apart give a single run 100 ms
            // after the third.
            editText.handler.removeCallbacks(editText.pendingRunnable);
            editText.handler.postDelayed(editText.pendingRunnable, 100);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    // instance data
    public final MCVEditText editText;
}
