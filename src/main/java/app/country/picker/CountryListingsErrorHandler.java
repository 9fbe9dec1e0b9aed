package app.country.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Hides the loading overlay and shows the error of the country listings request, unless the
 * picker was already built from the cache.
 */
public final class CountryListingsErrorHandler extends Lambda implements Function4 {
    public final CountryPickerDialog controller;
    public final Ref.BooleanRef state;

    public CountryListingsErrorHandler(Ref.BooleanRef state, CountryPickerDialog controller) {
        super(4);
        this.state = state;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object error, Object ignoredMessage, Object ignoredFlag, Object ignoredBody) {
        String str = (String) error;
        CountryPickerDialog dialog = this.controller;
        try {
            // When the cached list is already on screen the error is ignored. Otherwise the
            // loading overlay from show is hidden and the error text is toasted.
            if (!this.state.element) {
                dialog.activity.dismissLoading();
                dialog.activity.showToast(str);
            }
        } catch (Exception e) {
            // Failures here are only printed and never reach the caller.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
