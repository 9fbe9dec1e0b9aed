// Stand-in for AndroidX ViewModelProvider under its short name (a = get); the served ViewModelProvider does the work.
package androidx.lifecycle;

public class k0_2 extends ViewModelProvider {
    public k0_2(ViewModelStoreOwner owner) { super(owner); }

    public <T extends ViewModel> T a(Class<T> modelClass) { return get(modelClass); }
}
