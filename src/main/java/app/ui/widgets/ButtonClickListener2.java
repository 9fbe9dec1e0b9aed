package app.ui.widgets;

import android.view.View;

import com.pelridor.morecravings.widgets.NumKeyboard;

/**
 * Reports a NumKeyboard key to the keyboard's click handler: 2 for index 0, 6 for index 1,
 * 6 for any other index (keys 2 and 6).
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    public final NumKeyboard keyboard;
    public final int index;

    public ButtonClickListener2(NumKeyboard keyboard, int keyIdx) {
        this.keyboard = keyboard;
        this.index = keyIdx;
    }

    @Override
    public void onClick(View view) {
        kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> handler = keyboard.onButtonClickHandler;
        // Clicks are dropped while the keyboard has no click handler.
        if (handler != null) {
            handler.invoke(index == 0 ? 2 : index == 1 ? 6 : 6);
        }
    }
}
