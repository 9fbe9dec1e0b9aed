/*
 * Builds a vertical wrapper around an inflated layout that holds an EditText, a floating hint
 * label, an error label and a right-hand icon, and keeps those views in step. The constructor
 * reads the hint, initial text and title from styled attributes, inflates the layout and caches
 * the four child views. It then applies the hint, hides the label, error and icon, and sets the
 * initial text. Only after that does it attach a FloatingHintWatcher, so the initial text is
 * written without that watcher. Later calls such as setRequired, setError and setText each update
 * both the stored field and the matching views.
 */
package com.pelridor.morecravings.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import util.collections.g_2;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.ui.widgets.FloatingHintWatcher;

import app.actions.StyleableAttributes;

import ue.m_2;

/**
 * A Custom LinearLayout Component that has functionalities of a Edittext with floating Hint , error text.
 * Please check [layout_mcv_wrap_ht_et.xml]
 */
public final class MCVWrapHtEditText extends LinearLayout {
    public final View rootView;
    public final AppCompatImageView dropDownIcon;
    public final EditText editText;
    public final TextView errorText;
    public final TextView hintText;
    /**
     * Starts true; setDisableListenerText clears it just before writing text, and nothing in this
     * class sets it back.
     */
    public boolean listenerEnabled;
    /**
     * Treated as true while the floating hint label is hidden; setText with a non-empty string
     * sets it to false.
     */
    public boolean hintHidden = true;
    /**
     * Raw hint from attribute index 0, without the required asterisk; may be null, in which case
     * updateHint leaves both hint views untouched.
     */
    public final String hint;
    public boolean required;
    public Function0<Unit> afterTextChangeHandler;
    @NonNull
    public String title;
    /**
     * Last value passed to setError; null means no error is shown.
     */
    public String error;

