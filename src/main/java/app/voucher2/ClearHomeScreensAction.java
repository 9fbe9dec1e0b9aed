/*
 * Prunes duplicate HomeScreenActivity instances and then rebinds the voucher fragment. Pruning
 * happens only when the fragment's activity is a HomeScreenActivity whose application is an
 * MCVApplication. When that lookup fails, pruning is skipped but bindVoucherDetails still runs, as
 * long as the fragment has a context and a binding.
 */
package app.voucher2;

import android.app.Activity;
import android.app.Application;

import com.pelridor.morecravings.MCVApplication;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.VoucherDetailsFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearHomeScreensAction extends Lambda implements Function0 {

    public final VoucherDetailsFragment fragment;

    public ClearHomeScreensAction(VoucherDetailsFragment voucherDetailsFragment) {
        super(0);
        this.fragment = voucherDetailsFragment;
    }

    @Override
    public final Object invoke() {
        VoucherDetailsFragment voucherDetailsFragment = this.fragment;
        // Everything is skipped, showVoucherDetails included, when getContext() is null or the binding is
        // already gone.
        if (voucherDetailsFragment.getContext() != null && voucherDetailsFragment.binding != null) {
            // getActivity() may return null. The instanceof check then gives null instead of
            // throwing, so the application lookup also ends in null.
            androidx.fragment.app.FragmentActivity requireActivity = voucherDetailsFragment.getActivity();
            HomeScreenActivity homeScreenActivity = requireActivity instanceof HomeScreenActivity ? (HomeScreenActivity) requireActivity : null;
            Application application = homeScreenActivity != null ? homeScreenActivity.getApplication() : null;
            if (!(application instanceof MCVApplication)) {
                application = null;
            }
            MCVApplication mCVApplication = (MCVApplication) application;
            if (mCVApplication != null) {
                // Any exception while walking or finishing activities is printed and swallowed, so
                // the rebind below still runs.
                try {
                    // Keep the first HomeScreenActivity found and finish the later ones.
                    Iterator it = be.l_2.Q(mCVApplication.activityStack).iterator();
                    // z records that one HomeScreenActivity has already been seen. For example,
                    // with iteration order Home A, Other, Home B, Home C, A is kept and both B and
                    // C are finished, while Other is ignored.
                    boolean z = false;
                    while (it.hasNext()) {
                        Activity activity = (Activity) it.next();
                        if (activity instanceof HomeScreenActivity) {
                            if (!z) {
                                z = true;
                            } else {
                                activity.finish();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after the pruning attempt whether it succeeded, failed or was skipped.
            voucherDetailsFragment.bindVoucherDetails();
        }
        return Unit.INSTANCE;
    }
}
