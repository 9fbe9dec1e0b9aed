// Stand-in for AndroidX FragmentOnAttachListener (androidx.fragment, not served here).
package androidx.fragment.app;

public interface FragmentOnAttachListener {
    void onAttachFragment(FragmentManager fragmentManager, Fragment fragment);
}
