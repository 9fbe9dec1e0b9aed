/*
 * Success callback for an e-mail verification request. It dismisses the loading dialog, sets the
 * session's email-verified flag and, in the home activity, refreshes the home or profile screen if
 * one is shown. It then broadcasts the in-app mail-verify intent and shows the response's
 * "message" in an alert. Failures during the dismiss and refresh steps are printed, and the later
 * steps still run.
 */
package app.actions;

import android.content.Intent;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;

import androidx.appcompat.app.b_2;
import app.home2.HomeAdapter;
import app.session.LoadingDialog;
import app.ui.widgets.CustomAlertDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;
import network.JsonUtils;

public final class VerifyMailHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final LoadingDialog loadingDialog;
    public final BaseActivity activity;

    public VerifyMailHandler(LoadingDialog loadingDialog, BaseActivity baseActivity) {
        super(1);
        this.loadingDialog = loadingDialog;
        this.activity = baseActivity;
    }

    @Override
    public final Unit invoke(Object obj) {
        JSONObject response = (JSONObject) obj;
        // A null response throws here, before the dialog is dismissed or the flag set.
        Intrinsics.checkNotNullParameter("response", response);
        LoadingDialog loading = this.loadingDialog;
        try {
            b_2 dialog = loading.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseActivity baseActivity = this.activity;
        // Set for every activity type; only the screen refresh below depends on the activity being
        // a HomeScreenActivity.
        baseActivity.getSessionManager().setEmailVerifyFlag(true);
        // Any other activity type skips the refresh and goes straight to the broadcast.
        HomeScreenActivity homeActivity = (baseActivity instanceof HomeScreenActivity) ? (HomeScreenActivity) baseActivity : null;
        if (homeActivity != null) {
            try {
                androidx.fragment.app.Fragment navHost = homeActivity.navHostFragment;
                if (navHost != null) {
                    // Refresh the fragment currently shown so it reflects the verified e-mail.
                    Object currentFragment = navHost.getChildFragmentManager().c.g().get(0);
                    // Only the first entry of that list is examined. An empty list throws at
                    // get(0), and the catch below prints it; a first entry that is not a
                    // MarketBaseFragment refreshes nothing.
                    MarketBaseFragment marketFragment = (currentFragment instanceof MarketBaseFragment) ? (MarketBaseFragment) currentFragment : null;
                    if (marketFragment != null) {
                        if (marketFragment instanceof HomeFragment) {
                            HomeFragment homeFragment = (HomeFragment) marketFragment;
                            // The home refresh runs only when binding is set and getContext() is non-null.
                            if (!(homeFragment.getContext() == null || homeFragment.binding == null)) {
                                HomeAdapter adapter = homeFragment.homRVAdapter;
                                if (adapter != null) {
                                    adapter.isLoaded = true;
                                    adapter.d();
                                } else {
                                    // The uninitialized-property exception is caught by the outer
                                    // catch and printed, so the broadcast and alert still follow.
                                    Intrinsics.throwUninitializedPropertyAccessException("homRVAdapter");
                                    throw null;
                                }
                            }
                        } else if (marketFragment instanceof ProfileFragment) {
                            ((ProfileFragment) marketFragment).updateBanner();
                        }
                    }
                } else {
                    // A null nav host also throws into the outer catch, so the refresh is skipped
                    // but the broadcast and alert still run.
                    Intrinsics.throwUninitializedPropertyAccessException("navHostFragment");
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The broadcast goes out whether or not a screen was refreshed, reaching any receiver
        // registered for this action.
        baseActivity.sendBroadcast(new Intent("com.pelridor.morecravings.in_app_mail_verify"));
        String message = JsonUtils.optString("message", "", response);
        CustomAlertDialog.CustomAlertFactory.show(this.activity, message, null, null, null, 28);
        return Unit.INSTANCE;
    }
}
