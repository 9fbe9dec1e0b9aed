/*
 * Holds a ShimmerFrameLayout root and four nested bindings of one type, all set once in the
 * constructor.
 */
package databinding;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;
import layouts.ActivityMainBinding;

public class ShimmerBinding {
    public final ShimmerFrameLayout rootView;

    /** The root view again, under the name the callers read. */
    public final ShimmerFrameLayout root;
    /**
     * Each shimmerLay field is a binding object, not a view; the four are separate instances of
     * one class, kept in argument order.
     */
    public final ActivityMainBinding shimmerLay1;
    public final ActivityMainBinding shimmerLay2;
    public final ActivityMainBinding shimmerLay3;
    public final ActivityMainBinding shimmerLay4;

    public ShimmerBinding(ShimmerFrameLayout rootView, ActivityMainBinding shimmerLay1, ActivityMainBinding shimmerLay2, ActivityMainBinding shimmerLay3, ActivityMainBinding shimmerLay4) {
        this.rootView = rootView;
        this.root = rootView;
        this.shimmerLay1 = shimmerLay1;
        this.shimmerLay2 = shimmerLay2;
        this.shimmerLay3 = shimmerLay3;
        this.shimmerLay4 = shimmerLay4;
    }

    /**
     * Returns rootView, which is also the value of root.
     */
    public ShimmerFrameLayout getRoot() {
        return rootView;
    }
}
