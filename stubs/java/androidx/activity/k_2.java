// Stand-in for a merged runnable/callable the code's build placed in androidx.activity (kind picks
// the body): 14 goes on with the splash flow (checkSession), 16 runs an edit text's after-change
// handler and 17 runs a search field's search handler with its text.
package androidx.activity;

import com.pelridor.morecravings.ui.splash.SplashFragment;
import com.pelridor.morecravings.widgets.MCVEditText;
import com.pelridor.morecravings.widgets.MCVSearchET;

public final class k_2 implements Runnable {
    private final int kind;
    private final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((SplashFragment) target).checkSession();
                break;
            case 16: {
                me.a_2<ae.m_2> handler = ((MCVEditText) target).afterTextChangeHandler;
                if (handler != null) handler.d();
                break;
            }
            case 17: {
                MCVSearchET field = (MCVSearchET) target;
                me.l_2<? super String, ae.m_2> handler = field.onSearchHandler;
                if (handler != null) handler.l(field.getText() == null ? "" : field.getText().toString());
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
