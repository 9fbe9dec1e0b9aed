package click;

import ad.click.AvailInstantViewModel;

/** The instant voucher screen's view model, under the name the screen declares it by. */
public final class IntentDataHolder extends AvailInstantViewModel {
}
