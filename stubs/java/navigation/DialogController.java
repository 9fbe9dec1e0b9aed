// Stand-in for AndroidX Navigation NavController under the name navigation.DialogController (not served here).
package navigation;

import androidx.navigation.NavController;

public class DialogController {
    public final NavController controller;

    public DialogController(NavController controller) {
        this.controller = controller;
    }

    public boolean navigateUp() {
        return controller.navigateUp();
    }

    public boolean navigateBack() {
        return controller.popBackStack();
    }
}
