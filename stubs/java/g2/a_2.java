// Stand-in for AndroidX AutoTransition under its short name g2.a_2: the framework's android.transition.AutoTransition.
package g2;

import android.transition.AutoTransition;

public class a_2 extends p_2 {
    public a_2() {
        super(new AutoTransition());
    }
}
