/*
 * Provides a search EditText that reports each edit and reschedules a delayed runnable.
 * setOnSearchHandler stores the search handler and installs one text watcher plus an editor-action
 * listener. On each edit the watcher passes the current text to the key-change handler, if one is
 * set, then moves searchRunnable's post on the main-thread handler. setTextWithoutListener changes
 * the text without either step, using the one-shot suppressListener flag.
 */
package com.pelridor.morecravings.widgets;

import ae.m_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.activity.k_2;
import androidx.appcompat.widget.AppCompatEditText;

import app.ui.widgets.SearchEditorActionListener;

import me.l_2;

public final class MCVSearchET extends AppCompatEditText {
    public static final int DEFAULT_VALUE = 0;
    public final Handler handler;
    public l_2<? super String, m_2> onKeyChangeHandler;
    public l_2<? super String, m_2> onSearchHandler;
    public final k_2 searchRunnable;
    /**
     * One-shot flag: set by setTextWithoutListener, then read and reset by the watcher's next
     * afterTextChanged.
     */
    public boolean suppressListener;
    /**
     * Created on the first setOnSearchHandler call and reused on later calls.
     */
    public TextWatcher textWatcher;

    public MCVSearchET(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ne.k_2.f("context", context);
        this.handler = new Handler(Looper.getMainLooper());
        this.searchRunnable = new k_2(17, this);
    }

    public final l_2<String, m_2> getOnKeyChangeHandler() {
        return (l_2<String, m_2>) this.onKeyChangeHandler;
    }

    public final void setOnKeyChangeHandler(l_2<? super String, m_2> function1) {
        this.onKeyChangeHandler = function1;
    }

    /**
     * Safe to call repeatedly: an existing watcher is removed before being added again, so it
     * stays registered only once.
     */
    public final void setOnSearchHandler(l_2<? super String, m_2> function1) {
        ne.k_2.f("handler", function1);
        this.onSearchHandler = function1;
        TextWatcher textWatcher2 = this.textWatcher;
        if (textWatcher2 == null) {
            this.textWatcher = new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable editable) {
                    MCVSearchET mCVSearchET = MCVSearchET.this;
                    if (!mCVSearchET.suppressListener) {
                        l_2<String, m_2> onKeyChangeHandler = mCVSearchET.getOnKeyChangeHandler();
                        if (onKeyChangeHandler != null) {
                            Editable text = mCVSearchET.getText();
                            String str;
                            // A null Editable becomes the empty string, so the handler always
                            // receives a non-null String.
                            if (text == null || (str = text.toString()) == null) {
                                str = "";
                            }
                            onKeyChangeHandler.l(str);
                        }
                        // Debounce: the search runs 800 ms after the last edit
                        mCVSearchET.handler.removeCallbacks(mCVSearchET.searchRunnable);
                        mCVSearchET.handler.postDelayed(mCVSearchET.searchRunnable, 800);
                    }
                    // Reset on every edit, so suppression covers only one change. For example,
                    // setTextWithoutListener("pizza") sets the flag and setText runs this
                    // callback, which skips both steps and clears the flag; the next keystroke is
                    // handled normally.
                    mCVSearchET.suppressListener = false;
                }

                @Override
                public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }
            };
        } else {
            removeTextChangedListener(textWatcher2);
        }
        addTextChangedListener(this.textWatcher);
        setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /**
     * The flag must be set before setText, because setText runs the watcher's callbacks
     * synchronously.
     */
    public final void setTextWithoutListener(String str) {
        ne.k_2.f("text", str);
        this.suppressListener = true;
        setText(str);
    }
}
