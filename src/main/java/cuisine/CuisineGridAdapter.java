/*
 * Shows cuisines as a grid in a RecyclerView, where each adapter row holds up to six cuisines.
 * getItemCount turns the item count into a row count. onCreateViewHolder inflates one row layout
 * and wraps it in GridHolder. onBindViewHolder hands the row position to GridHolder.setPosition,
 * which fills that row's six cells from the shared items list. The list starts empty and is
 * public, so its contents come from direct access to it.
 */
package cuisine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;
import app.silk.SilkClickListener;
import app.ui.widgets.ItemViewHolder;

import collectionutil.BoundsUtils;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.home.cuisines.CuisineRVItemView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinjvm.Checks;

public final class CuisineGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Cuisine> items;
    public final LayoutInflater inflater;
    /**
     * Items per row. setPosition steps through items by this value while walking the six cells
     * GridHolder finds, so the two must stay equal.
     */
    public final int columns;

    public final class GridHolder extends ItemViewHolder {
        public static final int TAG_BASE = 0;
        public final ArrayList<FrameLayout> cells;
        public final View row;

        public GridHolder(View view) {
            super(view);
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.holder1);
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.holder2);
            FrameLayout frameLayout3 = (FrameLayout) view.findViewById(R.id.holder3);
            FrameLayout frameLayout4 = (FrameLayout) view.findViewById(R.id.holder4);
            FrameLayout frameLayout5 = (FrameLayout) view.findViewById(R.id.holder5);
            FrameLayout frameLayout6 = (FrameLayout) view.findViewById(R.id.holder6);
            this.row = view.findViewById(R.id.row2);
            // List order fixes each cell's index, from holder1 as cell 0 through holder6 as cell
            // 5.
            this.cells = BoundsUtils.arrayListOf(frameLayout, frameLayout2, frameLayout3, frameLayout4, frameLayout5, frameLayout6);
            Iterator<FrameLayout> it = this.cells.iterator();
            int i = 0;
            while (it.hasNext()) {
                FrameLayout next = it.next();
                // The tag records the cell's index in its row and is set once here, not on each
                // bind.
                next.setTag(Integer.valueOf(i));
                i++;
                next.setOnClickListener(new SilkClickListener(this, 4, CuisineGridAdapter.this));
            }
        }

        @Override // app.ui.widgets.ItemViewHolder
        public final void setPosition(int i) {
            // Index of the row's first item; for example, row 2 with six columns starts at item
            // 12.
            int i2 = i * CuisineGridAdapter.this.columns;
            Iterator<FrameLayout> it = this.cells.iterator();
            int i3 = 0;
            while (it.hasNext()) {
                int i4 = i3 + 1;
                FrameLayout next = it.next();
                int i5 = i3 + i2;
                ArrayList<Cuisine> arrayList = CuisineGridAdapter.this.items;
                // Cells past the end of the list are emptied. With 14 items, row 2 fills cells 0
                // and 1 from items 12 and 13 and clears cells 2 to 5.
                if (i5 < arrayList.size()) {
                    Object obj = arrayList.get(i5);
                    Checks.checkExpression("get(...)", obj);
                    Cuisine cuisine = (Cuisine) obj;
                    // An empty cell gets a new item view, and a cell holding some other view is
                    // cleared first. An existing CuisineRVItemView is rebound in place rather than
                    // recreated.
                    if (next.getChildCount() <= 0) {
                        CuisineRVItemView cuisineRVItemView = new CuisineRVItemView(CuisineGridAdapter.this.context, null);
                        next.addView(cuisineRVItemView);
                        cuisineRVItemView.setData(cuisine);
                    } else {
                        View childAt = next.getChildAt(0);
                        if (!(childAt instanceof CuisineRVItemView)) {
                            next.removeAllViews();
                            CuisineRVItemView cuisineRVItemView2 = new CuisineRVItemView(CuisineGridAdapter.this.context, null);
                            next.addView(cuisineRVItemView2);
                            cuisineRVItemView2.setData(cuisine);
                        } else {
                            ((CuisineRVItemView) childAt).setData(cuisine);
                        }
                    }
                } else {
                    CommonUtilsKt.removeAllChildViews(next);
                }
                i3 = i4;
            }
            View view = this.row;
            Checks.checkExpression("row2", view);
            // Whether the second row view shows depends on the size of the whole list, not on this
            // row: it shows only when there are more than three items.
            if (CuisineGridAdapter.this.items.size() > 3) {
                CommonUtilsKt.setVisible(view);
            } else {
                CommonUtilsKt.setGone(view);
            }
        }
    }

    public CuisineGridAdapter(Context context) {
        Checks.checkParameter("context", context);
        this.context = context;
        this.items = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.columns = 6;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList<Cuisine> arrayList = this.items;
        int i = this.columns;
        // Ceiling division: 13 items over 6 columns gives 2 + 1 = 3 rows, 12 items give exactly 2,
        // and an empty list gives 0.
        return (arrayList.size() / i) + (arrayList.size() % i != 0 ? 1 : 0);
    }

    /**
     * Binding is left entirely to the holder, and the position passed on is a row index, not an
     * item index.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemViewHolder) viewHolder).setPosition(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Checks.checkParameter("parent", parent);
        // Not attached to the parent here, since RecyclerView adds the row view itself.
        View inflate = this.inflater.inflate(R.layout.layout_home_cuisine_grid_holder, parent, false);
        Checks.checkNotNull(inflate);
        return new GridHolder(inflate);
    }
}
