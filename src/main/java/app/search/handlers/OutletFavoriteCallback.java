/*
 * Runs after a favourite toggle on an outlet card and rebinds that card. It reads the adapter
 * position stored as the favourite icon's tag and, when the tag is an Integer, passes it to the
 * view holder's setPosition.
 */
package app.search.handlers;

import android.view.View;

import java.util.List;

public final class OutletFavoriteCallback extends ne.l_2 implements me.p_2 {

    public final SearchResultsAdapter2.OutletViewHolder viewHolder;

    public OutletFavoriteCallback(SearchResultsAdapter2.OutletViewHolder viewHolder) {
        super(2);
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object i(Object oid, Object outletData) {
        final List outletsList = (List) outletData;

        final SearchResultsAdapter2.OutletViewHolder holder = viewHolder;
        final View favIV = holder.outletView.getFavIV();
        final Object tmpObj = favIV != null ? favIV.getTag():null;
        final Integer tmpVal = tmpObj instanceof Integer ? (Integer) tmpObj : null;

        // A missing icon or a tag that is not an Integer leaves the card as it is.
        if(tmpVal !=null){
            holder.setPosition(tmpVal);
        }
        return ae.m_2.a;
    }
}
