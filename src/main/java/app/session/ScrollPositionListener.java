/*
 * Follows RecyclerView scrolling and stores in currentPosition the position RecyclerView.m_2.F
 * gives for the view that snapHelper.c picks; -1 means none yet. Both scroll callbacks go through
 * findCurrentPosition and updatePosition, which act only when the position changes. updatePosition
 * branches on whether a first position is being set.
 */
package app.session;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.ScrollHostCallbacks;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

public final class ScrollPositionListener extends RecyclerView.r_2 {
    public final androidx.recyclerview.widget.u_2 snapHelper;
    /**
     * Fixed at 0 by the constructor. In mode 0, every call to b recomputes the position; in mode
     * 1, only a recomputes it, and only when newState is 0.
     */
    public final int scrollMode;
    public final boolean enabled;
    public final ScrollHost host;
    public int currentPosition;

    public ScrollPositionListener(androidx.recyclerview.widget.u_2 snapHelper, ScrollHostCallbacks host) {
        this.snapHelper = snapHelper;
        this.scrollMode = 0;
        this.enabled = true;
        this.host = host;
        this.currentPosition = -1;
    }

    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        if (scrollMode == 1 && newState == 0) {
            final int position = this.findCurrentPosition(recyclerView);
            this.updatePosition(position);
        }
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // The position is also recomputed while none is known, so the first call to b sets one
        // whatever the mode.
        if (scrollMode == 0 || currentPosition == -1) {
            final int position = this.findCurrentPosition(recyclerView);
            this.updatePosition(position);
        }
    }

    /**
     * Returns -1 when there is no layout manager, when snapHelper.c gives no view, or when any
     * exception occurs.
     */
    public final int findCurrentPosition(RecyclerView recyclerView) {
        int position;
        try {
            RecyclerView.m_2 layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                position = -1;
            } else {
                View view = snapHelper.c(layoutManager);
                if (view == null) {
                    position = -1;
                } else {
                    position = RecyclerView.m_2.F(view);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            position = -1;
        }
        return position;
    }

    /**
     * Example: from -1, finding 3 takes the first branch and stores 3; finding 3 again does
     * nothing; finding 4 then takes the second branch. Storing -1 again returns the listener to
     * the first-branch state.
     */
    public final void updatePosition(int position) {
        if (this.currentPosition != position) {
            // The host callbacks do no work here beyond reading their screens' static fields.
            if (enabled && currentPosition == -1) {
                switch (((ScrollHostCallbacks) host).kind) {
                    case 16: {
                        int initialPage = VenuesListFragment.INITIAL_PAGE;
                        break;
                    }
                    default: {
                        int pageSize = SearchScreenActivity.PAGE_SIZE_DEFAULT;
                        break;
                    }
                }
            } else if (this.currentPosition != -1) {
                switch (((ScrollHostCallbacks) host).kind) {
                    case 16: {
                        int initialPage = VenuesListFragment.INITIAL_PAGE;
                        break;
                    }
                    default: {
                        int pageSize = SearchScreenActivity.PAGE_SIZE_DEFAULT;
                        break;
                    }
                }
            }

            this.currentPosition = position;
        }
    }

    public interface ScrollHost {
    }

}
