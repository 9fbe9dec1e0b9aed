// Stand-in for AndroidX FragmentContainerView (androidx.fragment, not served here): a FrameLayout
// that holds fragments; with android:name in a layout it adds that fragment at once.
package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class FragmentContainerView extends FrameLayout {
    private FragmentManager fragmentManager;

    public FragmentContainerView(Context context) { super(context); }

    public FragmentContainerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public FragmentContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            FragmentActivity activity = findActivity(context);
            if (activity != null && readName(context, attrs) != null) addNamedFragment(context, attrs, activity.getSupportFragmentManager());
        }
    }

    FragmentContainerView(Context context, AttributeSet attrs, FragmentManager fm) {
        super(context, attrs);
        addNamedFragment(context, attrs, fm);
    }

    private static String readName(Context context, AttributeSet attrs) {
        String name = attrs.getAttributeValue(null, "class");
        if (name == null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.name});
            name = a.getString(0);
            a.recycle();
        }
        return name;
    }

    private void addNamedFragment(Context context, AttributeSet attrs, FragmentManager fm) {
        fragmentManager = fm;
        String name = readName(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.tag});
        String tag = a.getString(0);
        a.recycle();
        int id = getId();
        Fragment existing = fm.findFragmentById(id);
        if (name == null || existing != null) return;
        if (id <= 0) {
            throw new IllegalStateException("FragmentContainerView must have an android:id to add Fragment " + name
                    + (tag != null ? " with tag " + tag : ""));
        }
        Fragment fragment = fm.getFragmentFactory().instantiate(context.getClassLoader(), name);
        fragment.onInflate(context, attrs, null);
        fm.addFromContainer(this, fragment, tag);
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <F extends Fragment> F getFragment() {
        FragmentManager fm = fragmentManager;
        if (fm == null) {
            FragmentActivity activity = findActivity(getContext());
            if (activity == null) return null;
            fm = activity.getSupportFragmentManager();
        }
        return (F) fm.findFragmentById(getId());
    }
}
