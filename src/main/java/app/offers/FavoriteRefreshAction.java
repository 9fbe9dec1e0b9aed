/*
 * Rebinds an outlet row so its favorite icon reflects the current state. The row index comes from
 * the favorite button's tag, which OutletViewHolder.setPosition stores on every bind; setPosition
 * then reloads the row from that index.
 */
package app.offers;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class FavoriteRefreshAction extends Lambda implements Function2 {
    
    public FavoriteRefreshAction(OutletAdapter.OutletViewHolder holder) {
        super(2);
        this.holder = holder;
    }
    
    
    @Override
    public final Object invoke(Object o, Object o1) {
        final String key = (String) o;
        final List list = (List) o1;
        final OutletAdapter.OutletViewHolder holder = this.holder;
        final View favButton = holder.favButton;
        Integer pos = null;
        Object tag;
        if (favButton != null) {
            tag = favButton.getTag();
        } else {
            tag = null;
        }
        // When the button is missing or its tag is not an Integer, nothing is rebound.
        if (tag instanceof Integer) pos = (Integer) tag;
        
        if (pos != null) holder.setPosition(pos);
        
        return Unit.INSTANCE;
    }
    
    public final OutletAdapter.OutletViewHolder holder;
}
