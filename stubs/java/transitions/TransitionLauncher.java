// Stand-in for AndroidX TransitionManager under another name the code uses: beginDelayed is g2.o_2.a
// (beginDelayedTransition).
package transitions;

import android.view.ViewGroup;

public final class TransitionLauncher {
    private TransitionLauncher() {
    }

    public static void beginDelayed(ViewGroup sceneRoot, g2.p_2 transition) {
        g2.o_2.a(sceneRoot, transition);
    }
}
