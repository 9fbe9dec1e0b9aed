/*
 * Global-layout listener that reads the measured height of the activity's keyboard view and passes
 * it to a callback. On the first layout pass it unregisters itself, so each registration normally
 * reports once.
 */
package app.actions;

import android.view.View;
import android.view.ViewTreeObserver;

import com.pelridor.morecravings.BaseActivity;

import ad.click.ScrollAdjustLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HeightMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseActivity activity;
    public final Function1<Integer, Unit> onHeightMeasured;

    public HeightMeasureListener(BaseActivity baseActivity, ScrollAdjustLambda scrollAdjust) {
        this.activity = baseActivity;
        this.onHeightMeasured = scrollAdjust;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver;
        BaseActivity activity = this.activity;
        // Removal needs both the keyboard view and its observer. If either is null the listener
        // stays registered and runs again on later layouts.
        View keyboard = activity.getKeyboard();
        if (keyboard != null) {
            viewTreeObserver = keyboard.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Measure only once.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        View keyboard2 = activity.getKeyboard();
        // A missing keyboard view is reported as a height of 0.
        Integer height = keyboard2 != null ? keyboard2.getMeasuredHeight() : 0;
        this.onHeightMeasured.invoke(height);
    }
}
