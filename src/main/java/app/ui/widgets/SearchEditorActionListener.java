package app.ui.widgets;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelridor.morecravings.widgets.MCVSearchET;

import app.common.CommonUtilsKt;

/**
 * SearchEditorActionListener listens to action events for a search edit text
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Constructs the listener
     *
     * @param editText The ET view to monitor
     */
    public SearchEditorActionListener(MCVSearchET editText) {
        this.searchField = editText;
    }

    /**
     * Hides the keyboard on the search action
     *
     * @return true if the search action was handled
     */
    @Override
    public final boolean onEditorAction(TextView tv, int action, KeyEvent event) {
        int mcvEt = MCVSearchET.DEFAULT_VALUE;
        MCVSearchET searchEditText = this.searchField;
        boolean hide = false;
        // Only the search action is consumed by returning true. Other actions return false, so the
        // default editor handling still applies.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtilsKt.hideKeyboard(searchEditText);
            hide = true;
        }
        return hide;
    }

    // instance data
    public final MCVSearchET searchField;
}
