/*
 * Touch listener that returns true for every event, marking it consumed so the view's own
 * onTouchEvent is not called.
 */
package app.venues.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int selectState = VenuesListFragment.INITIAL_PAGE;
        return true;
    }
}
