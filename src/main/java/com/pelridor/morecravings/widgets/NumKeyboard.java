/*
 * Inflates an on-screen keyboard layout into this frame and attaches a click listener to each of
 * its eleven buttons. Each listener receives this keyboard and an index from 0 to 2.
 * NumKeyboardDigitListener, ButtonClickListener and ButtonClickListener2 together serve buttons 0,
 * 1, 2, 3, 5, 6, 7 and 9, while NumKeyboardKeyListener serves buttons 4, 8 and clear. A button's
 * meaning therefore comes from its listener class and index, not from its id.
 */
package com.pelridor.morecravings.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelridor.morecravings.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.widgets.ButtonClickListener;
import app.ui.widgets.ButtonClickListener2;
import app.ui.widgets.NumKeyboardDigitListener;
import app.ui.widgets.NumKeyboardKeyListener;

public final class NumKeyboard extends FrameLayout {
    /**
     * Handler taking an Integer; null until setOnButtonClickHandler is called. The listeners hold
     * this keyboard, which lets them reach it.
     */
    public Function1<? super Integer, Unit> onButtonClickHandler;
    public static final int initialValue = 0;

    public final Function1<Integer, Unit> getOnButtonClickHandler() {
        // Unchecked cast from the stored wildcard type: a handler accepting any supertype of
        // Integer is returned typed as taking Integer.
        return (Function1<Integer, Unit>) onButtonClickHandler;
    }

    public NumKeyboard(@NonNull Context context, AttributeSet attrSet) {
        super(context, attrSet);
        View keyboardView = LayoutInflater.from(getContext()).inflate(R.layout.layout_onscreen_keyboard, this, false);
        addView(keyboardView);
        View button1 = keyboardView.findViewById(R.ViewIds.button1);
        View button2 = keyboardView.findViewById(R.ViewIds.button2);
        View button3 = keyboardView.findViewById(R.ViewIds.button3);
        View button4 = keyboardView.findViewById(R.ViewIds.button4);
        View button5 = keyboardView.findViewById(R.ViewIds.button5);
        View button6 = keyboardView.findViewById(R.ViewIds.button6);
        View button7 = keyboardView.findViewById(R.ViewIds.button7);
        View button8 = keyboardView.findViewById(R.ViewIds.button8);
        View button9 = keyboardView.findViewById(R.ViewIds.button9);
        View button0 = keyboardView.findViewById(R.ViewIds.button0);
        View buttonClear = keyboardView.findViewById(R.ViewIds.buttonClear);
        // Indices repeat across classes, e.g. index 0 goes to button0, button1, button2 and
        // buttonClear through four different listener classes.
        button0.setOnClickListener(new NumKeyboardDigitListener(this, 0));
        button1.setOnClickListener(new ButtonClickListener(this, 0x0));
        button2.setOnClickListener(new ButtonClickListener2(this, 0x0));
        button3.setOnClickListener(new NumKeyboardDigitListener(this, 1));
        button4.setOnClickListener(new NumKeyboardKeyListener(this, 1));
        button5.setOnClickListener(new ButtonClickListener(this, 1));
        button6.setOnClickListener(new ButtonClickListener2(this, 1));
        button7.setOnClickListener(new NumKeyboardDigitListener(this, 2));
        button8.setOnClickListener(new NumKeyboardKeyListener(this, 2));
        button9.setOnClickListener(new ButtonClickListener(this, 2));
        buttonClear.setOnClickListener(new NumKeyboardKeyListener(this, 0));
    }

    public final void setOnButtonClickHandler(Function1<? super Integer, Unit> handler) {
        onButtonClickHandler = handler;
    }
}
