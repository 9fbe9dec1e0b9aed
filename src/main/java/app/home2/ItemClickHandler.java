package app.home2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelridor.morecravings.R;

import java.util.List;

import app.session.NamedItem;
import app.silk.SilkClickListener;

/**
 * Fills a row with one chip per offer title; tapping a chip hands its item to onItemClick.
 */
public final class ItemClickHandler {
    public final Context context;
    public final LinearLayout holder;
    public final me.l_2 onItemClick;

    public ItemClickHandler(Context context, LinearLayout holder, me.l_2 onItemClick) {
        this.context = context;
        this.holder = holder;
        this.onItemClick = onItemClick;
    }

    /** Replaces the chips with one per item, in list order. */
    public final void setItems(List<? extends NamedItem> items) {
        holder.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (NamedItem item : items) {
            View chip = inflater.inflate(R.layout.layout_tag_view, holder, false);
            TextView title = chip.findViewById(R.id.titleTV);
            if (title != null) {
                title.setText(item.itemTitle);
            }
            chip.setOnClickListener(new SilkClickListener(this, 1, item));
            holder.addView(chip);
        }
    }
}
