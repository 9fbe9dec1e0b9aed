package app.ui.widgets;

import android.view.View;

import com.pelridor.morecravings.widgets.NumKeyboard;

/**
 * Reports a NumKeyboard key to the keyboard's click handler: 1 for index 0, 5 for index 1,
 * 9 for any other index (keys 1, 5 and 9).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final NumKeyboard keyboard;
    public final int index;

    public ButtonClickListener(NumKeyboard keyboard, int keyIdx) {
        this.keyboard = keyboard;
        this.index = keyIdx;
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> handler = keyboard.onButtonClickHandler;
        // Clicks are dropped while the keyboard has no click handler.
        if (handler != null) {
            handler.invoke(index == 0 ? 1 : index == 1 ? 5 : 9);
        }
    }
}
