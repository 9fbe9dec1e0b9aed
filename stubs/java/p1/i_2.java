// Stand-in for AndroidX Navigation NavController under its short name (not served here): the short members
// the code calls; androidx.navigation.NavController does the work.
package p1;

import android.os.Bundle;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.NavOptions;

public abstract class i_2 {
    /** OnDestinationChangedListener. */
    public interface b_2 {
        void a(i_2 controller, w_2 destination);
    }

    public abstract void navigate(int resId, Bundle args, NavOptions navOptions);

    public abstract boolean popBackStack();

    public abstract NavDestination getCurrentDestination();

    public abstract NavInflater getNavInflater();

    public abstract void setGraph(NavGraph graph, Bundle startDestinationArgs);
}
