/*
 * Passes a NamedItem selected inside an outlet view to the adapter's onItemClick. The field is
 * read on each call, so a listener set after the row was built still receives the item. With no
 * listener, the item is dropped.
 */
package app.wishlist.details;

import app.session.NamedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectCampaignHandler extends Lambda implements Function1 {
    public final OutletsAdapter adapter;

    public SelectCampaignHandler(OutletsAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object o) {
        NamedItem item = (NamedItem) o;
        Intrinsics.f("it", item);
        Function1 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
