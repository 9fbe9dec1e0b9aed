/*
 * A single code field inflated from layout_special_code_input: a filtered EditText, a hint label,
 * a status icon, a delete icon and an apply label. Typing hides the status and delete icons and
 * shows apply only for non-empty text. showValidState and showInvalidState lock the field and show
 * the delete icon with a check or close icon, while setError shows a red message without delete.
 * The handler fields hold callbacks set by the owning screen, and specialCode holds the code last
 * stored for the view.
 */
package app.specialcode;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.clicks.ClickHandler;
import app.ui.ClickDispatcher;

import com.pelridor.morecravings.R;

/**
 * Custom view component for inputting and managing a single special code
 * Handles displaying the input field, validation state, and user interactions
 */
public final class SpecialCodeInputView extends FrameLayout {
    /**
     * Stored through setApplyHandler and returned by getApplyHandler. This class itself does not
     * invoke it.
     */
    public me.p_2<? super SpecialCodeInputView, ? super String, ae.m_2> applyHandler;
    /**
     * Set to a DeleteInputCallback by ShowSpecialCodesCallback. Like the other handlers, it is
     * only stored and returned here.
     */
    public me.l_2<? super SpecialCodeInputView, ae.m_2> deleteHandler;
    /**
     * Set to a ResetWrongCodeCallback by ShowSpecialCodesCallback.
     */
    public me.a_2<ae.m_2> wrongResetHandler;
    // Cleared by setText so that the change it causes is not handled as user input
    public boolean                   shouldHandleTextChange = true;
    /**
     * These child views come from findViewById in initViews and stay null if the layout lacks the
     * id. That is why each use below checks for null.
     */
    public TextView                  applyText;
    public AppCompatImageView        deleteIcon;
    public EditText                  editText;
    public TextView                  hintTextView;
    public AppCompatImageView        statusIcon;
    public View                      inputRoot;
    /**
     * The code this view stands for. It is kept apart from the EditText content and changes only
     * through setSpecialCode, never by typing.
     */
    public String specialCode = "";

    public static final int DEFAULT_INDEX = 0;

    /**
     * Inflation and wiring happen here, so the child view fields are ready before any caller uses
     * the view.
     */
    public SpecialCodeInputView(Context context) {
        super(context, null);
        this.initViews();
    }

    /**
     * Shows a rejected code: a red not-valid hint, the black typeface, a field that is no longer
     * focusable with its key listener removed, the delete icon shown, apply hidden and the close
     * icon as status. It does nothing without a context.
     */
    public final void showInvalidState() {
        Context context = this.getContext();
        if (context == null) {
            return;
        } else {
            if (this.hintTextView != null) {
                this.hintTextView.setText(context.getString(R.string.special_code_not_valid));
            }

            if (this.hintTextView != null) {
                this.hintTextView.setTextColor(g0.a_2.d_2.a(context, R.color.red));
            }

            if (this.editText != null) {
                Typeface tf = i0.g_2.b(context, R.font.black);
                this.editText.setTypeface(tf);
            }

            if (this.editText != null) {
                this.editText.setFocusable(false);
            }

            if (this.editText != null) {
                this.editText.setOnKeyListener((OnKeyListener)null);
            }

            if (this.statusIcon != null) {
                this.statusIcon.setVisibility(VISIBLE);
            }

            if (this.deleteIcon != null) {
                this.deleteIcon.setVisibility(VISIBLE);
            }

            if (this.applyText != null) {
                this.applyText.setVisibility(GONE);
            }

            if (this.statusIcon != null) {
                this.statusIcon.setImageResource(R.drawable.ic_special_code_close);
            }
        }
    }

