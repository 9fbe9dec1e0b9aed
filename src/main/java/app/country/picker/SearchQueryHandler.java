package app.country.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards search query changes to [CountryPickerDialog.adapter] so it can filter the visible list.
 */
public final class SearchQueryHandler extends Lambda implements Function1 {
    public final CountryPickerDialog controller;

    public SearchQueryHandler(CountryPickerDialog controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object key) {
        String str = (String) key;
        // Every text change refilters. filterCountries also stores the text in lastKey, so a later
        // list refresh keeps it.
        this.controller.adapter.filterCountries(str);
        return Unit.INSTANCE;
    }
}
