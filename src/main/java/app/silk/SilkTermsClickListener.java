package app.silk;

import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.terms.TermsActivity;

/**
 * Terms menu of the silk details alert: opens the terms screen with the alert's terms text.
 */
public final class SilkTermsClickListener implements View.OnClickListener {
    public final SilkDetailsAlert alert;
    public final int kind;
    public final String terms;

    public SilkTermsClickListener(SilkDetailsAlert alert, int kind, String terms) {
        this.alert = alert;
        this.kind = kind;
        this.terms = terms;
    }

    @Override
    public void onClick(View view) {
        TermsActivity.start(alert.activity, alert.activity.getString(R.string.terms_conditions), terms);
    }
}