    /**
     * Shows an accepted code with the same locked field, visible delete icon and hidden apply as
     * the invalid state. The difference is the check icon and the neutral special_code hint in
     * grey.
     */
    public final void showValidState() {
        Context context = this.getContext();
        if (context == null) {
            return;
        } else {
            if (this.editText != null) {
                Typeface tf = i0.g_2.b(context, R.font.black);
                this.editText.setTypeface(tf);
            }

            if (this.editText != null) {
                this.editText.setFocusable(false);
            }

            // Unlike showInvalidState, this also makes the whole view clickable.
            this.setClickable(true);
            if (this.editText != null) {
                this.editText.setOnKeyListener((OnKeyListener)null);
            }

            if (this.statusIcon != null) {
                this.statusIcon.setVisibility(VISIBLE);
            }

            if (this.deleteIcon != null) {
                this.deleteIcon.setVisibility(VISIBLE);
            }

            if (this.applyText != null) {
                this.applyText.setVisibility(GONE);
            }

            if (this.statusIcon != null) {
                this.statusIcon.setImageResource(R.drawable.ic_mobile_check);
            }

            if (this.hintTextView != null) {
                this.hintTextView.setText(context.getString(R.string.special_code));
            }

            if (this.hintTextView != null) {
                this.hintTextView.setTextColor(g0.a_2.d_2.a(context, R.color.deepGreyTextDarkVariation2));
            }
        }
    }