    public MCVWrapHtEditText(@NonNull Context context, AttributeSet attrSet) {
        super(context, attrSet);
        listenerEnabled = true;
        title = "";
        // Indexes into StyleableAttributes.mcvWrapHtEditText: 0 is the hint, 1 the initial text
        // and 2 the title; the array is recycled in finally even if a read throws.
        TypedArray attributes =
            context.getTheme().obtainStyledAttributes(attrSet, StyleableAttributes.mcvWrapHtEditText, 0, 0);
        String str = null;
        try {
            hint = attributes.getString(0);
            String retTitle = attributes.getString(2);
            title = retTitle == null ? "" : retTitle;
            str = attributes.getString(1);
        } finally {
            attributes.recycle();
        }
        if (str == null) {
            str = "";
        }
        setOrientation(LinearLayout.VERTICAL);
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mcv_wrap_ht_et, this, false);
        addView(rootView);
        View dropDownView = rootView.findViewById(R.ViewIds.dropDownIV);
        dropDownIcon = (AppCompatImageView) dropDownView;
        View editTextView = rootView.findViewById(R.ViewIds.editText);
        editText = (EditText) editTextView;
        View errorView = rootView.findViewById(R.ViewIds.errorTV);
        errorText = (TextView) errorView;
        View hintView = rootView.findViewById(R.ViewIds.hintTV);
        hintText = (TextView) hintView;
        // required is still false here, so the hint gets no asterisk until setRequired(true) calls
        // updateHint again.
        updateHint();
        // With false nothing changes, so the field keeps the layout's own line settings.
        setEnableMultiline(false);
        editText.setHint(hint);
        CommonUtilsKt.setInvisible(hintText);
        hintHidden = true;
        errorText.setVisibility(View.GONE);
        dropDownIcon.setVisibility(View.GONE);
        // Runs before the watcher is added; a non-empty initial text makes the hint label visible.
        setText(str);
        editText.addTextChangedListener(new FloatingHintWatcher(this));
        hintHidden = true;
    }

    public final void updateHint() {
        String str = hint;
        if (str == null) {
            return;
        }
        // Required fields get a trailing asterisk
        if (required) {
            str = str.concat("*");
        }
        // The floating label and the in-field hint get the same text, e.g. hint "Name" with
        // required set gives "Name*" in both.
        hintText.setText(str);
        editText.setHint(str);
    }

    public final Function0<Unit> getAfterTextChangeHandler() {
        return afterTextChangeHandler;
    }

    public final boolean getEnableMultiline() {
        // Only setEnableMultiline(true) raises max lines above 1 (to 100), so this is true after
        // that call or when the layout itself allows more lines.
        return editText.getMaxLines() > 1;
    }

    public final String getError() {
        return error;
    }

    public final String getText() {
        // Returns the raw field text after passing it through m_2.u1.
        return m_2.u1(editText.getText().toString()).toString();
    }

    public final EditText getTextField() {
        return editText;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Switches the Keyboard Style to be used for mobile number.
     */
    public final void setAsMobileNumber(int value) {
        // The typeface is read first and reapplied after setInputType, so the change of input type
        // does not leave the field in a different font.
        Typeface fontTypeFace = editText.getTypeface();
        editText.setInputType(3);
        editText.setTypeface(fontTypeFace);
        EditText editText2 = editText;
        InputFilter[] filters = editText2.getFilters();
        // A LengthFilter of 15 caps input at 15 characters; it is handed to g_2.H together with
        // the filters already set.
        editText2.setFilters((InputFilter[]) g_2.H(new InputFilter.LengthFilter(15), filters));
    }

    public final void setAfterTextChangeHandler(Function0<Unit> handler) {
        afterTextChangeHandler = handler;
    }

    /**
     * listenerEnabled is cleared first and stays false after the text is set.
     */
    public final void setDisableListenerText(@NonNull String str) {
        listenerEnabled = false;
        setText(str);
    }

    public final void setEnableMultiline(boolean multiline) {
        if (multiline) {
            editText.setMaxLines(100);
            editText.setSingleLine(false);
            ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
            setMinimumHeight(CommonUtilsKt.dpToPx(90));
            editText.setLayoutParams(layoutParams);
            editText.setGravity(48);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner field is enabled or disabled along with the wrapper, because a ViewGroup's
        // enabled state does not pass to its children.
        editText.setEnabled(enabled);
    }

    /**
     * A null message hides the error label and deselects rootView; any other message, including an
     * empty string, shows the label and selects rootView, so the selected state tracks whether an
     * error is set.
     */
    public final void setError(String str) {
        error = str;
        errorText.setText(str);
        boolean selected = false;
        if (str == null) {
            errorText.setVisibility(View.GONE);
            View view = rootView;
            if (view == null) {
                return;
            }
            view.setSelected(false);
            return;
        }
        errorText.setVisibility(View.VISIBLE);
        View view2 = rootView;
        if (view2 == null) {
            return;
        }
        if (str != null) {
            selected = true;
        }
        view2.setSelected(selected);
    }

    /**
     * Sets the max Length of the Text
     */
    public final void setMaxLength(int maxLength) {
        EditText editText2 = editText;
        ArrayList<InputFilter> kept = new ArrayList<>();
        for (InputFilter filter : editText2.getFilters()) {
            // Every existing LengthFilter is dropped so an earlier limit, such as the 15 from
            // setAsMobileNumber, does not stay in force beside the new one; all other filters are
            // kept.
            if (!(filter instanceof InputFilter.LengthFilter)) {
                kept.add(filter);
            }
        }
        InputFilter[] filters = kept.toArray(new InputFilter[0]);
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
        InputFilter[] inputFilterArr = (InputFilter[]) g_2.H(lengthFilter, filters);
        editText2.setFilters(inputFilterArr);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // A non-focusable field takes neither focus nor typing, so a tap reaches the listener
        // instead; the same listener goes on both wrapper and field, and the field's key listener
        // is cleared.
        editText.setFocusable(false);
        editText.setOnClickListener(onClickListener);
        setClickable(true);
        editText.setOnKeyListener((View.OnKeyListener)null);
    }

    public final void setRequired(boolean required) {
        this.required = required;
        updateHint();
    }

    public final void setRightDrawable(int resId) {
        // The icon is hidden from construction until this is called; nothing here hides it again.
        dropDownIcon.setVisibility(View.VISIBLE);
        dropDownIcon.setImageResource(resId);
    }

    /**
     * Any new text hides the error label, though error keeps its value. Only a non-empty string
     * shows the floating label; an empty string leaves the label as it was.
     */
    public final void setText(@NonNull String str) {
        editText.setText(str);
        errorText.setVisibility(View.GONE);
        if (str.length() > 0) {
            hintHidden = false;
            CommonUtilsKt.setVisible(hintText);
        }
    }

    public final void setTitle(@NonNull String title) {
        this.title = title;
    }
}
