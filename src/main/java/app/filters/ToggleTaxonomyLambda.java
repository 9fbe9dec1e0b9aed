/*
 * Handles a tap on a location option inside a city block of a filter row. The city and option
 * positions come from the Integer tags on the header view and the option view. It locates the
 * FilterGroup for the holder's row in the adapter, flips the option's selected state and, for
 * non-filterable groups, clears the city's other options. It then calls the adapter twice, once
 * with 0 and once with the holder's value, and notifies the change listener.
 */
package app.filters;

import kotlin.Unit;

import android.view.View;

import com.pelridor.morecravings.customviews.TaxonomyView;
import com.pelridor.morecravings.ui.filters.FilterGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleTaxonomyLambda extends Lambda implements Function2 {
    public ToggleTaxonomyLambda(final FilterAdapter.FilterViewHolder holder) {
        super(2);
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        final View locationTaxonomyView = (FilterHeaderView) arg1;
        final View taxonomyView = (TaxonomyView) arg2;
        Intrinsics.f("locationTaxonomyView", locationTaxonomyView);
        Intrinsics.f("taxonomyView", taxonomyView);

        final FilterAdapter.FilterViewHolder holder = this.holder;

        final Object locationTag = locationTaxonomyView.getTag();

        final Integer cityPosition;
        // A missing or non-Integer tag leaves the position null, and the whole update, including
        // the adapter calls, is skipped.
        if (locationTag instanceof Integer) {
            cityPosition = (Integer) locationTag;
        } else {
            cityPosition = null;
        }

        if (cityPosition != null) {
            final Integer position = cityPosition;
            final Object taxonomyTag = taxonomyView.getTag();

            final Integer optionPosition;
            if (taxonomyTag instanceof Integer) {
                optionPosition = (Integer) taxonomyTag;
            } else {
                optionPosition = null;
            }

            if (optionPosition != null) {
                final FilterAdapter adapter = holder.adapter;
                final ArrayList items = adapter.items;
                // The adapter index is one less than the value holder.c() returns, and items.get
                // throws IndexOutOfBoundsException if that index is outside the list.
                final int itemIndex = holder.c() - 1;
                final Object item = items.get(itemIndex);
                Intrinsics.e("get(...)", item);
                final FilterGroup filter = (FilterGroup) item;
                final ArrayList cities = filter.groups;

                // An out-of-range city position skips the toggle, but the adapter calls and
                // listener below still run.
                if (position.intValue() < cities.size()) {
                    final CityLocations cityGroup = (CityLocations) cities.get(position.intValue());
                    Intrinsics.e("get(...)", cityGroup);
                    final CityLocations cityLocations = cityGroup;
                    final ArrayList locations = cityLocations.locations;

                    // Multi-select groups only toggle the tapped option; single-select ones clear the rest.
                    int index = 0;
                    final Iterator iterator = locations.iterator();
                    while (iterator.hasNext()) {
                        // index and currentIndex track the option position alongside the iterator,
                        // so optionPosition must match the option's order from the JSON
                        // "locations" array.
                        final int currentIndex = index + 1;
                        final Object locObj = iterator.next();
                        final Outlet location = (Outlet) locObj;
                        final boolean filterable = filter.filterable;
                        // Example for a non-filterable city with A selected and B, C unselected:
                        // tapping position 1 leaves A false, B true, C false. Tapping position 1
                        // again sets B false, leaving nothing selected.
                        if (index == optionPosition.intValue()) {
                            location.selected = !location.selected;
                            if (filterable) {
                                // A filterable group stops at the tapped option, since it never
                                // changes any other option.
                                break;
                            }
                        } else {
                            if (!filterable) {
                                location.selected = false;
                            }
                        }
                        index = currentIndex;
                    }
                }

                // Both calls run on every valid tap, even when the city position was out of range.
                adapter.e(0);
                adapter.e(holder.c());
                adapter.onChangeListener.invoke();
            }
        }

        return Unit.INSTANCE;
    }

    public final FilterAdapter.FilterViewHolder holder;
}
