// Stand-in for AndroidX AutoTransition under another name the code uses: the same class as g2.a_2,
// with the real member names setInterpolator/setDuration.
package transitions;

import android.animation.TimeInterpolator;

public final class AutoTransitionSpec extends g2.a_2 {
    public AutoTransitionSpec setInterpolator(TimeInterpolator interpolator) {
        Q(interpolator);
        return this;
    }

    public AutoTransitionSpec setDuration(long duration) {
        O(duration);
        return this;
    }
}
