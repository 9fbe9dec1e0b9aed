// Stand-in for AndroidX Navigation NavHostFragment.findNavController under its short name (not served here).
package ea;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public class b_2 {
    public static NavController m(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
