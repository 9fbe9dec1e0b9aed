/*
 * Shows a green "detecting your location" banner in the search screen's infoTV, sets window flag
 * 16, and starts a LocationDetector that is given a LocationStatusUpdater for the same activity.
 * d() reads the activity's binding afresh before each of its three uses, so every use needs it
 * non-null.
 */
package app.search.handlers;

import android.view.Window;
import android.widget.TextView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;

import app.common.CommonUtilsKt;
import app.session.LocationDetector;
import app.ui.binding.SearchBinding;

public final class SearchDetectingLocationAction extends ne.l_2 implements me.a_2 {
    public final SearchScreenActivity activity;

    public SearchDetectingLocationAction(SearchScreenActivity searchScreenActivity) {
        super(0);
        this.activity = searchScreenActivity;
    }

    @Override
    public final Object d() {
        SearchScreenActivity searchScreenActivity = this.activity;
        SearchBinding searchBinding = searchScreenActivity.binding;
        // A missing binding goes to ne.k_2.l; if that call returns, throw null raises a
        // NullPointerException, so d() never goes on without a binding.
        if (searchBinding == null) {
            ne.k_2.l("binding");
            throw null;
        }
        TextView infoTV = searchBinding.infoTV;
        ne.k_2.e("infoTV", infoTV);
        CommonUtilsKt.setVisible(infoTV);
        SearchBinding searchBinding2 = searchScreenActivity.binding;
        if (searchBinding2 == null) {
            ne.k_2.l("binding");
            throw null;
        }
        Object lock = g0.a_2.a;
        searchBinding2.infoTV.setBackgroundColor(g0.a_2.d_2.a(searchScreenActivity, R.color.green));
        SearchBinding searchBinding3 = searchScreenActivity.binding;
        if (searchBinding3 == null) {
            ne.k_2.l("binding");
            throw null;
        }
        searchBinding3.infoTV.setText(searchScreenActivity.getString(R.string.detecting_your_location));
        Window window = searchScreenActivity.getWindow();
        if (window != null) {
            // Sets bit 16 under mask 16, so other window flags keep their values; with no window
            // the step is skipped.
            window.setFlags(16, 16);
        }
        // The new LocationDetector is not stored, so nothing here can stop or query it later; it
        // gets the activity, null and a LocationStatusUpdater.
        new LocationDetector(searchScreenActivity, null, new LocationStatusUpdater(searchScreenActivity));
        return ae.m_2.a;
    }
}
