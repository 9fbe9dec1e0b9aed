/*
 * Keeps an ordered list of NamedItem chips and turns it into rows of chip views inside a vertical
 * LinearLayout. layoutChips throws away the old rows, inflates one chip view per item, measures it
 * and starts a new row when the running width would reach the given container width. Enabled chips
 * get a ChipRemoveListener. When clicked, it removes the item whose id equals the chip's tag from
 * chips, calls layoutChips again with the same width, and then passes the removed item to
 * onChipRemoved. Callers change chips first and then call layoutChips so the screen matches the
 * list.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelridor.morecravings.R;

import java.util.ArrayList;
import java.util.Objects;

import app.common.CommonUtilsKt;
import filters.ChipRemovalCallback;
import app.session.NamedItem;

/**
 * ClosableChipsLayout lays out closable chips in rows inside a vertical LinearLayout
 */
public final class ClosableChipsLayout {

    /**
     * Constructs the ClosableChipsLayout
     *
     * @param ctx
     * @param layoutOwner The layout the chip rows are added to
     * @param callback Called with a chip after it was removed
     */
    public ClosableChipsLayout(Context ctx, LinearLayout layoutOwner,
                               final ChipRemovalCallback callback) {
        super();

        this.context = ctx;
        this.container = layoutOwner;
        this.onChipRemoved = callback;

        // Vertical orientation makes each row LinearLayout stack below the previous one.
        container.setOrientation(LinearLayout.VERTICAL);
        chips = new ArrayList<>();
    }

    /**
     * Rebuilds the chip rows, starting a new row when a chip does not fit the container width
     */
    public final void layoutChips(int containerWidth) {
        // Clearing first means a second layout pass, such as the one after a removal, replaces the
        // rows instead of adding to them.
        container.removeAllViews();
        ViewGroup parent = container;

        // create the row
        int rowLayoutHt = CommonUtilsKt.dpToPx(4);

        int cumLayoutWidth = 0;
        int padding = CommonUtilsKt.dpToPx(8);
        LinearLayout rowLayout = new LinearLayout(context);
        rowLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        rowLayout.setPadding(0, 0, 0, rowLayoutHt);
        // The first row is added before the loop, so an empty chips list still leaves one empty
        // row.
        parent.addView(rowLayout);
        for (NamedItem item: chips) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_closable_text_chips, parent, false);
            TextView chipTitle = view.findViewById(R.id.titleTV);
            View closeImage = view.findViewById(R.id.closeIV);

            chipTitle.setText(item.itemTitle);

            // Zero specs are MeasureSpec UNSPECIFIED, so the chip reports its natural width.
            view.measure(0, 0);
            int measuredWidth = view.getMeasuredWidth() + padding;
            // Each chip takes its measured width plus two 8dp gaps; at density 2, a 100px chip
            // counts as 100 + 16 + 16 = 132px.
            int chipWidth = CommonUtilsKt.dpToPx(8) + measuredWidth;
            // The comparison is strict. With a width of 300, two 132px chips give 264 and share a
            // row; a third would make 396, so it starts a new row with the running width reset to
            // 132.
            if (cumLayoutWidth + chipWidth < containerWidth) {
                cumLayoutWidth = cumLayoutWidth + chipWidth;
                rowLayout.addView(view);
            } else {
                cumLayoutWidth = chipWidth;
                rowLayout = new LinearLayout(context);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                rowLayout.setPadding(0, 0, 0, rowLayoutHt);
                rowLayout.addView(view);
                parent.addView(rowLayout);
            }

            // ChipRemoveListener finds the item to remove by comparing this tag with itemId.
            view.setTag(item.itemId);

            // Disabled chips hide the close icon, get a fixed 26dp height and no click listener,
            // so they cannot be removed.
            if (!item.enabled) {
                Objects.requireNonNull(closeImage);
                CommonUtilsKt.setGone(closeImage);
                chipTitle.setPadding(CommonUtilsKt.dpToPx(8), 0, 0, 0);

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = CommonUtilsKt.dpToPx(26);
                    view.setLayoutParams(layoutParams);
                }
            } else {
                // The listener keeps containerWidth so the layout after a removal uses the same
                // width.
                view.setOnClickListener(new ChipRemoveListener(this, containerWidth));
            }
        }
    }

    // instance data
    public final Context context;
    public final LinearLayout container;
    /**
     * List order is display order; ChipRemoveListener removes entries from this list directly.
     */
    public final ArrayList<NamedItem> chips;
    /**
     * Holds the constructor's callback; ChipRemoveListener calls it with the removed item after
     * the new layout.
     */
    public final me.l_2<NamedItem, ae.m_2> onChipRemoved;
}
