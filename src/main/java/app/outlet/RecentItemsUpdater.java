/*
 * Refreshes the view model's recent outlets from a loaded list. It copies the list, drops the
 * currently selected outlet and trims the copy before publishing it to recentItems. The optional
 * completion callback then runs whether or not a list arrived.
 */
package app.outlet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import outlet.Outlet;

public final class RecentItemsUpdater extends ne.l_2 implements me.r_2 {
    public final OutletSearchViewModel viewModel;
    public final kotlin.jvm.functions.Function0<?> onComplete;

    public RecentItemsUpdater(OutletSearchViewModel viewModel, kotlin.jvm.functions.Function0<?> completionCallback) {
        super(4);
        this.viewModel = viewModel;
        this.onComplete = completionCallback;
    }

    @Override
    public final Object q(Object resultValue, Object statusValue, Object messageValue, Object actionValue) {
        List result = (List) resultValue;
        ((Number) statusValue).intValue();
        String message = (String) messageValue;
        String action = (String) actionValue;
        // A null result leaves recentItems untouched, but onComplete below still runs.
        if (result != null) {
            ArrayList<Outlet> recentList = new ArrayList<>();
            // Copying keeps the removals below from altering the caller's list.
            recentList.addAll((Collection) result);
            Iterator<Outlet> listIterator = recentList.iterator();
            OutletSearchViewModel viewModel = this.viewModel;
            while (true) {
                if (!listIterator.hasNext()) {
                    break;
                }
                Outlet next = listIterator.next();
                // Only the first outlet whose outletId matches selectedId is removed. Breaking
                // right after remove keeps the iterator from advancing over the modified list.
                if (ne.k_2.a(next.outletId, viewModel.selectedId)) {
                    recentList.remove(next);
                    break;
                }
            }
            // At most one entry is removed here: with 6 outlets left, index 5 goes and 5 remain.
            if (recentList.size() > 5) {
                recentList.remove(5);
            }
            viewModel.recentItems.j(recentList);
        }
        kotlin.jvm.functions.Function0<?> onComplete = this.onComplete;
        if (onComplete != null) {
            onComplete.invoke();
        }
        return ae.m_2.a;
    }
}
