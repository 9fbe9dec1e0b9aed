// Stand-in for AndroidX Fragment under its short name; Fragment does the work. The short lifecycle
// names (I onCreate, J onCreateView, K onDestroy, L onDestroyView, O onHiddenChanged, R onPause,
// S onResume, W onViewCreated) and the real ones reach each other, so either may be overridden.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class o_2 extends Fragment {
    public o_2() {}

    public void I(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public void onCreate(Bundle savedInstanceState) { I(savedInstanceState); }

    public View J(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return J(inflater, container, savedInstanceState);
    }

    public void K() { super.onDestroy(); }

    @Override
    public void onDestroy() { K(); }

    public void L() { super.onDestroyView(); }

    @Override
    public void onDestroyView() { L(); }

    public void O(boolean hidden) { super.onHiddenChanged(hidden); }

    @Override
    public void onHiddenChanged(boolean hidden) { O(hidden); }

    public void R() { super.onPause(); }

    @Override
    public void onPause() { R(); }

    public void S() { super.onResume(); }

    @Override
    public void onResume() { S(); }

    public void W(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) { W(view, savedInstanceState); }
}
