// Stand-in for AndroidX FragmentActivity under its short name; FragmentActivity does the work
// (AppCompatActivity extends this, so every app activity is one).
package androidx.fragment.app;

public class u_2 extends FragmentActivity {
    /** getSupportFragmentManager and getDefaultViewModelCreationExtras under their short names. */
    public final FragmentManager B() { return getSupportFragmentManager(); }

    public final androidx.lifecycle.viewmodel.CreationExtras k() { return getDefaultViewModelCreationExtras(); }
}
