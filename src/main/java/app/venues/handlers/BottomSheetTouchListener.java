/*
 * One touch handler shared by the venue list fragment and the search screen, with the owner picked
 * by the type code given at construction. For either owner, a finger lift (action 1,
 * MotionEvent.ACTION_UP) passes 4 to J on the owner's bottomSheetBehaviour. Every event is
 * reported as consumed.
 */
package app.venues.handlers;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

public final class BottomSheetTouchListener implements View.OnTouchListener {
    /**
     * A value of 0 means target is a VenuesListFragment; any other value means a
     * SearchScreenActivity. A mismatched pair fails with ClassCastException on the first touch.
     */
    public final int type;

    public final Object target;
    public BottomSheetTouchListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                VenuesListFragment fragment = (VenuesListFragment) target;
                int selectState = VenuesListFragment.INITIAL_PAGE;
                ne.k_2.f("this$0", fragment);
                // Only the up action does anything. Down and move events are swallowed without
                // effect because the method still returns true.
                if (event.getAction() == 1) {
                    BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = fragment.bottomSheetBehaviour;
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.J(4);
                    } else {
                        ne.k_2.l("bottomSheetBehaviour");
                        throw null;
                    }
                }
                return true;
            default:
                SearchScreenActivity activity = (SearchScreenActivity) target;
                int defaultState = SearchScreenActivity.PAGE_SIZE_DEFAULT;
                ne.k_2.f("this$0", activity);
                if (event.getAction() == 1) {
                    BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior2 = activity.bottomSheetBehaviour;
                    if (bottomSheetBehavior2 != null) {
                        bottomSheetBehavior2.J(4);
                    } else {
                        ne.k_2.l("bottomSheetBehaviour");
                        throw null;
                    }
                }
                return true;
        }
    }
}
