// Stand-in for AndroidX Navigation's "controller set on this view" step of Navigation.findNavController (not served here).
package navigation;

import android.view.View;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import kotlin.jvm.functions.Function1;

public final class ViewNavigationControllerFunction implements Function1<View, NavigationController> {
    public static final ViewNavigationControllerFunction INSTANCE = new ViewNavigationControllerFunction();

    @Override
    public NavigationController invoke(View view) {
        NavController controller = Navigation.getViewNavController(view);
        return controller == null ? null : new NavigationController(controller);
    }
}
