/*
 * Lays a mixed list of Offer and Voucher items out as RecyclerView rows of six cells. a() reports
 * the row count, g inflates a six-cell holder, and f hands the row position to setPosition.
 * setPosition binds items position*6 to position*6+5 into the cells, reusing an OfferView that is
 * already in a cell. Cells past the end of the list are cleared, and the holder's second row view
 * is hidden when fewer than four cells in that row have items. Callers fill items directly.
 */
package offers;

import ae.m_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.offers2.Voucher;
import app.silk.SilkClickListener;
import app.ui.widgets.ItemViewHolder;

import com.pelridor.morecravings.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.common.CommonUtilsKt;

import me.l_2;

import ne.k_2;

import p8.b_2;

public final class OfferGridAdapter extends RecyclerView.e_2 {
    public final Context context;
    /**
     * Entries are expected to be Offer or Voucher. Any other type still gets an OfferView, but no
     * data is set on it.
     */
    public final ArrayList<Object> items;
    public final LayoutInflater inflater;
    public final l_2<Object, m_2> onItemClick;
    /**
     * The number of cells per adapter row, which must match the six holder views found in
     * OfferGridHolder.
     */
    public final int columns = 6;

    public final class OfferGridHolder extends ItemViewHolder {
        public static final int ITEM_TYPE = 0;
        public final ArrayList<FrameLayout> cells;
        public final View bottomRow;

        public OfferGridHolder(View view) {
            super(view);
            FrameLayout holder1 = (FrameLayout) view.findViewById(R.id.holder1);
            FrameLayout holder2 = (FrameLayout) view.findViewById(R.id.holder2);
            FrameLayout holder3 = (FrameLayout) view.findViewById(R.id.holder3);
            FrameLayout holder4 = (FrameLayout) view.findViewById(R.id.holder4);
            FrameLayout holder5 = (FrameLayout) view.findViewById(R.id.holder5);
            FrameLayout holder6 = (FrameLayout) view.findViewById(R.id.holder6);
            this.bottomRow = view.findViewById(R.id.row2);
            // The order holder1 to holder6 fixes each cell's index, so cell i shows item
            // position*6 + i.
            this.cells = b_2.a(new FrameLayout[]{holder1, holder2, holder3, holder4, holder5, holder6});
            // Each cell is tagged with its index inside the holder.
            int index = 0;
            Iterator<FrameLayout> it = this.cells.iterator();
            while (it.hasNext()) {
                FrameLayout frameLayout = it.next();
                frameLayout.setTag(Integer.valueOf(index));
                // Every cell gets its own listener, built from the holder, the number 5 and the
                // adapter.
                frameLayout.setOnClickListener(new SilkClickListener(this, 5, OfferGridAdapter.this));
                index++;
            }
        }

        @Override
        public void setPosition(int position) {
            OfferGridAdapter adapter = OfferGridAdapter.this;
            // Row 2 covers items 12 to 17.
            int start = position * adapter.columns;
            Iterator<FrameLayout> it = this.cells.iterator();
            int index = 0;
            // Index of the first cell without an item; stays 7 while every cell is filled.
            int firstEmpty = 7;
            while (it.hasNext()) {
                FrameLayout frameLayout = it.next();
                int itemIndex = start + index;
                ArrayList<Object> items = adapter.items;
                // Items fill the row from its first cell, so the first empty index equals the
                // number of cells that have an item.
                if (itemIndex < items.size()) {
                    Object item = items.get(itemIndex);
                    // Rebinding the OfferView that is already there avoids creating a new view on
                    // each scroll. Any other child is removed before a new OfferView is added.
                    if (frameLayout.getChildCount() > 0 && frameLayout.getChildAt(0) instanceof OfferView) {
                        OfferView offerView = (OfferView) frameLayout.getChildAt(0);
                        if (item instanceof Offer) {
                            offerView.setData((Offer) item);
                        } else if (item instanceof Voucher) {
                            offerView.setVoucherData((Voucher) item);
                        }
                    } else {
                        if (frameLayout.getChildCount() > 0) {
                            frameLayout.removeAllViews();
                        }
                        OfferView offerView = new OfferView(adapter.context);
                        frameLayout.addView(offerView);
                        if (item instanceof Offer) {
                            offerView.setData((Offer) item);
                        } else if (item instanceof Voucher) {
                            offerView.setVoucherData((Voucher) item);
                        }
                    }
                } else {
                    // Records only the first empty cell; later empty cells are still cleared.
                    if (firstEmpty == 7) {
                        firstEmpty = index;
                    }
                    CommonUtilsKt.removeAllChildViews(frameLayout);
                }
                index++;
            }
            View bottomRow = this.bottomRow;
            // With 14 items, row 2 fills cells 0 and 1, so firstEmpty is 2 and the bottom row is
            // hidden. With 16 items firstEmpty is 4 and the bottom row is shown. A full row keeps
            // 7 and also shows it.
            if (firstEmpty < 4) {
                CommonUtilsKt.setGone(bottomRow);
            } else {
                CommonUtilsKt.setVisible(bottomRow);
            }
        }
    }

    public OfferGridAdapter(Context context, l_2<Object, m_2> onItemClick) {
        this.context = context;
        this.onItemClick = onItemClick;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int a() {
        int extraRow;
        // Rounds up: 13 items give 2 full rows plus 1, which is 3 rows, while 12 items give
        // exactly 2 rows and an empty list gives 0.
        if (this.items.size() % this.columns == 0) {
            extraRow = 0;
        } else {
            extraRow = 1;
        }
        return (this.items.size() / this.columns) + extraRow;
    }

    @Override
    public RecyclerView.b0_2 g(RecyclerView parent, int viewType) {
        k_2.f("parent", parent);
        // The view is inflated without attaching it to parent, because the RecyclerView attaches
        // the holder's view itself.
        View view = this.inflater.inflate(R.layout.layout_home_offers_grid_holder, parent, false);
        k_2.c(view);
        return new OfferGridHolder(view);
    }

    @Override
    public void f(RecyclerView.b0_2 holder, int position) {
        ((ItemViewHolder) holder).setPosition(position);
    }
}
