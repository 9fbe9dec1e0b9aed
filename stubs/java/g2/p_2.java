// Stand-in for AndroidX Transition (androidx.transition) under its short name g2.p_2: hands on to the
// framework's android.transition.Transition. Q = setInterpolator, O = setDuration.
package g2;

import android.animation.TimeInterpolator;
import android.transition.Transition;

public class p_2 {
    final Transition transition;

    protected p_2(Transition transition) {
        this.transition = transition;
    }

    public p_2 Q(TimeInterpolator interpolator) {
        transition.setInterpolator(interpolator);
        return this;
    }

    public p_2 O(long duration) {
        transition.setDuration(duration);
        return this;
    }
}
