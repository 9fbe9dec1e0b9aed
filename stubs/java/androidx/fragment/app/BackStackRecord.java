// Stand-in for AndroidX BackStackRecord (androidx.fragment, not served here): a committed
// FragmentTransaction, also the entry kept on the back stack.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction implements FragmentManager.BackStackEntry {
    final FragmentManager mManager;
    boolean mCommitted;
    int mIndex = -1;

    public BackStackRecord(FragmentManager manager) { this.mManager = manager; }

    @Override
    public int getId() { return mIndex; }

    @Override
    public String getName() { return mName; }

    @Override
    public int commit() { return commitInternal(false); }

    @Override
    public int commitAllowingStateLoss() { return commitInternal(true); }

    /**
     * Unlike AndroidX, where commitNow and commitNowAllowingStateLoss throw for a transaction
     * marked addToBackStack, neither checks that in this stub.
     */
    @Override
    public void commitNow() {
        mManager.checkStateLoss(false);
        mCommitted = true;
        mManager.execSingleAction(this);
    }

    @Override
    public void commitNowAllowingStateLoss() {
        mCommitted = true;
        mManager.execSingleAction(this);
    }

    public int commitInternal(boolean allowStateLoss) {
        if (mCommitted) throw new IllegalStateException("commit already called");
        mCommitted = true;
        mIndex = mAddToBackStack ? mManager.allocBackStackIndex() : -1;
        mManager.enqueueAction(this, allowStateLoss);
        return mIndex;
    }
}
