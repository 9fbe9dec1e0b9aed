/*
 * Provides one cell of a chained one-time-code input: each field holds one character and links to
 * a previous and a next field through linkNeighbours. Its TextWatcher records the text before each
 * edit. After an edit, an emptied field moves focus back and a non-empty one moves focus forward
 * and runs the completion handler. A longer entry is first reduced through i_2.V0 against the
 * earlier text, then either written back as one character or, if still longer, spread from the
 * first field of the chain onward by setOTPToWholeArea. Programmatic writes go through setETText,
 * which detaches the watcher so they do not re-enter that logic.
 */
package com.pelridor.morecravings.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import app.common.CommonUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ue.i_2;

public final class OTPEditText extends AppCompatEditText {
    public final TextWatcher textWatcher;
    /**
     * Runs after any edit that leaves this field non-empty, not only when the last field is
     * filled; setOTPToWholeArea instead runs the handler of the field where it stops.
     */
    public Function0<Unit> completionHandler;
    public OTPEditText nextEditText;
    public OTPEditText previousEditText;
    public static final int initialValue = 0;

    public final void setETText(@NonNull String str) {
        // Detaching the watcher stops this write from triggering afterTextChanged, which would
        // otherwise move focus or spread text again; the cursor goes after the first character
        // when there is text.
        TextWatcher textWatcher = this.textWatcher;
        removeTextChangedListener(textWatcher);
        setText(str);
        if (!(str.length() <= 0)) {
            setSelection(1);
        }
        addTextChangedListener(textWatcher);
    }

    /**
     * Despite its name, follows previousEditText links back to the first field of the chain,
     * starting from the argument or from this when it is null; e.g. from the third of six fields
     * it recurses twice and returns the first.
     */
    public final OTPEditText findLastEditText(OTPEditText oTPEditText) {
        if (oTPEditText == null) {
            oTPEditText = this;
        }
        OTPEditText previousEditText = oTPEditText.previousEditText;
        if (previousEditText == null) {
            return oTPEditText;
        } else {
            return findLastEditText(previousEditText);
        }
    }

    public final void linkNeighbours(OTPEditText next, OTPEditText previous) {
        nextEditText = next;
        previousEditText = previous;
        // Removing before adding keeps the watcher registered once even if this is called
        // repeatedly; the constructor does not attach it, so it starts listening only here or in
        // setETText.
        TextWatcher textWatcher = this.textWatcher;
        removeTextChangedListener(textWatcher);
        addTextChangedListener(textWatcher);
    }

    public final Function0<Unit> getCompletionHandler() {
        return completionHandler;
    }

    public final void setCompletionHandler(Function0<Unit> handler) {
        completionHandler = handler;
    }

    public OTPEditText(@NonNull Context context, AttributeSet attrSet) {
        super(context, attrSet);
        textWatcher = new TextWatcher() {
            // Text as it was just before the current edit, set in beforeTextChanged.
            String previousText = "";

            @Override
            public void afterTextChanged(Editable editable) {
                String str;
                if ((editable == null) || (str = editable.toString()) == null) {
                    str = "";
                }
                // An emptied field, e.g. after backspace, hands focus to the previous field and
                // skips the completion handler.
                if (str.length() == 0) {
                    OTPEditText previousEditText = OTPEditText.this.previousEditText;
                    if (previousEditText != null) {
                        previousEditText.requestFocus();
                    }
                    return;
                }
                // More than one character: drop the previous text, or spread a paste over all fields
                if (str.length() > 1) {
                    String str3 = String.valueOf(previousText);
                    String retStr = i_2.V0(str, str3, "", true);
                    // If i_2.V0 yields an empty string, the earlier text is used instead; one
                    // character then replaces the field content.
                    if (retStr.length() == 0) {
                        retStr = String.valueOf(previousText);
                    }
                    if (retStr.length() > 1) {
                        distributeText(OTPEditText.this, retStr);
                        return;
                    }
                    OTPEditText.this.setETText(retStr);
                }
                // Reached for single typed characters and for one-character replacements alike, so
                // focus advances and the handler runs in both cases.
                if (nextEditText != null) {
                    nextEditText.requestFocus();
                }
                Function0<Unit> handler = getCompletionHandler();
                if (handler != null) {
                    handler.invoke();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousText = String.valueOf(charSequence);
            }

            private final void distributeText(@NonNull OTPEditText oTPEditText, @NonNull String str) {
                oTPEditText.setOTPToWholeArea(str);
            }
        };
    }

    private void setOTPToWholeArea(@NonNull String str) {
        OTPEditText nextField;
        OTPEditText following;
        // Clears every field from the first of the chain to the end before writing, so characters
        // from an earlier code do not remain.
        OTPEditText current = findLastEditText(null);
        if (current != null) {
            current.setETText("");
        }

        OTPEditText editText = current;
        while (true) {
            if ((editText != null ? (OTPEditText)editText.nextEditText : null) != null) {
                nextField = editText.nextEditText;
                if (nextField != null) {
                    nextField.setETText("");
                }
                following = editText.nextEditText;
                editText = following;
            } else {
                break;
            }
        }
        int length = str.length();
        int i = 0;
        // Writes one character per field starting from the first, and stops at the last character
        // or the last field, whichever comes first; only that field gets focus and runs its
        // completionHandler. Example: "1234" over six fields fills fields 1 to 4 and ends on field
        // 4, while "12345678" fills all six and drops 7 and 8. An empty string clears the chain
        // and focuses nothing.
        while (i < length) {
            String digit = String.valueOf(CommonUtilsKt.charAt(str, i));
            current.setETText((String)digit);
            OTPEditText field = current;
            Function0<Unit> handler = null;
            if ((field.nextEditText == null) || (i == (str.length() - 1))) {
                field.requestFocus();
                handler = field.completionHandler;
                if (handler != null) {
                    handler.invoke();
                }
                return;
            }
            current = field.nextEditText;
            ++i;
            continue;
        }
    }
}
