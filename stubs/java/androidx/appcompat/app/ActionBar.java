// Stand-in for AndroidX ActionBar (androidx.appcompat, not served here): the support action bar,
// here always a Toolbar given to setSupportActionBar.
package androidx.appcompat.app;

import android.view.View;
import androidx.appcompat.widget.Toolbar;

public class ActionBar {
    private final Toolbar toolbar;

    ActionBar(Toolbar toolbar) { this.toolbar = toolbar; }

    public void show() { toolbar.setVisibility(View.VISIBLE); }

    public void hide() { toolbar.setVisibility(View.GONE); }

    public boolean isShowing() { return toolbar.getVisibility() == View.VISIBLE; }

    public void setTitle(CharSequence title) { toolbar.setTitle(title); }

    /** Short name of hide(). */
    public final void f() { hide(); }
}
