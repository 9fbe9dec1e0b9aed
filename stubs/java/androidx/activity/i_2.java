// Stand-in for a merged runnable the code's build placed in androidx.activity (kind picks the body):
// 10 opens the keyboard on the login phone field, 12 marks the offer details as active, 14 turns
// the venue share button back on.
package androidx.activity;

import com.pelridor.morecravings.ui.home.fragments.offerDetails.OfferDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

public final class i_2 implements Runnable {
    private final int kind;
    private final Object target;

    public i_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                com.pelridor.morecravings.ui.auth.login.LoginMobileFragment fragment = (com.pelridor.morecravings.ui.auth.login.LoginMobileFragment) target;
                if (fragment.binding != null) app.common.CommonUtilsKt.showKeyboard((android.widget.EditText) fragment.binding.hiddenField);
                break;
            }
            case 12:
                ((OfferDetailsFragment) target).isActive = true;
                break;
            case 14: {
                VenueOverviewFragment fragment = (VenueOverviewFragment) target;
                if (fragment.binding != null) fragment.binding.shareButton.setEnabled(true);
                break;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
