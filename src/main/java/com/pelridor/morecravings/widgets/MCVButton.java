/*
 * A loading-capable button composed inside a FrameLayout: the constructor reads a title and a
 * style index from XML attributes, then init inflates a child layout holding a title TextView and
 * a progress view and applies the style. The style lives as a string key in _styleKey, which
 * getStyle and setStyle translate to and from the ButtonStyle enum, and updateStyle turns into a
 * background and text colours. startLoading and stopLoading swap the title for a spinning progress
 * view and toggle clickability, while the window attach and detach callbacks suspend and resume
 * that rotation.
 */
package com.pelridor.morecravings.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelridor.morecravings.R;

import attrs.Styleables;

import compat.ResourceCompat;

import lang.Checks;

import extensions.ViewExtensions;

public final class MCVButton extends FrameLayout {
    /**
     * Stays null until init inflates the child layout, so every use checks for null first.
     */
    public TextView _titleTV;
    public View _progressIV;
    /**
     * Kept separately from the TextView so stopLoading can restore the text after startLoading has
     * blanked it.
     */
    public String _title;
    /**
     * Created lazily on the first startLoading and then reused for every later call.
     */
    public ObjectAnimator _rotation;
    /**
     * One of "primary", "stroke", "dark" or "disabled"; updateStyle and getStyle both read it.
     */
    public String _styleKey;

    public final String getTitle() {
        return this._title;
    }

    /**
     * Shows the new value right away, even while loading.
     */
    public final void setTitle(String value) {
        this._title = value;
        TextView textView = this._titleTV;
        if (textView != null) {
            textView.setText(value);
        }
    }

    final public void startLoading() {
        View view = this._progressIV;
        if (view != null) {
            ViewExtensions.show(view);
        }
        if (this._rotation == null) {
            // With a single value the animator runs from the view's current rotation to 360
            // degrees; repeat count -1 is ValueAnimator.INFINITE, so together with the linear
            // interpolator this yields a steady spin of one turn per 800 ms.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this._progressIV, View.ROTATION, 360.0f);
            objectAnimator.setDuration(800L);
            objectAnimator.setRepeatCount(-1);
            objectAnimator.setInterpolator(new LinearInterpolator());
            this._rotation = objectAnimator;
        }

        ObjectAnimator rotation = this._rotation;
        if (rotation != null) {
            // Calling start on an animator that stopLoading only paused begins a fresh run, so the
            // spinner resumes cleanly.
            rotation.start();
        }
        TextView textView = this._titleTV;
        if (textView != null) {
            textView.setText("");
        }
        // Blocks further taps while the operation is in progress; stopLoading turns this back on.
        this.setClickable(false);
    }

