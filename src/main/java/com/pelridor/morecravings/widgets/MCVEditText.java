/*
 * Turns an inflated layout into a single labelled input field. The field is made of an EditText, a
 * label TextView that carries the hint, an error TextView, a trailing icon and an optional click
 * overlay. The constructor reads the hint, title and starting text from XML attributes, finds the
 * child views and makes the field single-line. The label and the EditText's own hint take turns:
 * hideHint and showHint animate the label out and in, and setText shows it at once for non-empty
 * text. hintRaised records which state holds, with true meaning the label is hidden or fading out.
 * The other setters reshape the inner EditText in place: input type, filters, line count, padding
 * and error display.
 */
package com.pelridor.morecravings.widgets;

import ae.m_2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.activity.k_2;
import androidx.appcompat.widget.AppCompatImageView;

import util.collections.g_2;

import ad.click.ViewClickHandler;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;

import app.ui.widgets.EnterKeyListener;
import app.ui.widgets.SearchTextWatcher;

import me.a_2;

import app.actions.StyleableAttributes;

public final class MCVEditText extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    public a_2<m_2> afterTextChangeHandler;
    public final View clickableView;
    public final View container;
    public final AppCompatImageView dropDownIcon;
    public final EditText editText;
    /**
     * Last message passed to setError, or null when none is set. setText hides the error view but
     * does not clear this value.
     */
    public String error;
    public final TextView errorView;
    public final String hint;
    public final TextView hintView;
    /**
     * True while the label is hidden or fading out, false while it is shown. hideHint and showHint
     * act only when the flag is in the opposite state, so repeated calls do not restart their
     * animations.
     */
    public boolean hintRaised;
    /**
     * Kept so that showHint can cancel a fade-out that has not yet finished.
     */
    private ObjectAnimator fadeOutAnimator;
    public final Handler handler;
    public final k_2 pendingRunnable;
    /**
     * Adds an asterisk to the hint through updateHint. Change it with setRequired so the hint text
     * is refreshed.
     */
    public boolean required;
    /**
     * Starts true. setDisableListenerText turns it off before it sets the text.
     */
    public boolean textListenerEnabled;
    /**
     * Kept as data only: it comes from XML attribute index 2 or from setTitle, and no child view
     * here displays it.
     */
    public String title;

    public MCVEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ne.k_2.f("context", context);
        this.textListenerEnabled = true;
        this.title = "";
        // Attribute indexes: 0 is the hint, 2 is the title and 1 is the starting text. The finally
        // block recycles the array even if a read throws.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttributes.attrGroupE, 0, 0);
        String string2;
        try {
            this.hint = obtainStyledAttributes.getString(0);
            String string = obtainStyledAttributes.getString(2);
            if (string == null) {
                string = "";
            }
            this.title = string;
            string2 = obtainStyledAttributes.getString(1);
        } finally {
            obtainStyledAttributes.recycle();
        }
        // A missing starting-text attribute becomes the empty string, so setText and the length
        // check at the end of the constructor always get a non-null value.
        String str;
        if (string2 != null) {
            str = string2;
        } else {
            str = "";
        }
        // 1 is LinearLayout.VERTICAL. The layout is inflated with attachToRoot false and then
        // attached once by addView.
        setOrientation(1);
        this.container = LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_et, this, false);
        addView(this.container);
        View view = this.container;
        ne.k_2.c(view);
        this.clickableView = view.findViewById(R.id.clickableView);
        View view2 = this.container;
        ne.k_2.c(view2);
        View findViewById = view2.findViewById(R.id.dropDownIV);
        ne.k_2.e("findViewById(...)", findViewById);
        this.dropDownIcon = (AppCompatImageView) findViewById;
        View view3 = this.container;
        ne.k_2.c(view3);
        View findViewById2 = view3.findViewById(R.id.editText);
        ne.k_2.e("findViewById(...)", findViewById2);
        this.editText = (EditText) findViewById2;
        View view4 = this.container;
        ne.k_2.c(view4);
        View findViewById3 = view4.findViewById(R.id.errorTV);
        ne.k_2.e("findViewById(...)", findViewById3);
        this.errorView = (TextView) findViewById3;
        View view5 = this.container;
        ne.k_2.c(view5);
        View findViewById4 = view5.findViewById(R.id.hintTV);
        ne.k_2.e("findViewById(...)", findViewById4);
        this.hintView = (TextView) findViewById4;
        // required is still false here, so the label and the field hint get the plain hint with no
        // asterisk.
        updateHint();
        // Fields start single-line. This call also needs the EditText's LayoutParams, which it
        // already has from the inflated layout.
        setEnableMultiline(false);
        EditText editText = this.editText;
        if (editText != null) {
            editText.setHint(this.hint);
            TextView textView = this.hintView;
            if (textView != null) {
                // The label starts invisible with hintRaised true. setText below shows it again
                // when the starting text is non-empty.
                CommonUtilsKt.setInvisible(textView);
                this.hintRaised = true;
                TextView textView2 = this.errorView;
                if (textView2 != null) {
                    // 8 is View.GONE: no error text and no trailing icon until setError,
                    // setRightDrawable or showDropDownIcon ask for them.
                    textView2.setVisibility(8);
                    AppCompatImageView appCompatImageView = this.dropDownIcon;
                    if (appCompatImageView != null) {
                        appCompatImageView.setVisibility(8);
                        // The starting text is set before the text watcher is added on the next
                        // lines, so this first setText does not reach that watcher.
                        setText(str);
                        EditText editText2 = this.editText;
                        if (editText2 != null) {
                            editText2.addTextChangedListener(new SearchTextWatcher(this));
                            View view6 = this.clickableView;
                            if (view6 != null) {
                                view6.setOnClickListener(new ViewClickHandler(6, this));
                            }
                            // Work posted through this Handler runs on the main thread.
                            this.handler = new Handler(Looper.getMainLooper());
                            this.pendingRunnable = new k_2(16, this);
                            // Settles the label state. Empty starting text leaves hintRaised true
                            // (label hidden). A starting text of "5" has length 1, so hintRaised
                            // becomes false, matching the label that setText just showed.
                            this.hintRaised = str.length() == 0;
                            return;
                        }
                        // Each null branch of this ladder ends in a throw, so a layout lacking
                        // editText, errorTV, dropDownIV or hintTV makes construction fail. Only
                        // clickableView may be missing.
                        ne.k_2.l("editText");
                        throw null;
                    }
                    ne.k_2.l("dropDownIV");
                    throw null;
                }
                ne.k_2.l("errorTV");
                throw null;
            }
            ne.k_2.l("hintTV");
            throw null;
        }
        ne.k_2.l("editText");
        throw null;
    }

    /**
     * Fades the label out while sliding it 40 px down, over the animator's default duration.
     * hintRaised is set as the fade starts, not when it ends, so a second call during the fade
     * does nothing.
     */
    public final void hideHint() {
        if (this.hintView == null) {
            ne.k_2.l("hintTV");
            throw null;
        } else if (!this.hintRaised) {
            this.hintRaised = true;
            PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, 40.0f);
            PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
            TextView textView = this.hintView;
            if (textView != null) {
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(textView, ofFloat2, ofFloat);
                ne.k_2.c(ofPropertyValuesHolder);
                ofPropertyValuesHolder.addListener(new Animator.AnimatorListener() {
                    @Override
                    public final void onAnimationEnd(Animator animator) {
                        MCVEditText mCVEditText = MCVEditText.this;
                        mCVEditText.hintRaised = true;
                        TextView textView = mCVEditText.hintView;
                        if (textView != null) {
                            CommonUtilsKt.setInvisible(textView);
                        } else {
                            ne.k_2.l("hintTV");
                            throw null;
                        }
                    }

                    @Override
                    public final void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public final void onAnimationRepeat(Animator animator) {
                    }

                    @Override
                    public final void onAnimationStart(Animator animator) {
                    }
                });
                // This field stays set after the fade ends; cancelling an animator that is no
                // longer running has no effect.
                this.fadeOutAnimator = ofPropertyValuesHolder;
                ofPropertyValuesHolder.start();
                return;
            }
            ne.k_2.l("hintTV");
            throw null;
        }
    }

    /**
     * Reverse of hideHint: makes the label visible at once, then fades it in from alpha 0 while it
     * rises 40 px back to its rest position. It acts only when hintRaised is true.
     */
    public final void showHint() {
        TextView textView = this.hintView;
        if (textView == null) {
            ne.k_2.l("hintTV");
            throw null;
        } else if (this.hintRaised) {
            // A fade-out still running would hide the label when it ends.
            if (this.fadeOutAnimator != null) {
                // cancel() still fires onAnimationEnd, which hides the label and sets hintRaised
                // true. Doing it first lets the following lines undo both.
                this.fadeOutAnimator.cancel();
                this.fadeOutAnimator = null;
            }
            this.hintRaised = false;
            TextView textView2 = this.hintView;
            if (textView2 != null) {
                CommonUtilsKt.setVisible(textView2);
                PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 40.0f, 0.0f);
                PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
                TextView textView3 = this.hintView;
                if (textView3 != null) {
                    ObjectAnimator.ofPropertyValuesHolder(textView3, ofFloat2, ofFloat).start();
                } else {
                    ne.k_2.l("hintTV");
                    throw null;
                }
            } else {
                ne.k_2.l("hintTV");
                throw null;
            }
        }
    }

    /**
     * Pushes the hint, plus the asterisk when required, to both the label and the EditText's own
     * hint. For example, hint "Email" with required true shows "Email*" in both. The stored hint
     * itself never changes, so setRequired(false) brings back "Email". A null hint leaves both
     * views untouched.
     */
    public final void updateHint() {
        String str = this.hint;
        if (str != null) {
            // Required fields get an asterisk after the hint
            if (this.required) {
                str = str.concat("*");
            }
            TextView textView = this.hintView;
            if (textView != null) {
                textView.setText(str);
                EditText editText = this.editText;
                if (editText != null) {
                    editText.setHint(str);
                } else {
                    ne.k_2.l("editText");
                    throw null;
                }
            } else {
                ne.k_2.l("hintTV");
                throw null;
            }
        }
    }

    public final a_2<m_2> getAfterTextChangeHandler() {
        return this.afterTextChangeHandler;
    }

    /**
     * Derived from maxLines rather than a stored flag. setEnableMultiline(true) sets 100 lines, so
     * this returns true; setEnableMultiline(false) sets 1, so it returns false.
     */
    public final boolean getEnableMultiline() {
        EditText editText = this.editText;
        if (editText != null) {
            return editText.getMaxLines() > 1;
        }
        ne.k_2.l("editText");
        throw null;
    }

    public final String getError() {
        return this.error;
    }

    /**
     * Reads the live EditText content on every call; no copy is cached.
     */
    public final String getText() {
        EditText editText = this.editText;
        if (editText != null) {
            return ue.m_2.u1(editText.getText().toString()).toString();
        }
        ne.k_2.l("editText");
        throw null;
    }

    /**
     * Hands out the inner EditText. Text set through it bypasses the label and error handling that
     * setText does.
     */
    public final EditText getTextField() {
        EditText editText = this.editText;
        if (editText != null) {
            return editText;
        }
        ne.k_2.l("editText");
        throw null;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setAfterTextChangeHandler(a_2<m_2> function0) {
        this.afterTextChangeHandler = function0;
    }

    /**
     * Switches to the phone keyboard (input type 3, TYPE_CLASS_PHONE). The typeface is read first
     * and put back afterwards, because setInputType can replace it.
     */
    public final void setAsMobileNumber(int i) {
        EditText editText = this.editText;
        if (editText != null) {
            Typeface typeface = editText.getTypeface();
            EditText editText2 = this.editText;
            if (editText2 != null) {
                editText2.setInputType(3);
                EditText editText3 = this.editText;
                if (editText3 != null) {
                    editText3.setTypeface(typeface);
                    EditText editText4 = this.editText;
                    if (editText4 != null) {
                        InputFilter[] filters = editText4.getFilters();
                        ne.k_2.e("getFilters(...)", filters);
                        // A 15-character LengthFilter and the current filters are passed to g_2.H,
                        // and its result becomes the new filter array.
                        editText4.setFilters((InputFilter[]) g_2.H(new InputFilter.LengthFilter(15), filters));
                        return;
                    }
                    ne.k_2.l("editText");
                    throw null;
                }
                ne.k_2.l("editText");
                throw null;
            }
            ne.k_2.l("editText");
            throw null;
        }
        ne.k_2.l("editText");
        throw null;
    }

    /**
     * Sets the field up for an e-mail address: the e-mail keyboard (text class with the e-mail
     * variation, 0x21). The typeface is kept, as in setAsMobileNumber.
     */
    public final void setupEmailInput() {
        EditText editText = this.editText;
        if (editText != null) {
            Typeface typeface = editText.getTypeface();
            editText.setInputType(0x21);
            editText.setTypeface(typeface);
        }
    }

    /**
     * Sets input type 32 and restores the typeface, using the same save-and-restore steps as
     * setAsMobileNumber.
     */
    public final void setCapitalizeWords() {
        EditText editText = this.editText;
        if (editText != null) {
            Typeface typeface = editText.getTypeface();
            EditText editText2 = this.editText;
            if (editText2 != null) {
                editText2.setInputType(32);
                EditText editText3 = this.editText;
                if (editText3 != null) {
                    editText3.setTypeface(typeface);
                    return;
                }
                ne.k_2.l("editText");
                throw null;
            }
            ne.k_2.l("editText");
            throw null;
        }
        ne.k_2.l("editText");
        throw null;
    }

    /**
     * textListenerEnabled is cleared before setText, so it is already false while the EditText's
     * text watchers run for this change.
     */
    public final void setDisableListenerText(String str) {
        ne.k_2.f("text", str);
        this.textListenerEnabled = false;
        setText(str);
    }

    /**
     * Replaces any earlier key listener on the EditText. setOnClickListener removes it again.
     */
    public final void setETDoneKeyListener(a_2<m_2> function0) {
        ne.k_2.f("handler", function0);
        EditText editText = this.editText;
        if (editText != null) {
            editText.setOnKeyListener(new EnterKeyListener(function0));
        } else {
            ne.k_2.l("editText");
            throw null;
        }
    }

    /**
     * true allows up to 100 lines at a fixed height, with text pinned to the top (gravity 48,
     * Gravity.TOP). false returns to one line with a height of -2 (WRAP_CONTENT). Both branches
     * need the EditText to already have LayoutParams.
     */
    public final void setEnableMultiline(boolean z) {
        if (z) {
            EditText editText = this.editText;
            if (editText != null) {
                editText.setMaxLines(100);
                EditText editText2 = this.editText;
                if (editText2 != null) {
                    editText2.setSingleLine(false);
                    EditText editText3 = this.editText;
                    if (editText3 != null) {
                        ViewGroup.LayoutParams layoutParams = editText3.getLayoutParams();
                        // Layout heights are in pixels, so the 90 dp is converted for the current
                        // screen density.
                        layoutParams.height = CommonUtilsKt.dpToPx(90);
                        EditText editText4 = this.editText;
                        if (editText4 != null) {
                            editText4.setLayoutParams(layoutParams);
                            EditText editText5 = this.editText;
                            if (editText5 != null) {
                                editText5.setGravity(48);
                                return;
                            }
                            ne.k_2.l("editText");
                            throw null;
                        }
                        ne.k_2.l("editText");
                        throw null;
                    }
                    ne.k_2.l("editText");
                    throw null;
                }
                ne.k_2.l("editText");
                throw null;
            }
            ne.k_2.l("editText");
            throw null;
        }
        EditText editText6 = this.editText;
        if (editText6 != null) {
            editText6.setMaxLines(1);
            EditText editText7 = this.editText;
            if (editText7 != null) {
                editText7.setSingleLine(true);
                EditText editText8 = this.editText;
                if (editText8 != null) {
                    editText8.getLayoutParams().height = -2;
                } else {
                    ne.k_2.l("editText");
                    throw null;
                }
            } else {
                ne.k_2.l("editText");
                throw null;
            }
        } else {
            ne.k_2.l("editText");
            throw null;
        }
    }

    /**
     * Forwards the state to the inner EditText, because disabling this LinearLayout alone would
     * leave the field editable.
     */
    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        EditText editText = this.editText;
        if (editText != null) {
            editText.setEnabled(z);
        } else {
            ne.k_2.l("editText");
            throw null;
        }
    }

    /**
     * null hides the error view (GONE) and clears the container's selected state. Any other value,
     * even an empty string, makes the view VISIBLE (0) and marks the container selected.
     */
    public final void setError(String str) {
        this.error = str;
        TextView textView = this.errorView;
        if (textView != null) {
            textView.setText(str);
            if (str == null) {
                TextView textView2 = this.errorView;
                if (textView2 != null) {
                    textView2.setVisibility(8);
                    View view = this.container;
                    if (view != null) {
                        view.setSelected(false);
                        return;
                    }
                    return;
                }
                ne.k_2.l("errorTV");
                throw null;
            }
            TextView textView3 = this.errorView;
            if (textView3 != null) {
                textView3.setVisibility(0);
                View view2 = this.container;
                if (view2 != null) {
                    view2.setSelected(true);
                    return;
                }
                return;
            }
            ne.k_2.l("errorTV");
            throw null;
        }
        ne.k_2.l("errorTV");
        throw null;
    }

    /**
     * Replaces any earlier LengthFilter with one of i characters; the other filters are kept.
     */
    public final void setMaxLength(int i) {
        EditText editText = this.editText;
        if (editText != null) {
            InputFilter[] filters = editText.getFilters();
            ne.k_2.e("getFilters(...)", filters);
            // Filtering by type drops every LengthFilter, including the 15-character one from
            // setAsMobileNumber. For example, filters [LengthFilter(15), F] with i = 10 keep only
            // [F] before LengthFilter(10) is added.
            ArrayList<InputFilter> kept = new ArrayList<>();
            for (InputFilter filter : filters) {
                if (!(filter instanceof InputFilter.LengthFilter)) {
                    kept.add(filter);
                }
            }
            editText.setFilters((InputFilter[]) g_2.H(new InputFilter.LengthFilter(i), kept.toArray(new InputFilter[0])));
            return;
        }
        ne.k_2.l("editText");
        throw null;
    }

    /**
     * Turns the field into a tap target. The overlay is hidden, and the EditText stops taking
     * focus so a tap reaches the listener instead of opening a keyboard. The listener goes on both
     * this layout and the EditText. Any key listener from setETDoneKeyListener is removed.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        View view = this.clickableView;
        if (view != null) {
            CommonUtilsKt.setGone(view);
        }
        EditText editText = this.editText;
        if (editText != null) {
            editText.setFocusable(false);
            EditText editText2 = this.editText;
            if (editText2 != null) {
                editText2.setOnClickListener(onClickListener);
                setClickable(true);
                EditText editText3 = this.editText;
                if (editText3 != null) {
                    editText3.setOnKeyListener((View.OnKeyListener) null);
                } else {
                    ne.k_2.l("editText");
                    throw null;
                }
            } else {
                ne.k_2.l("editText");
                throw null;
            }
        } else {
            ne.k_2.l("editText");
            throw null;
        }
    }

    /**
     * Changes only the right padding; the left, top and bottom values are read back and passed
     * through unchanged. This sets right padding, not end padding, so a right-to-left layout is
     * still padded on the right. Any exception is printed and swallowed.
     */
    public final void setPaddingEnd(int i) {
        try {
            EditText editText = this.editText;
            if (editText != null) {
                EditText editText2 = this.editText;
                if (editText2 != null) {
                    int paddingLeft = editText2.getPaddingLeft();
                    EditText editText3 = this.editText;
                    if (editText3 != null) {
                        int paddingTop = editText3.getPaddingTop();
                        EditText editText4 = this.editText;
                        if (editText4 != null) {
                            editText.setPadding(paddingLeft, paddingTop, i, editText4.getPaddingBottom());
                        } else {
                            ne.k_2.l("editText");
                            throw null;
                        }
                    } else {
                        ne.k_2.l("editText");
                        throw null;
                    }
                } else {
                    ne.k_2.l("editText");
                    throw null;
                }
            } else {
                ne.k_2.l("editText");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the flag and refreshes both hints right away.
     */
    public final void setRequired(boolean z) {
        this.required = z;
        updateHint();
    }

    /**
     * Shows the trailing icon with the given drawable resource. Unlike showDropDownIcon, it leaves
     * the error view's padding alone.
     */
    public final void setRightDrawable(int i) {
        AppCompatImageView appCompatImageView = this.dropDownIcon;
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(0);
            AppCompatImageView appCompatImageView2 = this.dropDownIcon;
            if (appCompatImageView2 != null) {
                appCompatImageView2.setImageResource(i);
            } else {
                ne.k_2.l("dropDownIV");
                throw null;
            }
        } else {
            ne.k_2.l("dropDownIV");
            throw null;
        }
    }

    /**
     * Replaces the text and hides the error view, but leaves the error field set. Non-empty text
     * shows the label at once, with no animation, and sets hintRaised false. Empty text leaves the
     * label as it was.
     */
    public final void setText(String str) {
        ne.k_2.f("value", str);
        EditText editText = this.editText;
        if (editText != null) {
            editText.setText(str);
            TextView textView = this.errorView;
            if (textView != null) {
                textView.setVisibility(8);
                if (str.length() > 0) {
                    this.hintRaised = false;
                    TextView textView2 = this.hintView;
                    if (textView2 != null) {
                        CommonUtilsKt.setVisible(textView2);
                    } else {
                        ne.k_2.l("hintTV");
                        throw null;
                    }
                }
            } else {
                ne.k_2.l("errorTV");
                throw null;
            }
        } else {
            ne.k_2.l("editText");
            throw null;
        }
    }

    /**
     * Only stores the value; nothing on screen changes.
     */
    public final void setTitle(String str) {
        ne.k_2.f("<set-?>", str);
        this.title = str;
    }

    /**
     * Makes the trailing icon visible and pads the error text 16 dp (converted to pixels) on the
     * right, setting its other padding to 0.
     */
    public final void showDropDownIcon() {
        AppCompatImageView appCompatImageView = this.dropDownIcon;
        if (appCompatImageView != null) {
            appCompatImageView.setVisibility(0);
            int dpToPx = CommonUtilsKt.dpToPx(16);
            TextView textView = this.errorView;
            if (textView != null) {
                textView.setPadding(0, 0, dpToPx, 0);
            } else {
                ne.k_2.l("errorTV");
                throw null;
            }
        } else {
            ne.k_2.l("dropDownIV");
            throw null;
        }
    }
}
