// Stand-in for AndroidX FragmentTransaction (androidx.fragment, not served here): a list of
// operations on fragments, run by the FragmentManager when committed.
package androidx.fragment.app;

import android.view.ViewGroup;
import java.util.ArrayList;

/**
 * Unlike AndroidX, this stub records operations and their fragments but no per-operation enter or
 * exit animations, and it has no flag that can forbid addToBackStack.
 */
public abstract class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;
    static final int OP_SET_PRIMARY_NAV = 8;

    static final class Op {
        final int cmd;
        final Fragment fragment;
        final ArrayList<Fragment> replaced = new ArrayList<>();
        Fragment oldPrimaryNav;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mAddToBackStack;
    String mName;
    boolean mReorderingAllowed;
    ArrayList<Runnable> mCommitRunnables;

    public final FragmentTransaction add(Fragment fragment, String tag) {
        doAddOp(0, fragment, tag, OP_ADD);
        return this;
    }

    public final FragmentTransaction add(int containerViewId, Fragment fragment) {
        doAddOp(containerViewId, fragment, null, OP_ADD);
        return this;
    }

    public final FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        doAddOp(containerViewId, fragment, tag, OP_ADD);
        return this;
    }

    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        fragment.mContainer = container;
        fragment.mInLayout = true;
        return add(container.getId(), fragment, tag);
    }

    public final FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public final FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        doAddOp(containerViewId, fragment, tag, OP_REPLACE);
        return this;
    }

    /**
     * Unlike AndroidX, this stub does not reject a fragment class that is anonymous, not public,
     * or a non-static member class, and it does not reject a container id equal to View.NO_ID; the
     * tag and container-id checks are the same.
     */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was " + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mFragmentId != 0 && fragment.mFragmentId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment + ": was " + fragment.mFragmentId + " now " + containerViewId);
            }
            fragment.mContainerId = fragment.mFragmentId = containerViewId;
        }
        mOps.add(new Op(opcmd, fragment));
    }

    public FragmentTransaction remove(Fragment fragment) { mOps.add(new Op(OP_REMOVE, fragment)); return this; }

    public FragmentTransaction hide(Fragment fragment) { mOps.add(new Op(OP_HIDE, fragment)); return this; }

    public FragmentTransaction show(Fragment fragment) { mOps.add(new Op(OP_SHOW, fragment)); return this; }

    public FragmentTransaction detach(Fragment fragment) { mOps.add(new Op(OP_DETACH, fragment)); return this; }

    public FragmentTransaction attach(Fragment fragment) { mOps.add(new Op(OP_ATTACH, fragment)); return this; }

    public FragmentTransaction setPrimaryNavigationFragment(Fragment fragment) {
        mOps.add(new Op(OP_SET_PRIMARY_NAV, fragment));
        return this;
    }

    /**
     * Both overloads ignore their arguments in this stub; in AndroidX they set the animations used
     * by the operations added after the call.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit) { return this; }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) { return this; }

    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        mReorderingAllowed = reorderingAllowed;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    public boolean isEmpty() { return mOps.isEmpty(); }

    /**
     * In AndroidX this also forbids adding the transaction to the back stack, and throws
     * IllegalStateException if addToBackStack was already called; this stub only stores the
     * runnable.
     */
    public FragmentTransaction runOnCommit(Runnable runnable) {
        if (mCommitRunnables == null) mCommitRunnables = new ArrayList<>();
        mCommitRunnables.add(runnable);
        return this;
    }

    public abstract int commit();

    public abstract int commitAllowingStateLoss();

    public abstract void commitNow();

    public abstract void commitNowAllowingStateLoss();
}
