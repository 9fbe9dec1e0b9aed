// Stand-in for AndroidX FragmentFactory (androidx.fragment, not served here): makes fragments by class name.
package androidx.fragment.app;

public class FragmentFactory {
    public static Class<? extends Fragment> loadFragmentClass(ClassLoader classLoader, String className) {
        try {
            return Class.forName(className, false, classLoader).asSubclass(Fragment.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + className, e);
        }
    }

    public Fragment instantiate(ClassLoader classLoader, String className) {
        try {
            return loadFragmentClass(classLoader, className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new Fragment.InstantiationException("Unable to instantiate fragment " + className
                    + ": make sure class name exists, is public, and has an empty constructor that is public", e);
        }
    }
}
