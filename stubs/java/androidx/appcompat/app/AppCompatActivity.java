// Stand-in for AndroidX AppCompatActivity (androidx.appcompat, not served here: it needs its own
// resources): a FragmentActivity with a support action bar, the default night mode applied to its
// configuration, and AppCompat widgets for the plain widget tags of its layouts.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private final AppCompatDelegate delegate = new AppCompatDelegate(this);
    private boolean overrideApplied;

    public AppCompatActivity() {
        AppCompatDelegate.sActive.add(this);
    }

    public AppCompatDelegate getDelegate() { return delegate; }

    public void setSupportActionBar(Toolbar toolbar) { delegate.setSupportActionBar(toolbar); }

    public ActionBar getSupportActionBar() { return delegate.getSupportActionBar(); }

    private static int nightBits() {
        switch (AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_YES: return Configuration.UI_MODE_NIGHT_YES;
            case AppCompatDelegate.MODE_NIGHT_NO: return Configuration.UI_MODE_NIGHT_NO;
            // FOLLOW_SYSTEM, UNSPECIFIED and AUTO_BATTERY all keep the system's night bits here;
            // AppCompat turns AUTO_BATTERY into night mode while battery saver is on.
            default: return -1;
        }
    }

    boolean nightModeDiffers() {
        int bits = nightBits();
        return bits != -1 && (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != bits;
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        int bits = nightBits();
        if (bits != -1 && overrideConfiguration != null) {
            overrideConfiguration.uiMode = (overrideConfiguration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | bits;
        }
        overrideApplied = true;
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        int bits = nightBits();
        if (!overrideApplied && bits != -1 && newBase != null) {
            Configuration config = new Configuration();
            config.uiMode = (newBase.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | bits;
            applyOverrideConfiguration(config);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = getLayoutInflater();
        if (inflater.getFactory() == null) inflater.setFactory2(new AppCompatViewFactory());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppCompatDelegate.sActive.remove(this);
    }

    /** Inflates the plain widget tags as their AppCompat kinds, as AppCompat's view inflater does. */
    private static final class AppCompatViewFactory implements LayoutInflater.Factory2 {
        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            // Only these five tags are swapped; AppCompat's inflater also replaces others such as
            // Spinner, RadioButton and SeekBar, which inflate here as framework widgets.
            switch (name) {
                case "TextView": return new AppCompatTextView(context, attrs);
                case "ImageView": return new AppCompatImageView(context, attrs);
                case "Button": return new AppCompatButton(context, attrs);
                case "EditText": return new AppCompatEditText(context, attrs);
                case "CheckBox": return new AppCompatCheckBox(context, attrs);
                default: return null;
            }
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) { return onCreateView(null, name, context, attrs); }
    }
}
