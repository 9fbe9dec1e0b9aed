// Stand-in for AndroidX Navigation NavController under the name dialog.DialogController (not served here):
// dismiss() and dismissIfShowing() pop the current destination.
package dialog;

import androidx.navigation.NavController;

public final class DialogController {
    public final NavController controller;

    public DialogController(NavController controller) {
        this.controller = controller;
    }

    public boolean dismiss() {
        return controller.popBackStack();
    }

    /** Pops the current destination; false when there was none. */
    public boolean dismissIfShowing() {
        return controller.popBackStack();
    }
}
