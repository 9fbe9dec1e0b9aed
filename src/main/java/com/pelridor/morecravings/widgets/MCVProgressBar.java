/*
 * Acts as a spinner: an inflated layout whose single image startAnimation rotates endlessly and
 * stopAnimation halts. Starting makes the whole view visible and stopping makes it gone. Callers
 * can therefore leave it in the layout and toggle it with these two calls.
 */
package com.pelridor.morecravings.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;

import ne.k_2;

public final class MCVProgressBar extends FrameLayout {
    public ObjectAnimator rotationAnimator;
    public final AppCompatImageView progressView;

    public MCVProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        k_2.f("context", context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_mcv_progress_bar, this, false);
        addView(inflate);
        this.progressView = (AppCompatImageView) inflate.findViewById(R.id.progressIV);
    }

    public final void startAnimation() {
        CommonUtilsKt.setVisible(this);
        // Endless linear spin, created once and reused
        if (this.rotationAnimator == null) {
            // With a single value, ofFloat animates rotation from the view's current angle to 360
            // degrees, at 800 ms per turn. -1 is ValueAnimator.INFINITE, and the linear
            // interpolator keeps the speed even across repeats.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.progressView, View.ROTATION, 360.0f);
            ofFloat.setDuration(800);
            ofFloat.setRepeatCount(-1);
            ofFloat.setInterpolator(new LinearInterpolator());
            this.rotationAnimator = ofFloat;
        }
        ObjectAnimator objectAnimator = this.rotationAnimator;
        if (objectAnimator != null) {
            objectAnimator.start();
        }
    }

    public final void stopAnimation() {
        ObjectAnimator objectAnimator = this.rotationAnimator;
        if (objectAnimator != null) {
            // pause() keeps the animator object; the next startAnimation calls start() on that
            // same object rather than building a new one.
            objectAnimator.pause();
        }
        CommonUtilsKt.setGone(this);
    }
}
