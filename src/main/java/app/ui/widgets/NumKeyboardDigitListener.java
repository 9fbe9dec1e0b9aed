package app.ui.widgets;

import android.view.View;

import com.pelridor.morecravings.widgets.NumKeyboard;

/**
 * NumKeyboardDigitListener will handle the NumKeyboard view click
 *
 * It reports 0 for index 0, 3 for index 1 and 7 for any other index
 */
public final class NumKeyboardDigitListener implements View.OnClickListener {

    /**
     * Constructs the listener
     *
     * @param keyboard The owning keyboard view
     * @param keyIdx Selects the reported key value
     */
    public NumKeyboardDigitListener(NumKeyboard keyboard, int keyIdx) {
        // The index is fixed per listener, so each key needs its own listener instance.
        this.index = keyIdx;
        this.keyboard = keyboard;
    }

    /**
     * Passes the key value to the keyboard's click handler
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        NumKeyboard keyboard = this.keyboard;
        kotlin.jvm.functions.Function1 handler;
        // Values follow the index: 0 reports 0, 1 reports 3, and every other index, negative ones
        // included, reports 7. An unexpected index therefore reports 7 rather than failing.
        switch (index) {
            case 0:
                int indexValue = NumKeyboard.initialValue;
                handler = keyboard.onButtonClickHandler;
                // Clicks are dropped silently while the keyboard has no click handler. The value
                // is passed boxed as an Integer.
                if (handler != null) {
                    handler.invoke(Integer.valueOf(0));
                }

                break;

            case 1:
                indexValue = NumKeyboard.initialValue;
                handler = keyboard.onButtonClickHandler;
                if (handler != null) {
                    handler.invoke(Integer.valueOf(3));
                }

                break;

            default:
                indexValue = NumKeyboard.initialValue;
                handler = keyboard.onButtonClickHandler;
                if (handler != null) {
                    handler.invoke(Integer.valueOf(7));
                }
                break;
        }
    }

    // private
    public final int index;
    public final NumKeyboard keyboard;
}
