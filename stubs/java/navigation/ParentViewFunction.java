// Stand-in for AndroidX Navigation's view-parent step of Navigation.findNavController (not served here).
package navigation;

import android.view.View;
import android.view.ViewParent;
import kotlin.jvm.functions.Function1;

public final class ParentViewFunction implements Function1<View, View> {
    public static final ParentViewFunction INSTANCE = new ParentViewFunction();

    @Override
    public View invoke(View view) {
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
