/*
 * Walks four levels up the touched view's parent chain and, if every level exists, asks that
 * fourth ancestor not to intercept touch events. A missing level stops the walk silently.
 */
package app.home2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentInterceptListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                ViewParent grandParent = parent.getParent();
                if (grandParent != null) {
                    ViewParent greatGrandParent = grandParent.getParent();
                    if (greatGrandParent != null) {
                        ViewParent ancestor = greatGrandParent.getParent();
                        if (ancestor != null) {
                            ancestor.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
