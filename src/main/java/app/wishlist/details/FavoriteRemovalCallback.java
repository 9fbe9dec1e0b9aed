/*
 * Handles the reply to a favorite-removal request started from a wishlist outlet row. It makes the
 * row's favorite icon clickable again, shows a toast on failure, and on success drops the matching
 * outlet from the adapter's list. The row is found by the slug that OutletViewHolder.bind stores
 * as the icon's tag, not by the holder's position. The removal is then reported through
 * notifyItemRemoved and the adapter's onPositionRemoved hook.
 */
package app.wishlist.details;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.pelridor.morecravings.BaseActivity;
import outlet.Outlet;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteRemovalCallback extends Lambda implements Function2 {
    public final OutletsAdapter.OutletViewHolder holder;
    public final OutletsAdapter adapter;

    public FavoriteRemovalCallback(OutletsAdapter.OutletViewHolder holder, OutletsAdapter adapter) {
        super(2);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object error, Object results) {
        // A non-null error string marks failure and selects the toast branch.
        String errorMessage = (String) error;
        List list = (List) results;
        OutletsAdapter.OutletViewHolder holder = this.holder;
        // This runs before either branch, so the icon is restored after a failure as well as after
        // a success.
        View favIV = holder.outletView.getFavIV();
        if (favIV != null) {
            favIV.setClickable(true);
        }
        OutletsAdapter adapter = this.adapter;
        // The failure path casts the adapter's context to BaseActivity, so the adapter must have
        // been built with such an activity.
        if (errorMessage != null) {
            ((BaseActivity) adapter.context).showToast(errorMessage);
        } else {
            View favIV1 = holder.outletView.getFavIV();
            Object match = null;
            Object tag;
            if (favIV1 != null) {
                tag = favIV1.getTag();
            } else {
                tag = null;
            }
            String tagId;
            if (tag instanceof String) {
                tagId = (String) tag;
            } else {
                tagId = null;
            }
            // A missing or non-String tag leaves the list as it is, because there is no slug to
            // look up.
            if (tagId != null) {
                for (Object element : adapter.items) {
                    Object candidate;
                    Object matched = candidate = element;
                    if (Intrinsics.a(((Outlet) candidate).slug, tagId)) {
                        match = matched;
                        break;
                    }
                }
                Outlet outlet = (Outlet) match;
                if (outlet != null) {
                    // Example: with items [A, B, C] and a tag equal to B's slug, indexOf gives 1.
                    // The new list is [A, C], row 1 is animated out, and 1 is passed to
                    // onPositionRemoved.
                    int indexOf = adapter.items.indexOf(outlet);
                    if (indexOf >= 0 && indexOf < adapter.items.size()) {
                        // A new list is built and swapped in instead of removing in place, so the
                        // list last passed to setItems is not modified.
                        ArrayList<Outlet> updated = new ArrayList<>();
                        updated.addAll((Collection) adapter.items);
                        updated.remove(indexOf);
                        adapter.items = updated;
                        adapter.notifyItemRemoved(indexOf);
                        kotlin.jvm.functions.Function1 onPositionRemoved = adapter.onPositionRemoved;
                        if (onPositionRemoved != null) {
                            onPositionRemoved.invoke(indexOf);
                        }
                    }
                }
            } else {
                adapter.getClass();
            }
        }
        return Unit.INSTANCE;
    }
}
