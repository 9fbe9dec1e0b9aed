/*
 * Handles clicks on the signed-in profile screen, with the branch picked by the action code given
 * at construction. Code 0 records a logout event and, when the context is a BaseActivity,
 * configures a confirmation dialog whose confirm button is bound to a LogoutAction carrying a
 * welcome-screen navigation. Code 1 acts on the banner identifier held in the view model's user
 * data: it opens e-mail or mobile editing, or prepares mobile verification. Code 2 and the default
 * branch record an event and navigate to contact support or the about screen.
 */
package profile.handlers;

import android.content.Context;
import android.view.View;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.fragments.profile.ProfileFragment;
import com.pelridor.morecravings.ui.home.fragments.profile.NavigateToWelcome;

import app.actions.LogoutAction;
import app.actions.MarketBaseFragment;
import app.country.picker.CountryItem;
import app.profile.ProfileFetch;
import app.session.AnalyticsTracker;
import app.session.SessionManager;
import app.ui.widgets.CustomAlertDialog;
import network.JsonUtils;
import ne.Intrinsics;
import org.json.JSONObject;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileActionListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick. Every value other than 0, 1 and 2 takes the
     * about-screen branch.
     */
    public final int action;
    public final ProfileFragment fragment;

    public ProfileActionListener(ProfileFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProfileFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                // With no tracker instance the event is skipped silently. The dialog work below
                // still runs.
                if (tracker != null) AnalyticsTracker.trackEvent(tracker, "Log_out_click");
                Context context = fragment.getContext();
                BaseActivity activity;
                if (context instanceof BaseActivity)
                    activity = (BaseActivity) context;
                else activity = null;

                // A missing context, or one that is not a BaseActivity, ends the click here,
                // because the dialog and its strings need the activity.
                if (activity != null) {
                    // Handed to LogoutAction together with the activity. That action's invoke is
                    // bound as the confirm button's handler, so nothing here runs the logout
                    // directly.
                    NavigateToWelcome navigateToWelcome = new NavigateToWelcome(fragment);

                    CustomAlertDialog dialog = new CustomAlertDialog(activity, false);
                    String msg = activity.getString(R.string.r_u_sure_u_want_o_logout);

                    Intrinsics.e("getString(...)", msg);
                    dialog.setMessage(msg, activity.getString(R.string.confirm_logout));

                    String title = activity.getString(R.string.log_out);
                    Intrinsics.e("getString(...)", title);
                    dialog.setSuccessButton(title, new LogoutAction(activity, navigateToWelcome)::invoke);

                    String title2 = activity.getString(
                            R.string.cancel);
                    Intrinsics.e("getString(...)", title2);
                    dialog.setFailureButton(title2, null);
                    dialog.setDismissible(true);
                }
            }
            break;

            case 1: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                ProfileViewModel viewModel = fragment.viewModel;

                // Without a view model the name is passed to Intrinsics.l and no banner handling
                // happens.
                if (viewModel == null)
                    Intrinsics.l("viewModel");
                else {
                    JSONObject json = viewModel.userData;
                    // Without user data there is nothing to act on, so the click does nothing.
                    if (json != null) {
                        String str = JsonUtils.J("bannerType", "", json);
                        // Four banner identifiers are matched. Any other value reaches the default
                        // case and is ignored.
                        switch (str) {
                            case "verify-email-banner": {
                                // Opens e-mail editing pre-filled with the stored address.
                                // ProfileResultCallback clears the user data and refetches the
                                // profile when a result Intent comes back.
                                fragment.openEmailEdit(fragment.getSessionManager().getUserMail(), false, new ProfileResultCallback(fragment));
                            }
                            break;

                            case "verify-mobile-banner": {
                                // Progress is shown before any profile work starts.
                                // ProfileEditCallback hides it when its result arrives, but only
                                // if the fragment still has a context.
                                fragment.showProgress();
                                ProfileViewModel viewModel2 = fragment.viewModel;
                                if (viewModel2 == null) {
                                    Intrinsics.l("viewModel");
                                } else {
                                    ProfileEditCallback editCallback = new ProfileEditCallback(fragment);

                                    SessionManager state = SessionManager.instance;
                                    // The direct fetch requires both a non-empty stored phone and
                                    // a non-empty e-mail. SessionManager.instance is re-read
                                    // before each use, so a null instance at either check sends
                                    // control to the scoped load below.
                                    if (state != null && state.getUserPhone().length() > 0
                                            && (state = SessionManager.instance) != null && state.getUserMail().length() > 0) {
                                        state = SessionManager.instance;
                                        if (state != null) {
                                            // ProfileJsonCallback wraps the shared edit callback
                                            // for the session manager's profile fetch.
                                            state.fetchUserProfile(new ProfileJsonCallback(editCallback));
                                        }
                                    } else {
                                        // No stored phone or e-mail yet: load them in the view model's scope first
                                        CoroutineScope scope = a5.b_2.o(viewModel2);
                                        // The scoped path also wraps the same ProfileEditCallback,
                                        // this time inside ProfileAccountCallback, so both paths
                                        // hand over one edit callback.
                                        JsonUtils.d0(scope, null, new ProfileFetch(new ProfileAccountCallback(editCallback), null), 3);
                                    }
                                }
                            }
                            break;

                            case "add-email-banner": {
                                // Adding an e-mail starts from an empty field and reports back
                                // through ProfileResultHandler rather than the verify-path
                                // callback.
                                fragment.openEmailEdit("", false, new ProfileResultHandler(fragment));
                            }
                            break;

                            case "add-mobile-banner": {
                                // A fixed country JSON is parsed as the starting dialling country
                                // for the mobile field. It is the same literal ProfileEditCallback
                                // falls back to when the stored country has no isd code.
                                JSONObject defaultJson = JsonUtils.h0("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/assets.example\\/flags\\/ae.png\"}");
                                fragment.openMobileEdit("", new CountryItem(defaultJson), false, new ProfileResultHandlerAlt(fragment));
                            }
                            break;

                            default:
                                break;
                        }
                    }
                }
            }
            break;

            case 2: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                // The contact-support event is recorded only when a tracker exists. Navigation
                // happens either way.
                if (tracker != null)
                    AnalyticsTracker.trackEvent(tracker, "Contact_Support_Click");
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.contactSupportFragment, null, 6);
            }
                break;

            default: {
                int default_value = ProfileFragment.DEFAULT_VALUE;
                Intrinsics.f("this$0", fragment);
                AnalyticsTracker tracker = AnalyticsTracker.instance;
                if (tracker != null)
                    AnalyticsTracker.trackEvent(tracker, "About_click");
                // Reached for every action other than 0, 1 and 2.
                MarketBaseFragment.navigateAnimatedBundleDefaults(
                        fragment, R.id.aboutFragment, null, 6);
            }
        }
    }
}
