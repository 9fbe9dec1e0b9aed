// Stand-in for AndroidX Navigation NavController under the name navigation.NavigationController (not served here):
// hands on to androidx.navigation.NavController.
package navigation;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;

public final class NavigationController {
    public final NavController controller;

    public NavigationController(NavController controller) {
        this.controller = controller;
    }

    public NavInflater getInflater() {
        return controller.getNavInflater();
    }

    public void setGraph(NavigationGraph graph, Bundle args) {
        controller.setGraph((NavGraph) graph, args);
    }

    public boolean navigateBack() {
        return controller.popBackStack();
    }
}
