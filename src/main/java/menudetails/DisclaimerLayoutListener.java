package menudetails;

import android.view.View;
import android.view.ViewTreeObserver;

/** Once the disclaimer above the sections is laid out, its height becomes the sections' starting offset. */
public final class DisclaimerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final MenuSectionsController controller;

    public DisclaimerLayoutListener(View view, MenuSectionsController controller) {
        this.view = view;
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        controller.contentOffset = view.getHeight();
    }
}
