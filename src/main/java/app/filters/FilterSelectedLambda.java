/*
 * Handles the result of a filter load: a non-null message is shown in an alert dialog whose action
 * finishes the activity. A null message starts the group build, going through the
 * location-settings check when location permission is held.
 */
package app.filters;

import kotlin.Unit;

import app.ui.widgets.CustomAlertDialog;

import com.pelridor.morecravings.ui.filters.FiltersActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FilterSelectedLambda extends Lambda implements Function1 {
    public FilterSelectedLambda(final FiltersActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object arg) {
        final String message = (String) arg;

        if (message != null) {
            final FiltersActivity activity = this.activity;
            // The dialog action is FinishActivityLambda, so the filters screen closes from the
            // dialog instead of showing groups.
            CustomAlertDialog.CustomAlertFactory.show(
                    activity,
                    message,
                    null,
                    null,
                    new FinishActivityLambda(activity)::invoke,
                    12);
        } else {
            final FiltersActivity activity = this.activity;
            final ApplyFiltersLambda applyCallback = new ApplyFiltersLambda(activity);
            final int launchCount = FiltersActivity.launchCount;

            final boolean hasPermission = activity.hasLocationPermission();
            // With permission, the Boolean from the settings check reaches ApplyFiltersLambda
            // through BooleanCallbackLambda; without it, the build runs at once with false, which
            // removes the nearest_to_me sort option.
            if (hasPermission) {
                activity.checkLocationSettings(
                        new BooleanCallbackLambda(applyCallback),
                        false);
            } else {
                applyCallback.invoke(Boolean.FALSE);
            }
        }

        return Unit.INSTANCE;
    }

    public final FiltersActivity activity;
}
