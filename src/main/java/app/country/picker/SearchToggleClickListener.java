/*
 * Closes the picker on click when it was opened as cancelable; otherwise the click does nothing.
 */
package app.country.picker;

import android.view.View;

import com.pelridor.morecravings.widgets.MCVSearchET;

import app.common.CommonUtilsKt;

/**
 * When enabled, hides the keyboard and closes the picker on click.
 */
public final class SearchToggleClickListener implements View.OnClickListener {
    public final boolean cancelable;
    public final CountryPickerDialog controller;

    public SearchToggleClickListener(boolean cancelable, CountryPickerDialog controller) {
        this.cancelable = cancelable;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        CountryPickerDialog controller = this.controller;

        if(this.cancelable) {
            MCVSearchET searchField = controller.searchField;
            // The search field may still be null if the picker's views were never set up.
            if(searchField != null) {
                CommonUtilsKt.hideKeyboard(searchField);
            }

            // The keyboard is hidden first so it does not stay on screen after the picker is
            // removed.
            controller.animateIn();
        }
    }
}
