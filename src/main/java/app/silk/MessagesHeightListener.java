/*
 * One-shot layout listener that stretches the messages list so it is at least as tall as the
 * scroll view around it. It reads both views from the SilkDetailsAlert fields and is registered by
 * MainLayoutHeightListener, so it runs after the main layout height has been set.
 */
package app.silk;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class MessagesHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SilkDetailsAlert dialog;

    public MessagesHeightListener(SilkDetailsAlert dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGlobalLayout() {
        SilkDetailsAlert dialog = this.dialog;
        View messagesContainerView = dialog.messagesContainer;
        if (messagesContainerView != null) {
            ViewTreeObserver vto = messagesContainerView.getViewTreeObserver();
            if (vto != null) {
                // Unregistering before the params change stops the resize from triggering this
                // listener again.
                vto.removeOnGlobalLayoutListener(this);
            }
        }
        
        // A missing container or scroll view leaves its height at 0. With no scroll view the
        // comparison below can never be true, so nothing is resized.
        int messagesHeight = 0;
        if (dialog.messagesContainer != null) {
            messagesHeight = dialog.messagesContainer.getMeasuredHeight();
        }
        
        int scrollViewHeight = 0;
        if (dialog.messagesScrollView != null) {
            scrollViewHeight = dialog.messagesScrollView.getMeasuredHeight();
        }
        
        // Stretch the messages list to fill the scroll view
        if (messagesHeight < scrollViewHeight) {
            // Only FrameLayout params are taken; any other type leaves frameParams null.
            ViewGroup.LayoutParams params = dialog.messagesContainer != null ? dialog.messagesContainer.getLayoutParams() : null;
            FrameLayout.LayoutParams frameParams = null;
            if (params instanceof FrameLayout.LayoutParams) {
                frameParams = (FrameLayout.LayoutParams) params;
            }
            
            // For example, a container of 400 px inside a 600 px scroll view becomes 600 px tall.
            // A container of 700 px is never shrunk, because the branch is skipped.
            frameParams.height = scrollViewHeight;
            
            if (dialog.messagesContainer != null) {
                dialog.messagesContainer.setLayoutParams(frameParams);
            }
        }
    }
}
