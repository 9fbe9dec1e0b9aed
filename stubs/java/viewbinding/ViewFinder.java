// Stand-in for AndroidX ViewBindings under the name ViewFinder (l = findChildViewById); ViewBindings does the work.
package viewbinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChildViewById(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }

    public static <T extends View> T l(View rootView, int id) { return ViewBindings.findChildViewById(rootView, id); }
}