    final public void stopLoading() {
        ObjectAnimator rotation = this._rotation;
        if (rotation != null) {
            // Pausing rather than cancelling keeps the animator, so the next startLoading can
            // reuse it.
            rotation.pause();
        }
        View view = this._progressIV;
        if (view != null) {
            ViewExtensions.hide(view);
        }
        TextView textView = this._titleTV;
        if (textView != null) {
            // Puts back the stored title that startLoading cleared.
            textView.setText(this.getTitle());
        }

        this.setClickable(true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passing the state on to the title lets its colour state list pick the enabled or
        // disabled colour.
        super.setEnabled(enabled);
        TextView textView = this._titleTV;
        if (textView != null) {
            textView.setEnabled(enabled);
        }
    }

    /**
     * Set on detach only if the spinner was actively running, so a paused or never-started
     * animator is not restarted when the view is attached again.
     */
    private boolean _rotationWasRunning;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ObjectAnimator rotation = this._rotation;
        if (this._rotationWasRunning && rotation != null) {
            // Cleared before restarting, so one detach triggers at most one restart.
            this._rotationWasRunning = false;
            rotation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        ObjectAnimator rotation = this._rotation;
        if (rotation != null) {
            // The flag has to be read before cancel, which clears the started state it depends on.
            this._rotationWasRunning = rotation.isStarted() && !rotation.isPaused();
            rotation.cancel();
        }
        super.onDetachedFromWindow();
    }

    public final void updateStyle() {
        // The primary look is applied first as a base; the branches below only override it, so
        // "primary" and any unrecognised key keep this look.
        this.setBackground(ResourceCompat.Drawables.getDrawable(this.getContext(), R.drawable.rect_primary_button_round_24));
        TextView textView = this._titleTV;
        if (textView != null) {
            textView.setTextColor(ResourceCompat.getColorStateList(this.getContext(), R.drawable.mcv_button_text_color));
        }
        if (Checks.areEqual(_styleKey, "dark")) {
            // If loading a resource fails, the trace is printed and the button keeps whatever had
            // been applied up to that point.
            try {
                this.setBackground(ResourceCompat.Drawables.getDrawable(this.getContext(), R.drawable.rect_dark_button_round_24));
                TextView textView2 = this._titleTV;
                if (textView2 != null) {
                    textView2.setTextColor(ResourceCompat.getColorStateList(this.getContext(), R.drawable.mcv_button_dark_mode_text_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Checks.areEqual(_styleKey, "stroke")) {
            try {
                this.setBackground(ResourceCompat.Drawables.getDrawable(this.getContext(), R.drawable.button_mcv_stroke_bg));
                TextView textView2 = this._titleTV;
                if (textView2 != null) {
                    textView2.setTextColor(ResourceCompat.getColorStateList(this.getContext(), R.drawable.button_mcv_stroke_text_color));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (Checks.areEqual(_styleKey, "disabled")) {
            try {
                this.setBackground(ResourceCompat.Drawables.getDrawable(this.getContext(), R.drawable.rect_mcv_buton_disabled_bg));
                Context context = this.getContext();
                // The disabled style is the only one whose text colour is chosen in code, with a
                // fixed grey in dark mode and black otherwise.
                if (context != null && ViewExtensions.isDarkMode(context)) {
                    TextView textView2 = this._titleTV;
                    if (textView2 != null) {
                        textView2.setTextColor(Color.parseColor("#B8B9C5"));
                    }
                } else {
                    TextView textView2 = this._titleTV;
                    if (textView2 != null) {
                        textView2.setTextColor(Color.BLACK);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void init() {
        // Inflated without attaching and then added explicitly, so the layout's root becomes this
        // frame's single child.
        View v = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_custom_button, this, false);
        this.addView(v);
        this._titleTV = (TextView) v.findViewById(R.id.titleTV);
        this._progressIV = v.findViewById(R.id.progressIV);
        TextView textView = this._titleTV;
        // Relies on the constructor having already set _title and _styleKey before init runs.
        if (textView != null) {
            textView.setText(this._title);
        }
        this.updateStyle();
        View view = this._progressIV;
        if (view != null) {
            // The progress view starts hidden until startLoading shows it.
            ViewExtensions.hide(view);
        }
    }

    public final ButtonStyle getStyle() {
        ButtonStyle buttonStyle;
        String string = this._styleKey;

        // Each hash comparison is confirmed with equals, so a colliding string cannot match by
        // accident; any other key, including "primary", falls through to PRIMARY.
        if (string.hashCode() != -891980232) {
            if (string.hashCode() != 3075958) {
                if (string.hashCode() == 270940796 && string.equals("disabled")) {
                    buttonStyle = ButtonStyle.DISABLED;
                    return buttonStyle;
                }
            } else if (string.equals("dark")) {
                buttonStyle = ButtonStyle.DARK;
                return buttonStyle;
            }
        } else if (string.equals("stroke")) {
            buttonStyle = ButtonStyle.STROKE;
            return buttonStyle;
        }

        buttonStyle = ButtonStyle.PRIMARY;

        return buttonStyle;
    }

    public final void setStyle(ButtonStyle value) {

        String stringBuilder;
        // Maps by ordinal, so it relies on the enum keeping the order PRIMARY, STROKE, DARK,
        // DISABLED.
        int i = value.ordinal();
        switch (i) {
            case 0:
                stringBuilder = "primary";
                break;
            case 1:
                stringBuilder = "stroke";
                break;
            case 2:
                stringBuilder = "dark";
                break;
            case 3:
                stringBuilder = "disabled";
                break;
            default:
                stringBuilder = "primary";
        }

        this._styleKey = stringBuilder;
        this.updateStyle();
    }


    public MCVButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        _title = "";
        _styleKey = "primary";
        Resources.Theme theme = context.getTheme();

        TypedArray typedArray = theme.obtainStyledAttributes(attrs, Styleables.MCV_BUTTON, 0, 0);
        try {
            String title = typedArray.getString(1);
            if (title == null) {
                title = "";
            }

            _title = title;
            // Attribute value 1 selects "dark" and 2 selects "stroke"; a value outside 0 to 3
            // leaves the "primary" default from above.
            switch (typedArray.getInt(0, 0)) {
                case 0:
                    _styleKey = "primary";
                    break;
                case 1:
                    _styleKey = "dark";
                    break;
                case 2:
                    _styleKey = "stroke";
                    break;
                case 3:
                    _styleKey = "disabled";
            }
        } finally {
            // The TypedArray is recycled in finally so it is released even if reading an attribute
            // throws.
            typedArray.recycle();
        }

        this.init();
    }

    public enum ButtonStyle {
        PRIMARY,
        STROKE,
        DARK,
        DISABLED;

        private ButtonStyle() {
        }
    }
}
