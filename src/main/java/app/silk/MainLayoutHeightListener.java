/*
 * Runs once after the first dialog holder is laid out. It unregisters itself, then copies the
 * holder's measured height onto the main layout's ConstraintLayout params. It then hands over to a
 * MessagesHeightListener on the messages container. Every view it touches is read from the public
 * fields of the SilkDetailsAlert it was given.
 */
package app.silk;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class MainLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SilkDetailsAlert dialog;

    public MainLayoutHeightListener(SilkDetailsAlert dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        SilkDetailsAlert dialog = this.dialog;
        
        if (dialog.firstDialogHolder != null && dialog.firstDialogHolder.getViewTreeObserver() != null) {
            // Removing itself first keeps this one-shot; otherwise each layout pass caused by the
            // params change below would run it again.
            dialog.firstDialogHolder.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        ConstraintLayout.LayoutParams layoutParams = null;
        if (dialog.mainLayout != null) {
            ViewGroup.LayoutParams params = dialog.mainLayout.getLayoutParams();
            if (params instanceof ConstraintLayout.LayoutParams) {
                layoutParams = (ConstraintLayout.LayoutParams) params;
            }
        }

        if (layoutParams != null) {
            // Uses the measured height, so the listener must only run after layout. For example, a
            // holder measured at 900 px makes the main layout exactly 900 px tall.
            layoutParams.height = dialog.firstDialogHolder.getMeasuredHeight();
            if (dialog.mainLayout != null) {
                dialog.mainLayout.setLayoutParams(layoutParams);
            }
        }

        if (dialog.messagesContainer != null && dialog.messagesContainer.getViewTreeObserver() != null) {
            // Registered only after the main layout has been resized, so the messages listener
            // sees measurements from a later layout pass.
            dialog.messagesContainer.getViewTreeObserver().addOnGlobalLayoutListener(new MessagesHeightListener(dialog));
        }
    }
}
