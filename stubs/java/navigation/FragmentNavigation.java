// Stand-in for the navigateAnimated$default bridge under the name navigation.FragmentNavigation: hands on to
// MarketBaseFragment.navigateAnimatedBundleDefaults (mask 4 = targetNavId left at its default).
package navigation;

import android.os.Bundle;
import app.actions.MarketBaseFragment;

public final class FragmentNavigation {
    public static void navigate(MarketBaseFragment fragment, int resId, Bundle args, int mask) {
        MarketBaseFragment.navigateAnimatedBundleDefaults(fragment, resId, args);
    }
}
