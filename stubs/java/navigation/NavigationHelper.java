// Stand-in for AndroidX Navigation NavHostFragment.findNavController under the name navigation.NavigationHelper
// (not served here): the controller of a fragment, under the names its callers use.
package navigation;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class NavigationHelper {
    public static NavController getNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static dialog.DialogController getDialogController(Fragment fragment) {
        return new dialog.DialogController(NavHostFragment.findNavController(fragment));
    }

    public static dialog.DialogController findDialogController(Fragment fragment) {
        return getDialogController(fragment);
    }

    public static DialogController findController(Fragment fragment) {
        return new DialogController(NavHostFragment.findNavController(fragment));
    }
}
