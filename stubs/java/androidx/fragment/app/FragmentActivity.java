// Stand-in for AndroidX FragmentActivity (androidx.fragment, not served here): a ComponentActivity
// whose FragmentManager follows the activity's lifecycle and handles <fragment> and
// FragmentContainerView tags of its layouts.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    final FragmentManager mFragments = new FragmentManager();
    private boolean mCreatedViews;

    public FragmentActivity() {
        mFragments.attach(this, null);
    }

    public FragmentManager getSupportFragmentManager() { return mFragments; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatchCreate();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View v = mFragments.getLayoutInflaterFactory().onCreateView(parent, name, context, attrs);
        return v != null ? v : super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View v = mFragments.getLayoutInflaterFactory().onCreateView(null, name, context, attrs);
        return v != null ? v : super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mCreatedViews) {
            mCreatedViews = true;
            mFragments.dispatchActivityCreated();
        }
        mFragments.dispatchStart();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatchPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.saveAllState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatchStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchDestroy();
    }

    public void supportFinishAfterTransition() { finishAfterTransition(); }
}
