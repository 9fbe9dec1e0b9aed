// Stand-in for AndroidX FragmentViewLifecycleOwner (androidx.fragment, not served here): the
// lifecycle of a fragment's view, from onViewCreated to onDestroyView.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

class FragmentViewLifecycleOwner implements LifecycleOwner, ViewModelStoreOwner {
    private final Fragment fragment;
    private final LifecycleRegistry registry = new LifecycleRegistry(this);

    FragmentViewLifecycleOwner(Fragment fragment) { this.fragment = fragment; }

    void handle(Lifecycle.Event event) { registry.handleLifecycleEvent(event); }

    @Override
    public Lifecycle getLifecycle() { return registry; }

    @Override
    public ViewModelStore getViewModelStore() { return fragment.getViewModelStore(); }
}
