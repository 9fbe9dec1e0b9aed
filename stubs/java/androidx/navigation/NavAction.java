// Stand-in for AndroidX Navigation NavAction (not served here): an <action> of the nav graph.
package androidx.navigation;

import android.os.Bundle;

public final class NavAction {
    final int destinationId;
    final NavOptions navOptions;
    final Bundle defaultArguments;

    public NavAction(int destinationId, NavOptions navOptions, Bundle defaultArguments) {
        this.destinationId = destinationId;
        this.navOptions = navOptions;
        this.defaultArguments = defaultArguments;
    }

    public int getDestinationId() {
        return destinationId;
    }
}
