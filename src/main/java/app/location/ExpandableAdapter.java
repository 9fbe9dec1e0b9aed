package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The market list of the location picker: one row per market, the row whose slug is the selected
 * one marked as selected. Tapping a row selects it and hands its market to onItemSelected.
 */
public final class ExpandableAdapter extends RecyclerView.Adapter<ExpandableAdapter.ExpandableViewHolder> {
    public final BaseActivity activity;
    public final ArrayList<Market> items = new ArrayList<>();
    public String selectedSlug;
    public Function1 onItemSelected;
    /** True when row 0 is a header that selects nothing (see app.silk.ClickHandler); this list has none. */
    public boolean hasHeader;

    public ExpandableAdapter(BaseActivity activity, String selectedSlug) {
        this.activity = activity;
        this.selectedSlug = selectedSlug;
    }

    /** Selects the market with this slug (or none, e.g. "nearby") and redraws the rows. */
    public final void setSelectedLocation(String slug) {
        this.selectedSlug = slug;
        notifyDataSetChanged();
    }

    @Override
    public ExpandableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(activity).inflate(R.layout.layout_tag_view, parent, false);
        return new ExpandableViewHolder(row);
    }

    @Override
    public void onBindViewHolder(ExpandableViewHolder holder, int position) {
        Market market = items.get(position);
        if (holder.titleView != null) {
            holder.titleView.setText(market.name);
        }
        holder.itemView.setSelected(market.slug.equalsIgnoreCase(selectedSlug == null ? "" : selectedSlug));
        holder.itemView.setOnClickListener(view -> {
            selectedSlug = market.slug;
            if (onItemSelected != null) {
                onItemSelected.invoke(market);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ExpandableViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public ExpandableViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.titleTV);
        }
    }
}
