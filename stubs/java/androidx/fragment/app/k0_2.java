// Stand-in for a merged four-view holder the code's build placed in androidx.fragment.app (fields a-d, a = root).
package androidx.fragment.app;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class k0_2<A, B, C, D> implements ViewBinding {
    public final A a;
    public final B b;
    public final C c;
    public final D d;

    public k0_2(A a, B b, C c, D d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public View getRoot() { return (View) a; }
}
