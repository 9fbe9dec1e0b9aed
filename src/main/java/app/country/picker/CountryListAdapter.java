/*
 * Adapter for the country picker list. allCountries holds every loaded country, and
 * filteredCountries is the subset that a() counts and rows bind from. filterCountries rebuilds
 * filteredCountries from allCountries and remembers its key in lastKey, so that handleListings can
 * apply the same key again after new data arrives. Each row marks the country whose isoCode equals
 * query, ignoring case. Row clicks are wired through ClickDispatcher2 with this adapter and the
 * row's holder.
 */
package app.country.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.CommonUtilsKt;
import app.ui.ClickDispatcher2;
import app.ui.widgets.ItemViewHolder;

/**
 * RecyclerView adapter that displays countries and supports filtering by name and dial code.
 *
 * Keeps a full dataset ([allCountries]) and a currently visible subset ([filteredCountries]).
 */
public final class CountryListAdapter extends RecyclerView.e_2 {

    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList<CountryItem> allCountries;
    public final ArrayList<CountryItem> filteredCountries;
    /**
     * Receives the picked country; CountryPickerDialog passes a handler that stores it and enables
     * the save button.
     */
    public final Function1<CountryItem, Unit> onItemSelected;

    /**
     * Compared with each row's isoCode, ignoring case, to decide which row shows the selection
     * mark; an empty query marks no row unless an isoCode is also empty.
     */
    public String query;
    /**
     * Defaults to true; when false, rows show only the name and not the bracketed dial code.
     */
    public boolean showDialCode;
    /**
     * Empty until filterCountries runs; handleListings filters again with it only when it is
     * non-empty.
     */
    public String lastKey;

    /**
     * Creates an adapter.
     *
     * @param context        any context used to inflate layouts and query dark mode.
     * @param onItemSelected callback invoked when the user selects a country.
     */
    public CountryListAdapter(Context context, Function1<CountryItem, Unit> onItemSelected) {
        this.context = context;
        this.query = "";
        this.onItemSelected = onItemSelected;
        this.allCountries = new ArrayList<>();
        this.filteredCountries = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        this.showDialCode = true;
        this.lastKey = "";

        CommonUtilsKt.isDarkMode(context);
    }

    /**
     * Returns the number of items currently visible (filtered).
     */
    @Override
    public final int a() {
        return filteredCountries.size();
    }

    /**
     * Inflates the item layout and creates a [CountryViewHolder].
     */
    @Override
    public final RecyclerView.b0_2 g(RecyclerView parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_coutry_picker_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new CountryViewHolder(view);
    }

    /**
     * Binds data to a holder at [position].
     */
    @Override
    public final void f(RecyclerView.b0_2 holder, int position) {
        ((ItemViewHolder) holder).setPosition(position);
    }

    /**
     * Filters the country list with [key] and refreshes the recycler view.
     */
    public final void filterCountries(String key) {
        lastKey = key;

        ArrayList<CountryItem> filtered = this.filteredCountries;
        // The list is cleared in place because the field is final and is the same list that a()
        // and setPosition read.
        filtered.clear();

        Iterator<CountryItem> it = allCountries.iterator();
        while (it.hasNext()) {
            CountryItem item = (CountryItem) it.next();

            String str = item.isdCode;
            // The dial code is used as it is when it already starts with a plus; otherwise it goes
            // through h_2.j with a plus.
            String str2 = StringsKt.startsWith(str, "+", false)
                    ? str
                    : h_2.j("+", str);

            String m = h_2.m(new StringBuilder(), item.name, str2);

            // Both sides are lowercased with Locale.ROOT so that letter case never decides a
            // match.
            boolean matches = ue.m_2.a1(
                    m.toLowerCase(Locale.ROOT),
                    key.toLowerCase(Locale.ROOT)
            );

            if (matches) {
                filtered.add(item);
            }
        }

        d();
    }

    /**
     * ViewHolder for a country row.
     *
     * Displays a flag, name/dial-code, and a selection indicator based on [CountryListAdapter.query].
     */
    public final class CountryViewHolder extends ItemViewHolder {

        public static final int defaultIndex = 0;

        public final AppCompatImageView flagView;
        public final AppCompatImageView selectionView;
        public final TextView titleView;

        public CountryViewHolder(View view) {
            super(view);

            View findViewById = view.findViewById(R.id.flagIV);
            this.flagView = (AppCompatImageView) findViewById;

            View findViewById2 = view.findViewById(R.id.selectionIV);
            this.selectionView = (AppCompatImageView) findViewById2;

            View findViewById3 = view.findViewById(R.id.titleTV);
            this.titleView = (TextView) findViewById3;

            View findViewById4 = view.findViewById(R.id.divView);

            titleView.setSelected(true);

            view.setOnClickListener(new ClickDispatcher2(
                    this,
                    10,
                    CountryListAdapter.this
            ));
        }

        /**
         * Binds a country at [position] into the row UI and applies selection styling.
         */
        @Override
        public final void setPosition(int position) {
            // The position indexes the filtered list, so it must be below the count a() returns.
            Object obj = filteredCountries.get(position);
            CountryItem country = (CountryItem) obj;

            int colorRes;
            // Case-insensitive: an isoCode of "qa" with a query of "QA" counts as selected.
            boolean equals = StringsKt.equals(country.isoCode, query, true);

            AppCompatImageView selectionView = this.selectionView;
            TextView titleView = this.titleView;

            if (equals) {
                CommonUtilsKt.setVisible(selectionView);
                Object ignored = g0.a_2.a;
                colorRes = R.color.primaryTextMagenta;
            } else {
                CommonUtilsKt.setGone(selectionView);
                Object ignored = g0.a_2.a;
                colorRes = R.color.charcoalGrayText;
            }

            titleView.setTextColor(g0.a_2.d_2.a(context, colorRes));

            String str = country.isdCode;

            // For example, an isdCode of "974" is shown as "+974", and with showDialCode on the
            // title reads "name (+974)".
            if (!StringsKt.startsWith(str, "+", false)) {
                str = "+" + str;
            }

            if (showDialCode) {
                titleView.setText(country.name + " (" + str + ")");
            } else {
                titleView.setText(country.name);
            }

            // This check is case-sensitive, unlike the selection test; only an exact "QA" uses the
            // bundled drawable, and any other code loads its flag value through loadImage.
            if (Intrinsics.areEqual(country.isoCode, "QA")) {
                flagView.setImageResource(R.drawable.ic_qa_flag);
            } else {
                CommonUtilsKt.loadImage(flagView, context, country.flag, 0, 52);
            }
        }
    }
}