    public final void initViews() {
        LayoutInflater inf = LayoutInflater.from(this.getContext());
        // The layout is inflated with attachToRoot false and then added by hand, so inputRoot
        // holds the inflated root rather than this FrameLayout.
        View view = inf.inflate(R.layout.layout_special_code_input, this, false);
        inputRoot=view;
        this.addView(view);
        this.editText = view.findViewById(R.id.editText);
        this.hintTextView = view.findViewById(R.id.hintTV);
        this.statusIcon = view.findViewById(R.id.statusIV);
        this.deleteIcon = view.findViewById(R.id.deleteIV);
        this.applyText = view.findViewById(R.id.applyTV);
        // The view starts with only the field and hint visible. Status, delete and apply appear
        // later through typing or the state methods.
        if (this.statusIcon != null) {
            this.statusIcon.setVisibility(GONE);
        }

        if (this.deleteIcon != null) {
            this.deleteIcon.setVisibility(GONE);
        }

        if (this.applyText != null) {
            this.applyText.setVisibility(GONE);
        }


        if (this.editText != null) {
            // setFilters replaces any filters from the layout, such as an XML maxLength, with only
            // the alphanumeric upper-case filter.
            this.editText.setFilters((InputFilter[])(new AlphanumericUpperCaseFilter[]{new AlphanumericUpperCaseFilter()}));
        }

        if (this.editText != null) {
            this.editText.addTextChangedListener((TextWatcher)(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // A change caused by setText is skipped once, and the flag is set back so the
                    // next edit is handled.
                    if (!SpecialCodeInputView.this.shouldHandleTextChange) {
                        SpecialCodeInputView.this.shouldHandleTextChange = true;
                    } else {
                        String trimmedText = s != null ? s.toString() : null;

                        if (trimmedText == null) {
                            trimmedText = "";
                        }

                        trimmedText = ue.m_2.u1(trimmedText).toString();
                        // Any handled edit drops the valid or invalid look by hiding the status
                        // and delete icons.
                        if (SpecialCodeInputView.this.statusIcon != null) {
                            SpecialCodeInputView.this.statusIcon.setVisibility(GONE);
                        }

                        if (SpecialCodeInputView.this.deleteIcon != null) {
                            SpecialCodeInputView.this.deleteIcon.setVisibility(GONE);
                        }

                        if (SpecialCodeInputView.this.applyText != null) {
                            // Example: typing "A" shows apply, and deleting back to "" hides it
                            // again.
                            SpecialCodeInputView.this.applyText.setVisibility(trimmedText.length() == 0 ? GONE : VISIBLE);
                        }

                        CharSequence hintText = SpecialCodeInputView.this.hintTextView != null ? SpecialCodeInputView.this.hintTextView.getText() : null;

                        String hintTextString = hintText != null ? hintText.toString() : null;

                        if (hintTextString == null) {
                            hintTextString = "";
                        }

                        // The hint is rewritten only when it differs from special_code, for
                        // example after showInvalidState or setError left a red message.
                        if (!ne.k_2.a(hintTextString, SpecialCodeInputView.this.getContext().getString(R.string.special_code))) {
                            if (SpecialCodeInputView.this.hintTextView != null) {
                                SpecialCodeInputView.this.hintTextView.setText(SpecialCodeInputView.this.getContext().getString(R.string.special_code));
                            }

                            if (SpecialCodeInputView.this.hintTextView != null) {
                                SpecialCodeInputView.this.hintTextView.setTextColor(g0.a_2.d_2.a(
                                        SpecialCodeInputView.this.getContext(), R.color.deepGreyTextDarkVariation2));
                            }
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            }));
        }

        if (this.applyText != null) {
            // Clicks on the apply label and the delete icon are routed through ClickDispatcher and
            // ClickHandler, each given this view.
            this.applyText.setOnClickListener(new ClickDispatcher(14, this));
        }

        if (this.deleteIcon != null) {
            this.deleteIcon.setOnClickListener(new ClickHandler(16, this));
        }
    }

    /**
     * The casts only narrow the wildcard generics and are not checked at runtime.
     */
    public final me.p_2<SpecialCodeInputView, String, ae.m_2> getApplyHandler() {
        return (me.p_2<SpecialCodeInputView, String, ae.m_2>) this.applyHandler;
    }

    public final me.l_2<SpecialCodeInputView, ae.m_2> getDeleteHandler() {
        return (me.l_2<SpecialCodeInputView, ae.m_2>) this.deleteHandler;
    }

    public final String getSpecialCode() {
        return this.specialCode;
    }

    public final me.a_2<ae.m_2> getWrongResetHandler() {
        return this.wrongResetHandler;
    }

    public final void setApplyHandler(me.p_2<? super SpecialCodeInputView, ? super String, ae.m_2> applyHandler) {
        this.applyHandler = applyHandler;
    }

    public final void setDeleteHandler(me.l_2<? super SpecialCodeInputView, ae.m_2> deleteHandler) {
        this.deleteHandler = deleteHandler;
    }

    /**
     * Ignores empty text and a missing context. Otherwise it shows the text as a red hint with the
     * close icon, hiding both delete and apply, and leaves the field's focus and key handling as
     * they were.
     */
    public final void setError(String text) {
        ne.k_2.f("text",text);
        Context context = this.getContext();
        if (context == null) {
            return;
        } else if (text.length() == 0) {
            return;
        } else {
            if (this.hintTextView != null) {
                this.hintTextView.setText(text);
            }

            if (this.hintTextView != null) {
                this.hintTextView.setTextColor(g0.a_2.d_2.a(context, R.color.red));
            }

            if (this.statusIcon != null) {
                this.statusIcon.setVisibility(VISIBLE);
            }

            if (this.deleteIcon != null) {
                this.deleteIcon.setVisibility(GONE);
            }

            if (this.applyText != null) {
                this.applyText.setVisibility(GONE);
            }

            if (this.statusIcon != null) {
                this.statusIcon.setImageResource(R.drawable.ic_special_code_close);
            }
        }
    }

    /**
     * Sets the EditText's own hint, not the hintTextView label that the state methods change.
     */
    public final void setHint(String text) {
        ne.k_2.f("text",text);
        if (this.editText != null) {
            this.editText.setHint(text);
        }

    }

    public final void setSpecialCode(String specialCode) {
        ne.k_2.f("<set-?>",specialCode);
        this.specialCode = specialCode;
    }

    /**
     * The flag is cleared before setting the text, so afterTextChanged skips this change.
     */
    public final void setText(String text) {
        ne.k_2.f("text",text);
        this.shouldHandleTextChange = false;
        if (this.editText != null) {
            this.editText.setText(text);
        }

    }

    public final void setWrongResetHandler(me.a_2<ae.m_2> wrongResetHandler) {
        this.wrongResetHandler = wrongResetHandler;
    }
}
