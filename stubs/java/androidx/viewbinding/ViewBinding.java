// Stand-in for AndroidX ViewBinding (androidx.viewbinding, not served here).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
