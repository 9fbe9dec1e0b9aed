// Stand-in for AndroidX TransitionManager under its short name g2.o_2: a = beginDelayedTransition,
// handed on to the framework's android.transition.TransitionManager.
package g2;

import android.transition.TransitionManager;
import android.view.ViewGroup;

public final class o_2 {
    private o_2() {
    }

    public static void a(ViewGroup sceneRoot, p_2 transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition == null ? null : transition.transition);
    }
}
