/*
 * Serves as the shared click listener for another set of screens, dispatching on the kind given at
 * construction and casting target to the matching type. It finishes the success screen, opens the
 * market picker from search, requests location permission from the welcome screen, opens a web
 * page, closes a web view, handles an alert's failure button, and focuses an edit field for
 * typing. Branches that need a lateinit binding or field throw
 * UninitializedPropertyAccessException when it is unset.
 */
package ad.click;

import kotlin.Unit;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.ContentPanelBinding;
import app.ui.binding.SearchBinding;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant.InstantSuccessFragment;
import com.pelridor.morecravings.ui.search.SearchScreenActivity;
import com.pelridor.morecravings.ui.splash.LoginResultHandler;
import com.pelridor.morecravings.ui.splash.WelcomeFragment;
import com.pelridor.morecravings.ui.splash.availability.AvailabilityFragment;
import com.pelridor.morecravings.ui.webview.WebViewActivity;
import com.pelridor.morecravings.widgets.MCVEditText;
import com.pelridor.morecravings.widgets.MCVSearchET;

import app.common.CommonUtilsKt;

import g.p_2;

import app.search.handlers.SearchDetectingLocationAction;
import app.search.handlers.SearchLocationConfirmAction;

import kotlin.jvm.functions.Function0;

import ne.Intrinsics;

import app.session.AnalyticsTracker;

import app.ui.widgets.CustomAlertDialog;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The screen or widget the click acts on; its runtime type must match the kind.
     */
    public ViewClickHandler(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // kind selects which screen's click handling runs on target
        switch (this.kind) {
            case 0:
                int i2 = InstantSuccessFragment.ZERO_VALUE;
                InstantSuccessFragment instantSuccessFragment = (InstantSuccessFragment) this.target;
                Intrinsics.f("this$0", instantSuccessFragment);
                // The success screen decides for itself whether to finish, through
                // finishIfNotSignedIn.
                instantSuccessFragment.finishIfNotSignedIn();
                return;
            case 1:
                int i3 = SearchScreenActivity.PAGE_SIZE_DEFAULT;
                SearchScreenActivity searchScreenActivity = (SearchScreenActivity) this.target;
                Intrinsics.f("this$0", searchScreenActivity);
                SearchBinding searchBinding = searchScreenActivity.binding;
                SearchDetectingLocationAction locationAction = null;
                // With a binding present, the keyboard is hidden, the event is tracked, and the
                // picker opens. A null binding throws instead of ignoring the click.
                if (searchBinding != null) {
                    MCVSearchET mCVSearchET2 = searchBinding.searchET;
                    if (mCVSearchET2 != null) {
                        CommonUtilsKt.hideKeyboard(mCVSearchET2);
                    }
                    AnalyticsTracker instance = AnalyticsTracker.instance;
                    if (instance != null) {
                        AnalyticsTracker.trackEvent$default(instance, "Location_select");
                    }
                    String marketSlug = searchScreenActivity.getSessionManager().getMarketSlug();
                    String selectedMarketSlug = searchScreenActivity.getSessionManager().getSelectedMarketSlug();
                    SearchDetectingLocationAction searchDetectingLocationAction = new SearchDetectingLocationAction(searchScreenActivity);
                    // The detecting-location action is passed only when the session's market slug
                    // differs from the selected market slug; when they are equal, null is passed.
                    if (!Intrinsics.areEqual(marketSlug, selectedMarketSlug)) {
                        locationAction = searchDetectingLocationAction;
                    }
                    searchScreenActivity.createMarketPicker(true, locationAction, new SearchLocationConfirmAction(searchScreenActivity));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                int i4 = WelcomeFragment.DEFAULT_STATE;
                WelcomeFragment welcomeFragment = (WelcomeFragment) this.target;
                Intrinsics.f("this$0", welcomeFragment);
                BaseActivity baseActivity = null;
                // Location permission is requested only through a BaseActivity host, with a
                // LoginResultHandler for this fragment; any other host makes the click a no-op.
                FragmentActivity activity = welcomeFragment.getActivity();
                if (activity instanceof BaseActivity) {
                    baseActivity = (BaseActivity) activity;
                }
                if (baseActivity != null) {
                    baseActivity.requestLocationPermission(new LoginResultHandler(welcomeFragment, baseActivity));
                    return;
                }
                return;
            case 3:
                int i5 = AvailabilityFragment.DEFAULT_FLAG;
                AvailabilityFragment availabilityFragment = (AvailabilityFragment) this.target;
                Intrinsics.f("this$0", availabilityFragment);
                // Passes a fixed web address to openUrl. requireContext throws
                // IllegalStateException if the fragment is not attached.
                CommonUtilsKt.openUrl(availabilityFragment.requireContext(), "https://www.dineout.example/");
                return;
            case 4:
                int i6 = WebViewActivity.DEFAULT_VALUE;
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                Intrinsics.f("this$0", webViewActivity);
                ContentPanelBinding contentPanelBinding = webViewActivity.binding;
                if (contentPanelBinding != null) {
                    ((WebView) contentPanelBinding.footerView).destroy();
                    webViewActivity.onBackNavigation();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                CustomAlertDialog customAlertDialog = (CustomAlertDialog) this.target;
                Intrinsics.f("this$0", customAlertDialog);
                // The failure handler, if set, runs before the dialog is dismissed. Either may be
                // null and is then skipped.
                Function0<Unit> function0 = customAlertDialog.failureHandler;
                if (function0 != null) {
                    function0.invoke();
                }
                p_2 alertDialog = customAlertDialog.dialog;
                if (alertDialog != null) {
                    alertDialog.dismiss();
                    return;
                }
                return;
            default:
                int i7 = MCVEditText.DEFAULT_VALUE;
                MCVEditText mCVEditText = (MCVEditText) this.target;
                Intrinsics.f("this$0", mCVEditText);
                // Shows the keyboard for the wrapped EditText; an unset editText throws.
                EditText editText = mCVEditText.editText;
                if (editText != null) {
                    CommonUtilsKt.showKeyboard(editText);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editText");
                    throw null;
                }
        }
    }
}
