/*
 * Keeps one HomeScreenActivity and finishes the others, then binds the offer details. It does so
 * only while the fragment still has a context and a binding. Pruning needs the host to be a
 * HomeScreenActivity and the application to be an MCVApplication; otherwise it is skipped, but the
 * details are still bound.
 */
package app.offer.callbacks;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.pelridor.morecravings.MCVApplication;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferDetailsFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes every HomeScreenActivity in the application's activity list except the first one,
 * then binds the offer details UI.
 */
public final class CloseOtherHomeScreensAction extends Lambda implements Function0 {
    public final AvailOfferDetailsFragment fragment;

    public CloseOtherHomeScreensAction(AvailOfferDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AvailOfferDetailsFragment fragment = this.fragment;
        if (fragment.getContext() != null && fragment.binding != null) {
            FragmentActivity fragmentActivity = fragment.getActivity();
            HomeScreenActivity hostActivity = fragmentActivity instanceof HomeScreenActivity
                    ? (HomeScreenActivity) fragmentActivity : null;

            if (hostActivity != null) {
                Application app = hostActivity.getApplication();
                MCVApplication mcvApp = null;

                if (app instanceof MCVApplication) {
                    mcvApp = (MCVApplication) app;
                }
                if (mcvApp != null) {
                    try {
                        boolean foundFirst = false;
                        // The activity stack is passed through be.l_2.Q before iterating, and that
                        // iteration order decides which home screen counts as the first one.
                        Iterator i = be.l_2.Q(mcvApp.activityStack).iterator();
                        while (i.hasNext()) {
                            Activity activity = (Activity) i.next();
                            if (activity instanceof HomeScreenActivity) {
                                // Example: three home screens in the stack, so the first is kept
                                // and the other two are finished; activities of other types are
                                // left alone.
                                if (foundFirst) {
                                    activity.finish();
                                } else {
                                    foundFirst = true;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors are printed and swallowed so that bindOfferDetails below still
                        // runs.
                        e.printStackTrace();
                    }
                }
            }
            fragment.bindOfferDetails();
        }
        return Unit.INSTANCE;
    }
}
