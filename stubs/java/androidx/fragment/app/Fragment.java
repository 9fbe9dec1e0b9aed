// Stand-in for AndroidX Fragment (androidx.fragment, not served here: it needs its own resources).
// A fragment is driven by its FragmentManager through INITIALIZING -> CREATED -> VIEW_CREATED ->
// STARTED -> RESUMED and back, with its own lifecycle, a view lifecycle, a ViewModelStore and a
// child FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import java.util.UUID;

public class Fragment implements ComponentCallbacks, LifecycleOwner, ViewModelStoreOwner,
        HasDefaultViewModelProviderFactory, ActivityResultCaller {

    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int mState = INITIALIZING;
    String mWho = UUID.randomUUID().toString();
    /** The arguments (short name y). */
    public Bundle y;
    /** Set by the lifecycle callbacks' super calls (short name X = mCalled). */
    public boolean X;

    FragmentManager mFragmentManager;
    FragmentActivity mHost;
    Fragment mParentFragment;
    FragmentManager mChildFragmentManager = new FragmentManager();

    int mFragmentId;
    int mContainerId;
    String mTag;
    boolean mAdded;
    boolean mRemoving;
    boolean mDetached;
    boolean mHidden;
    boolean mFromLayout;
    boolean mInLayout;
    /** onViewCreated already ran at inflation (a <fragment> tag), so performViewCreated skips it once. */
    boolean mViewCreatedEarly;
    int mBackStackNesting;
    ViewGroup mContainer;
    View mView;
    LayoutInflater mLayoutInflater;
    SparseArray<Parcelable> mSavedViewState;
    Lifecycle.State mMaxState = Lifecycle.State.RESUMED;

    private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
    FragmentViewLifecycleOwner mViewLifecycleOwner;
    private final MutableLiveData<LifecycleOwner> mViewLifecycleOwnerLiveData = new MutableLiveData<>();
    private ViewModelStore mViewModelStore;
    private ViewModelProvider.Factory mDefaultFactory;
    private int mNextLocalRequestCode;

    public Fragment() {}

    public Fragment(int contentLayoutId) { this.mContentLayoutId = contentLayoutId; }

    private int mContentLayoutId;

    public static Fragment instantiate(Context context, String fname, Bundle args) {
        Fragment f = new FragmentFactory().instantiate(context.getClassLoader(), fname);
        if (args != null) {
            args.setClassLoader(f.getClass().getClassLoader());
            f.setArguments(args);
        }
        return f;
    }

    // ---- identity and host ----

    public final int getId() { return mFragmentId; }

    public final String getTag() { return mTag; }

    public void setArguments(Bundle args) {
        if (mFragmentManager != null && isStateSaved()) throw new IllegalStateException("Fragment already added and state has been saved");
        y = args;
    }

    public final Bundle getArguments() { return y; }

    public final Bundle requireArguments() {
        if (y == null) throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        return y;
    }

    public final boolean isStateSaved() { return mFragmentManager != null && mFragmentManager.isStateSaved(); }

    public Context getContext() { return mHost; }

    public final Context requireContext() {
        Context c = getContext();
        if (c == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return c;
    }

    public final FragmentActivity getActivity() { return mHost; }

    public final FragmentActivity requireActivity() {
        FragmentActivity a = getActivity();
        if (a == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return a;
    }

    public final Object getHost() { return mHost; }

    public final Resources getResources() { return requireContext().getResources(); }

    public final CharSequence getText(int resId) { return getResources().getText(resId); }

    public final String getString(int resId) { return getResources().getString(resId); }

    public final String getString(int resId, Object... formatArgs) { return getResources().getString(resId, formatArgs); }

    public final FragmentManager getParentFragmentManager() {
        if (mFragmentManager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return mFragmentManager;
    }

    @Deprecated
    public final FragmentManager getFragmentManager() { return mFragmentManager; }

    public final FragmentManager getChildFragmentManager() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        return mChildFragmentManager;
    }

    public final Fragment getParentFragment() { return mParentFragment; }

    public final Fragment requireParentFragment() {
        if (mParentFragment == null) {
            throw new IllegalStateException("Fragment " + this + " is not a child Fragment, it is directly attached to " + getContext());
        }
        return mParentFragment;
    }

    public final boolean isAdded() { return mHost != null && mAdded; }

    public final boolean isDetached() { return mDetached; }

    public final boolean isRemoving() { return mRemoving; }

    public final boolean isInLayout() { return mInLayout; }

    public final boolean isResumed() { return mState >= RESUMED; }

    public final boolean isVisible() {
        return isAdded() && !isHidden() && mView != null && mView.getWindowToken() != null && mView.getVisibility() == View.VISIBLE;
    }

    public final boolean isHidden() { return mHidden; }

    final boolean isInBackStack() { return mBackStackNesting > 0; }

    public void onHiddenChanged(boolean hidden) {}

    // ---- lifecycle owners ----

    @Override
    public Lifecycle getLifecycle() { return mLifecycleRegistry; }

    public LifecycleOwner getViewLifecycleOwner() {
        if (mViewLifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner for " + this
                    + " when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        return mViewLifecycleOwner;
    }

    public LiveData<LifecycleOwner> getViewLifecycleOwnerLiveData() { return mViewLifecycleOwnerLiveData; }

    /**
     * The store lives on this fragment object and is cleared only on a detach that asks for it;
     * AndroidX keeps a fragment's ViewModelStore in its FragmentManager's retained state, so its
     * ViewModels outlive activity recreation.
     */
    @Override
    public ViewModelStore getViewModelStore() {
        if (mFragmentManager == null) throw new IllegalStateException("Can't access ViewModels from detached fragment");
        if (mViewModelStore == null) mViewModelStore = new ViewModelStore();
        return mViewModelStore;
    }

    /**
     * AndroidX returns a SavedStateViewModelFactory built from the application, this fragment and
     * its arguments, so its ViewModels can take a SavedStateHandle; the AndroidViewModelFactory
     * here gives none.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (mFragmentManager == null) throw new IllegalStateException("Can't access ViewModels from detached fragment");
        if (mDefaultFactory == null) mDefaultFactory = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
        return mDefaultFactory;
    }

    // ---- views ----

    public View getView() { return mView; }

    public final View requireView() {
        View v = getView();
        if (v == null) throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        return v;
    }

    public final LayoutInflater getLayoutInflater() {
        if (mLayoutInflater == null) mLayoutInflater = onGetLayoutInflater(null);
        return mLayoutInflater;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        if (mHost == null) throw new IllegalStateException("onGetLayoutInflater() cannot be executed until the Fragment is attached to the FragmentManager.");
        LayoutInflater inflater = mHost.getLayoutInflater().cloneInContext(mHost);
        inflater.setFactory2(mChildFragmentManager.getLayoutInflaterFactory());
        return inflater;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentLayoutId != 0) return inflater.inflate(mContentLayoutId, container, false);
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void onViewStateRestored(Bundle savedInstanceState) { X = true; }

    public void onDestroyView() { X = true; }

    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) { X = true; }

    // ---- lifecycle callbacks ----

    public void onAttach(Context context) {
        X = true;
        if (mHost != null) {
            X = false;
            onAttach((Activity) mHost);
        }
    }

    @Deprecated
    public void onAttach(Activity activity) { X = true; }

    public void onCreate(Bundle savedInstanceState) { X = true; }

    @Deprecated
    public void onActivityCreated(Bundle savedInstanceState) { X = true; }

    public void onStart() { X = true; }

    public void onResume() { X = true; }

    public void onSaveInstanceState(Bundle outState) {}

    public void onPause() { X = true; }

    public void onStop() { X = true; }

    public void onDestroy() { X = true; }

    public void onDetach() { X = true; }

    @Override
    public void onConfigurationChanged(Configuration newConfig) { X = true; }

    @Override
    public void onLowMemory() { X = true; }

    /** No enter transitions are run here, so there is nothing to hold back. */
    public void postponeEnterTransition() {}

    public void startPostponedEnterTransition() {}

    // ---- activities and results ----

    public void startActivity(Intent intent) { startActivity(intent, null); }

    public void startActivity(Intent intent, Bundle options) {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        mHost.startActivity(intent, options);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return prepareLauncher(contract, null, callback);
    }

    @Override
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultRegistry registry, ActivityResultCallback<O> callback) {
        return prepareLauncher(contract, registry, callback);
    }

    /**
     * Launchers are made while the fragment is being constructed; the registration with the
     * activity's registry happens when the fragment is created.
     */
    private <I, O> n_2<I> prepareLauncher(ActivityResultContract<I, O> contract, ActivityResultRegistry registry, ActivityResultCallback<O> callback) {
        if (mState > CREATED) throw new IllegalStateException("Fragment " + this + " is attempting to registerForActivityResult after being created.");
        String key = "fragment_" + mWho + "_rq#" + mNextLocalRequestCode++;
        n_2<I> launcher = new n_2<>(contract);
        Runnable register = () -> {
            ActivityResultRegistry r = registry != null ? registry : requireActivity().getActivityResultRegistry();
            launcher.delegate = r.register(key, this, contract, callback);
        };
        if (mState >= CREATED) register.run();
        else mOnCreateActions.add(register);
        return launcher;
    }

    private final java.util.ArrayList<Runnable> mOnCreateActions = new java.util.ArrayList<>();

    /** Short name of registerForActivityResult (callback first). */
    public final <I, O> n_2<I> Z(ActivityResultCallback<O> callback, ActivityResultContract<I, O> contract) {
        return prepareLauncher(contract, null, callback);
    }

    // ---- driven by FragmentManager ----

    void performAttach(FragmentManager fm, FragmentActivity host, Fragment parent) {
        mFragmentManager = fm;
        mHost = host;
        mParentFragment = parent;
        mChildFragmentManager.attach(host, this);
        X = false;
        onAttach((Context) host);
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onAttach()");
        fm.dispatchOnAttachFragment(this);
    }

    void performCreate(Bundle savedInstanceState) {
        mState = CREATED;
        for (Runnable r : new java.util.ArrayList<>(mOnCreateActions)) r.run();
        mOnCreateActions.clear();
        X = false;
        onCreate(savedInstanceState);
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onCreate()");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        mChildFragmentManager.dispatchCreate();
    }

    void performCreateView(ViewGroup container, Bundle savedInstanceState) {
        mViewLifecycleOwner = new FragmentViewLifecycleOwner(this);
        mLayoutInflater = onGetLayoutInflater(savedInstanceState);
        mView = onCreateView(mLayoutInflater, container, savedInstanceState);
        // AndroidX throws here if getViewLifecycleOwner was called during onCreateView but no view
        // came back; this stub just drops the owner.
        if (mView == null) {
            mViewLifecycleOwner = null;
            return;
        }
        // AndroidX at this point also sets the view's ViewTree lifecycle, ViewModelStore and
        // SavedStateRegistry owners; this stub sets none of them on the view.
        mViewLifecycleOwner.handle(Lifecycle.Event.ON_CREATE);
        mViewLifecycleOwnerLiveData.setValue(mViewLifecycleOwner);
    }

    void performViewCreated(Bundle savedInstanceState) {
        if (mView != null && !mViewCreatedEarly) onViewCreated(mView, savedInstanceState);
        mViewCreatedEarly = false;
        // X is cleared but not checked after onActivityCreated or onViewStateRestored, whereas
        // AndroidX throws when either override skips its super call.
        X = false;
        onActivityCreated(savedInstanceState);
        mChildFragmentManager.dispatchActivityCreated();
        if (mView != null && mSavedViewState != null) {
            mView.restoreHierarchyState(mSavedViewState);
            mSavedViewState = null;
        }
        onViewStateRestored(savedInstanceState);
    }

    void performStart() {
        X = false;
        onStart();
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onStart()");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handle(Lifecycle.Event.ON_START);
        mChildFragmentManager.dispatchStart();
    }

    void performResume() {
        X = false;
        onResume();
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onResume()");
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handle(Lifecycle.Event.ON_RESUME);
        mChildFragmentManager.dispatchResume();
    }

    void performPause() {
        mChildFragmentManager.dispatchPause();
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handle(Lifecycle.Event.ON_PAUSE);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        X = false;
        onPause();
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onPause()");
    }

    void performStop() {
        mChildFragmentManager.dispatchStop();
        if (mViewLifecycleOwner != null) mViewLifecycleOwner.handle(Lifecycle.Event.ON_STOP);
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        X = false;
        onStop();
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onStop()");
    }

    void performDestroyView() {
        mChildFragmentManager.dispatchDestroyView();
        if (mView != null && mViewLifecycleOwner != null) mViewLifecycleOwner.handle(Lifecycle.Event.ON_DESTROY);
        X = false;
        onDestroyView();
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroyView()");
    }

    void afterDestroyView() {
        mView = null;
        mViewLifecycleOwner = null;
        mViewLifecycleOwnerLiveData.setValue(null);
        mInLayout = false;
    }

    void performDestroy() {
        mChildFragmentManager.dispatchDestroy();
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        X = false;
        onDestroy();
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onDestroy()");
    }

    void performDetach(boolean clearViewModels, boolean initState) {
        X = false;
        onDetach();
        if (!X) throw new IllegalStateException("Fragment " + this + " did not call through to super.onDetach()");
        if (!mChildFragmentManager.isDestroyed()) mChildFragmentManager.dispatchDestroy();
        if (clearViewModels && mViewModelStore != null) {
            mViewModelStore.clear();
            mViewModelStore = null;
        }
        mState = INITIALIZING;
        mHost = null;
        mParentFragment = null;
        mLayoutInflater = null;
        if (initState) {
            // A removed fragment may be added again later: it starts over.
            mChildFragmentManager = new FragmentManager();
            mLifecycleRegistry = new LifecycleRegistry(this);
            mFragmentManager = null;
            mAdded = false;
            mRemoving = false;
            mInLayout = false;
            mWho = UUID.randomUUID().toString();
        }
    }

    // ---- short names of the members above ----

    /** getRetainInstance: setRetainInstance is never called here, so no instance is retained. */
    public final boolean t() { return false; }

    public static class InstantiationException extends RuntimeException {
        public InstantiationException(String msg, Exception cause) { super(msg, cause); }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append("{").append(Integer.toHexString(System.identityHashCode(this))).append("}");
        if (mFragmentId != 0) sb.append(" id=0x").append(Integer.toHexString(mFragmentId));
        if (mTag != null) sb.append(" tag=").append(mTag);
        return sb.toString();
    }
}
