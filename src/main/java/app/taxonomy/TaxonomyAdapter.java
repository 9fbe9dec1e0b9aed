/*
 * Displays a selectable list of Cuisine entries in a RecyclerView. Position 0 is a header row
 * showing the selected entries as chips, and each later position shows one entry. setItems fills
 * two lists, items and displayItems, with the same Cuisine objects, and records which names were
 * selected at that moment. Entry rows read each selected flag when bound, the header rebuilds its
 * chips from items on every bind, and buildSelectionSummary compares the current selection with
 * the recorded names to report additions and removals.
 */
package app.taxonomy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import animation.ButtonClickListener;
import app.common.CommonUtilsKt;
import app.silk.ClickHandler;
import app.ui.widgets.ItemViewHolder;
import com.pelridor.morecravings.R;
import cuisine.Cuisine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class TaxonomyAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Function0<Unit> onSelectionChanged;
    public final ArrayList<Cuisine> items;
    /**
     * Rows after the header are bound from this list, offset by one.
     */
    public final ArrayList<Cuisine> displayItems;
    public final LayoutInflater inflater;
    /**
     * Names that were selected when setItems last ran; this is the baseline for the added and
     * removed lists in buildSelectionSummary.
     */
    public final ArrayList<String> selectedNames;

    /**
     * Row for one entry: shows its name, marks the text selected, and shows the selection icon
     * only when the entry is selected.
     */
    public final class SelectionViewHolder extends ItemViewHolder {
        public static final int DEFAULT_STATE = 0;
        public final TextView titleView;
        public final View selectionIcon;

        public SelectionViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.titleTV);
            this.selectionIcon = view.findViewById(R.id.selectionIV);
            view.setOnClickListener(new ClickHandler(TaxonomyAdapter.this, 6, this));
        }

        @Override
        public final void setPosition(int i) {
            // Position 0 is the row of selected chips
            Object obj = TaxonomyAdapter.this.displayItems.get(i - 1);
            ne.k_2.e("get(...)", obj);
            Cuisine cuisine = (Cuisine) obj;
            this.titleView.setText(cuisine.name);
            this.titleView.setSelected(cuisine.selected);
            if (cuisine.selected) {
                View view = this.selectionIcon;
                ne.k_2.e("selectionIV", view);
                CommonUtilsKt.setVisible(view);
            } else {
                View view2 = this.selectionIcon;
                ne.k_2.e("selectionIV", view2);
                CommonUtilsKt.setGone(view2);
            }
        }
    }

    /**
     * Header row: a horizontal strip of closable chips, one per selected entry, hidden when
     * nothing is selected.
     */
    public final class ChipViewHolder extends ItemViewHolder {
        public static final int TYPE_CHIP = 0;
        public final LinearLayout contentLayout;
        public final HorizontalScrollView scrollView;

        public ChipViewHolder(View view) {
            super(view);
            this.contentLayout = (LinearLayout) view.findViewById(R.id.contentLL);
            this.scrollView = (HorizontalScrollView) view.findViewById(R.id.scrollView);
        }

        @Override
        public final void setPosition(int i) {
            LinearLayout linearLayout = this.contentLayout;
            // Old chips are removed first, so each bind rebuilds the strip from scratch instead of
            // adding duplicates.
            linearLayout.removeAllViews();
            TaxonomyAdapter taxonomyAdapter = TaxonomyAdapter.this;
            // Chips come from items rather than displayItems, and the position argument is not
            // used.
            ArrayList selectedItems = taxonomyAdapter.getSelectedItems();
            HorizontalScrollView horizontalScrollView = this.scrollView;
            ne.k_2.e("scrollView", horizontalScrollView);
            if (selectedItems.isEmpty()) {
                CommonUtilsKt.setGone(horizontalScrollView);
                return;
            }
            CommonUtilsKt.setVisible(horizontalScrollView);
            Iterator it = selectedItems.iterator();
            while (it.hasNext()) {
                Cuisine cuisine = (Cuisine) it.next();
                View inflate = LayoutInflater.from(taxonomyAdapter.context).inflate(R.layout.layout_closable_text_chips, (ViewGroup) linearLayout, false);
                TextView textView = (TextView) inflate.findViewById(R.id.titleTV);
                linearLayout.addView(inflate);
                textView.setText(cuisine.name);
                inflate.setOnClickListener(new ButtonClickListener(taxonomyAdapter, cuisine, this, 1));
            }
        }
    }

    public TaxonomyAdapter(Context context, Function0<Unit> function0) {
        this.context = context;
        this.onSelectionChanged = function0;
        this.items = new ArrayList<>();
        this.displayItems = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.selectedNames = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // The extra row is the header; with an empty list the count is 1 and only the header
        // shows.
        return this.displayItems.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 is the chip header and type 1 an entry row; onCreateViewHolder relies on the same
        // mapping.
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemViewHolder) viewHolder).setPosition(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ne.k_2.f("parent", viewGroup);
        if (i == 1) {
            View inflate = this.inflater.inflate(R.layout.layout_taxonomy_rv_item, viewGroup, false);
            ne.k_2.c(inflate);
            return new SelectionViewHolder(inflate);
        }
        View inflate2 = this.inflater.inflate(R.layout.layout_taxonomy_selection_rv_item, viewGroup, false);
        ne.k_2.c(inflate2);
        return new ChipViewHolder(inflate2);
    }

    /**
     * Returns a new list of the entries in items whose selected flag is set, in list order; it is
     * empty when nothing is selected.
     */
    public final ArrayList getSelectedItems() {
        ArrayList arrayList = new ArrayList<>();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Cuisine) next).selected) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Builds a JSON summary of the current selection against the names recorded by setItems, with
     * names joined by ": ". For example, with recorded names A and B and current selections B then
     * C, the selection value is "B: C", the added value "C" and the removed value "A". Each value
     * is the empty string when there is nothing to list. A true flag selects the cuisine keys and
     * a false flag the diet keys.
     */
    public final JSONObject buildSelectionSummary(boolean z) {
        try {
            ArrayList arrayList = this.selectedNames;
            String str = "";
            String str2 = str;
            String str3 = str2;
            ArrayList arrayList2 = new ArrayList<>();
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                Cuisine cuisine = (Cuisine) it.next();
                if (cuisine.selected) {
                    // The first name starts the string and later ones follow a separator, so no
                    // leading separator appears.
                    str = str.length() == 0 ? cuisine.name : str + ": " + cuisine.name;
                    if (!arrayList.contains(cuisine.name)) {
                        str2 = str2.length() == 0 ? cuisine.name : str2 + ": " + cuisine.name;
                    }
                    arrayList2.add(cuisine.name);
                }
            }
            // Removed names follow the order of the recorded list, not of items.
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                String str4 = (String) it2.next();
                if (!arrayList2.contains(str4)) {
                    if (str3.length() == 0) {
                        ne.k_2.c(str4);
                        str3 = str4;
                    } else {
                        str3 = str3 + ": " + str4;
                    }
                }
            }
            JSONObject jSONObject = new JSONObject();
            if (z) {
                jSONObject.put("Cuisine Preference", str);
                jSONObject.put("Newly Added Cuisines", str2);
                jSONObject.put("Deselected Cuisines", str3);
            } else {
                jSONObject.put("Dietary Options", str);
                jSONObject.put("Newly Added Diets", str2);
                jSONObject.put("Deselected Diets", str3);
            }
            return jSONObject;
        } catch (Throwable throwable) {
            // Failures, such as the checked JSONException from put, reach the caller unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Replaces the data and resets the selection baseline to the entries selected in the new list.
     * A later buildSelectionSummary therefore reports changes relative to this call.
     */
    public final void setItems(List<Cuisine> list) {
        ne.k_2.f("list", list);
        this.items.clear();
        this.items.addAll(list);
        this.displayItems.clear();
        this.displayItems.addAll(list);
        notifyDataSetChanged();
        this.selectedNames.clear();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Cuisine cuisine = (Cuisine) it.next();
            if (cuisine.selected) {
                this.selectedNames.add(cuisine.name);
            }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
