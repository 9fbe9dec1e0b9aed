package app.ui.widgets;

import android.view.KeyEvent;
import android.view.View;

import com.pelridor.morecravings.widgets.MCVEditText;

/**
 * EnterKeyListener allows handling the Enter key for a view
 *
 * It extends View.OnKeyListener
 */
public final class EnterKeyListener implements View.OnKeyListener {

    /**
     * Constructs the listener
     *
     * @param handler The handler to be executed
     */
    public EnterKeyListener(me.a_2<ae.m_2> handler) {
        this.handler = handler;
    }

    /**
     * Runs the handler when the Enter key is pressed down; never consumes the event
     *
     * @param v
     * @param mask The key code
     * @param event
     */
    @Override
    public final boolean onKey(View v, int mask, KeyEvent event) {
        int maskValue = MCVEditText.DEFAULT_VALUE;
        me.a_2<ae.m_2> handler = this.handler;

        // Action 0 is ACTION_DOWN and 66 is KEYCODE_ENTER. Checking only the down event runs the
        // handler once per press, not again on key up.
        if ((event.getAction() == 0) && (mask == 66)) {
            handler.d();
        }

        // Returning false lets the view handle Enter as well.
        return false;
    }

    public final me.a_2<ae.m_2> handler;
}
