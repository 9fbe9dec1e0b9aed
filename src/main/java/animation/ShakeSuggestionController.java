/*
 * Shows and hides a shake suggestion card laid over the activity's content view. showSuggestion
 * closes any open alert or wishlist dialog, shows loading and posts the session's market to the
 * pickRandom endpoint. ShakeErrorHandler handles failure, while ShakeResponseHandler passes the
 * response's data to a local callback that inflates the card, fills it for an experience, offer,
 * voucher or cuisine, refreshes the home list if it is on screen, and scales the card in.
 * isShowing and suggestionView carry the card's state to the two dismiss methods, and
 * onVisibilityChanged hears true when a card is built and false when dismissAnimated removes it or
 * the request fails.
 */
package animation;

import api.ApiRequests;
import app.network.ApiClient;
import network.JsonUtils;
import app.common.CommonUtilsKt;
import app.ui.widgets.CustomAlertDialog;
import app.wishlist.CreateWishlistDialog;
import app.home2.HomeAdapter;
import androidx.core.content.res.ResourcesCompat;
import app.ui.ClickDispatcher2;
import app.session.AnalyticsTracker;
import app.ui.clicks2.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;
import com.pelridor.morecravings.widgets.MCVButton;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import p1.w_2;

public final class ShakeSuggestionController {
    public final BaseActivity activity;
    public final ViewGroup container;
    /**
     * Set to true just before the scale-in animation starts, and to false by both dismiss paths.
     */
    public boolean isShowing;
    /**
     * The inflated card, replaced on each successful show; the dismiss paths remove it from
     * container but leave the field set.
     */
    public View suggestionView;
    public View contentHolder;
    /**
     * Holds the completion handler from the latest showSuggestion once its card is built; the
     * experience and cuisine buttons receive the same handler.
     */
    public Function1<? super JSONObject, Unit> onResult;
    /**
     * Optional and may be null; told true when a card is being built, false when dismissAnimated
     * removes one or the request fails.
     */
    public Function1<? super Boolean, Unit> onVisibilityChanged;

    public ShakeSuggestionController(BaseActivity activity) {
        Intrinsics.f("activity", activity);
        this.activity = activity;
        // The card is added to the activity's content frame, so it overlays whatever the activity
        // shows.
        this.container = (ViewGroup) activity.findViewById(android.R.id.content);
    }

    /**
     * Animates a value from 1 to 2 over 300 ms with deceleration, the reverse of the 2-to-1 range
     * used to show the card, and ScaleFadeUpdateListener receives each value. In Android a
     * cancelled animator also reaches onAnimationEnd, so the given action and the removal still
     * run after a cancel.
     */
    public final void dismissAnimated(final Function0<Unit> function0) {
        ValueAnimator animation = ValueAnimator.ofFloat(1.0f, 2.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(300L);
        animation.addUpdateListener(new ScaleFadeUpdateListener(0, this));
        animation.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationCancel(Animator animation2) {
                Intrinsics.f("animation", animation2);
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationEnd(Animator animation2) {
                Intrinsics.f("animation", animation2);
                Function0<Unit> function02 = function0;
                // A null action is allowed; then only the state reset and removal happen.
                if (function02 != null) {
                    // The action runs before the card is removed, so it runs while the card is
                    // still attached.
                    function02.invoke();
                }
                ShakeSuggestionController shakeSuggestionController = ShakeSuggestionController.this;
                shakeSuggestionController.isShowing = false;
                View view = shakeSuggestionController.suggestionView;
                // With no card ever inflated, nothing is removed and no false is sent, but
                // isShowing is still cleared.
                if (view != null) {
                    shakeSuggestionController.container.removeView(view);
                    Function1<? super Boolean, Unit> function1 = shakeSuggestionController.onVisibilityChanged;
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    }
                }
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationRepeat(Animator animation2) {
                Intrinsics.f("animation", animation2);
            }

            @Override // android.animation.Animator.AnimatorListener
            public final void onAnimationStart(Animator animation2) {
                Intrinsics.f("animation", animation2);
            }
        });
        animation.start();
    }

    /**
     * Removes the card at once with no animation and, unlike dismissAnimated, calls neither
     * onVisibilityChanged nor any action; with no card it only clears isShowing.
     */
    public final void dismiss() {
        this.isShowing = false;
        View view = this.suggestionView;
        if (view == null) {
            return;
        }
        this.container.removeView(view);
    }

    /**
     * Only starts the request: the card appears later, from the response callback on success, and
     * on failure only a toast is shown.
     */
    public final void showSuggestion(final Function1<? super JSONObject, Unit> function1) {
        // The alert dialog close is wrapped twice, so a failure while reading or dismissing it is
        // only logged and never stops the request below.
        try {
            CustomAlertDialog customAlertDialog = CustomAlertDialog.instance;
            if (customAlertDialog != null) {
                androidx.appcompat.app.AlertDialog dialog = customAlertDialog.dialog;
                if (dialog != null) {
                    try {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
            }
        } catch (Exception e8) {
            e8.printStackTrace();
        }
        // Any current wishlist dialog is closed too before loading begins.
        CreateWishlistDialog createWishlistDialog = CreateWishlistDialog.currentDialog;
        if (createWishlistDialog != null) {
            createWishlistDialog.dismiss(null);
        }

        // Builds and shows the suggestion card for the picked item.
        final class SuggestionCallback extends Lambda<Unit> implements Function1<JSONObject, Unit> {
            SuggestionCallback() {
                super(1);
            }

            @Override
            public final Unit invoke(JSONObject jSONObject2) {
                Intrinsics.f("json", jSONObject2);
                ShakeSuggestionController controller = ShakeSuggestionController.this;
                // Visibility true is reported before anything is inflated, and the caller's
                // handler is stored in onResult and kept locally for the action buttons.
                Function1<? super Boolean, Unit> function12 = controller.onVisibilityChanged;
                if (function12 != null) {
                    function12.invoke(Boolean.TRUE);
                }
                Function1<? super JSONObject, Unit> completionHandler = controller.onResult = function1;
                ViewGroup viewGroup = controller.container;
                // With no content frame found, nothing is inflated, the type switch and home
                // refresh are skipped and isShowing stays false.
                if (viewGroup != null) {
                    BaseActivity activity = controller.activity;
                    // Inflating with the container as parent but attachToRoot false gives the card
                    // the container's layout params; the view is then added explicitly and stored
                    // in suggestionView in the same expression.
                    viewGroup.addView(controller.suggestionView = LayoutInflater.from(activity)
                            .inflate(R.layout.layout_shake_suggestion, viewGroup, false));
                    View view = controller.suggestionView;
                    if (view != null) {
                        View findViewById = view.findViewById(R.id.contentHolderCV);
                        Intrinsics.e("findViewById(...)", findViewById);
                        // The inner content holder is stored on the controller before the
                        // animations start.
                        controller.contentHolder = findViewById;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iconIV);
                        View findViewById2 = view.findViewById(R.id.closeIV);
                        TextView textView = (TextView) view.findViewById(R.id.headerTV);
                        TextView textView2 = (TextView) view.findViewById(R.id.titleTV);
                        TextView textView3 = (TextView) view.findViewById(R.id.validityTV);
                        MCVButton mCVButton = (MCVButton) view.findViewById(R.id.actionButton);
                        TextView textView4 = (TextView) view.findViewById(R.id.infoTV);
                        // The info line puts the shake-me-again text inside the not-for-you string
                        // and passes it, the medium font and the inner text to applyTypeface; each
                        // type branch sets it again the same way.
                        String string = activity.getString(R.string.shake_me_again);
                        Intrinsics.e("getString(...)", string);
                        Typeface loadFont = ResourcesCompat.getFont(activity, R.font.medium);
                        String string2 = activity.getString(R.string.not_for_you_bracket, string);
                        Intrinsics.e("getString(...)", string2);
                        Intrinsics.c(loadFont);
                        textView4.setText(CommonUtilsKt.applyTypeface(string2, loadFont, string));
                        view.setOnClickListener(new SuggestionViewClickListener());
                        findViewById2.setOnClickListener(new ClickHandler(5, controller));
                        String str = "";
                        // The type field picks the branch; the hashCode switch with an equals
                        // check per case is how Java dispatches on a string. An unknown or missing
                        // type, read as "", matches no case, so the card keeps its default texts
                        // and the action button gets no listener.
                        String string3 = JsonUtils.getString("type", "", jSONObject2);
                        switch (string3.hashCode()) {
                            case -85567126:
                                if (string3.equals("experience")) {
                                    appCompatImageView.setImageResource(R.drawable.ic_experiences_24);
                                    // Only the first entry of the value array is used; name and id
                                    // are read with "" as the default.
                                    JSONObject jsonObjectAt = JsonUtils.getJsonObjectAt(JsonUtils.getArray("value", jSONObject2), 0);
                                    String string4 = JsonUtils.getString("name", "", jsonObjectAt);
                                    String string5 = JsonUtils.getString("id", "", jsonObjectAt);
                                    Intrinsics.c(textView);
                                    CommonUtilsKt.setGone(textView);
                                    Intrinsics.c(textView3);
                                    CommonUtilsKt.setGone(textView3);
                                    StringBuilder sb = new StringBuilder("Fancy ");
                                    // The article is "an" when the f1 lookup of the name's first
                                    // character in the vowel list gives a non-negative result, and
                                    // "a" otherwise; a null first character is replaced by the
                                    // empty str.
                                    String charAt = CommonUtilsKt.charAt(ue.m_2.u1(string4).toString(), 0);
                                    sb.append(ue.m_2.f1("eaiouEAIOU", charAt != null ? charAt : str, 0, false, 6) >= 0 ? "an" : "a");
                                    sb.append(' ');
                                    sb.append(string4);
                                    sb.append(" experience?");
                                    textView2.setText(sb.toString());
                                    String string6 = activity.getString(R.string.view_nearby_options);
                                    Intrinsics.e("getString(...)", string6);
                                    mCVButton.setTitle(string6);
                                    String string7 = activity.getString(R.string.not_for_you_bracket, string);
                                    Intrinsics.e("getString(...)", string7);
                                    textView4.setText(CommonUtilsKt.applyTypeface(string7, loadFont, string));
                                    String string8 = activity.getString(R.string.view_nearby_options);
                                    Intrinsics.e("getString(...)", string8);
                                    mCVButton.setTitle(string8);
                                    // Kind 0 makes the button dismiss the card with an animation
                                    // and then hand the experience id to the stored completion
                                    // handler.
                                    mCVButton.setOnClickListener(new ActionClickListener(controller, completionHandler, string5, 0));
                                    break;
                                } else {
                                    break;
                                }
                            case 105650780:
                                if (string3.equals("offer")) {
                                    appCompatImageView.setImageResource(R.drawable.ic_tab_offers_24);
                                    JSONObject jsonObjectAt2 = JsonUtils.getJsonObjectAt(JsonUtils.getArray("value", jSONObject2), 0);
                                    String string10 = JsonUtils.getString("tagLine", "", jsonObjectAt2);
                                    // endDate is parsed as yyyy-MM-dd and shown as dd MMMM yyyy;
                                    // when parsing gives null the raw string is shown instead.
                                    Date parseDate = CommonUtilsKt.parseDate(JsonUtils.getString("endDate", "", jsonObjectAt2), "yyyy-MM-dd", false);
                                    String formatDate = parseDate != null ? CommonUtilsKt.formatDate(parseDate, "dd MMMM yyyy") : JsonUtils.getString("endDate", "", jsonObjectAt2);
                                    Intrinsics.c(textView);
                                    CommonUtilsKt.setVisible(textView);
                                    Intrinsics.c(textView3);
                                    CommonUtilsKt.setVisible(textView3);
                                    // The offer's iconUrl replaces the generic offers icon set
                                    // above, with the placeholder drawable and a size argument of
                                    // 56.
                                    CommonUtilsKt.loadImage(appCompatImageView, activity, JsonUtils.getString("iconUrl", "", jsonObjectAt2), R.drawable.ic_img_placeholder, 56);
                                    textView.setText(activity.getString(R.string.we_have_got_a_special_treat_for_you));
                                    textView2.setText(string10);
                                    textView3.setText(activity.getString(R.string.offer_ends_bracket, formatDate));
                                    String string11 = activity.getString(R.string.not_for_you_bracket, string);
                                    Intrinsics.e("getString(...)", string11);
                                    textView4.setText(CommonUtilsKt.applyTypeface(string11, loadFont, string));
                                    // A blank end date hides the validity line that was made
                                    // visible just above.
                                    if (JsonUtils.isBlank(formatDate)) {
                                        CommonUtilsKt.setGone(textView3);
                                    }
                                    String string12 = activity.getString(R.string.explore_offer);
                                    Intrinsics.e("getString(...)", string12);
                                    mCVButton.setTitle(string12);
                                    AnalyticsTracker analyticsTracker = AnalyticsTracker.instance;
                                    // The Device_shake event is sent only when a tracker exists
                                    // and the tag line is non-empty.
                                    if (analyticsTracker != null && string10.length() != 0) {
                                        JSONObject createJSONObject = ApiRequests.createJSONObject("Offer Displayed", string10);
                                        analyticsTracker.track("Device_shake", createJSONObject);
                                    }
                                    // This button gets the tag line and the offer JSON rather than
                                    // the completion handler.
                                    mCVButton.setOnClickListener(new CampaignClickListener(controller, string10, jsonObjectAt2));
                                    break;
                                } else {
                                    break;
                                }
                            case 640192174:
                                if (string3.equals("voucher")) {
                                    appCompatImageView.setImageResource(R.drawable.ic_tab_offers_24);
                                    JSONObject jsonObjectAt3 = JsonUtils.getJsonObjectAt(JsonUtils.getArray("value", jSONObject2), 0);
                                    // Voucher expiry uses the same parse-then-format rule as
                                    // offers, with the raw endDate as fallback and a blank result
                                    // hiding the line.
                                    Date parseDate2 = CommonUtilsKt.parseDate(JsonUtils.getString("endDate", "", jsonObjectAt3), "yyyy-MM-dd", false);
                                    String formatDate2 = parseDate2 != null ? CommonUtilsKt.formatDate(parseDate2, "dd MMMM yyyy") : JsonUtils.getString("endDate", "", jsonObjectAt3);
                                    Intrinsics.c(textView);
                                    CommonUtilsKt.setVisible(textView);
                                    Intrinsics.c(textView3);
                                    CommonUtilsKt.setVisible(textView3);
                                    textView.setText(activity.getString(R.string.we_have_got_a_special_treat_for_you));
                                    // The voucher title comes from content.title and falls back to
                                    // the voucher's name when that is empty.
                                    String string14 = JsonUtils.getString("title", "", JsonUtils.getJsonObject("content", jsonObjectAt3));
                                    if (string14.length() == 0) {
                                        string14 = JsonUtils.getString("name", "", jsonObjectAt3);
                                    }
                                    textView2.setText(string14);
                                    textView3.setText(activity.getString(R.string.voucher_expires_bracket, formatDate2));
                                    String string15 = activity.getString(R.string.not_for_you_bracket, string);
                                    Intrinsics.e("getString(...)", string15);
                                    textView4.setText(CommonUtilsKt.applyTypeface(string15, loadFont, string));
                                    if (JsonUtils.isBlank(formatDate2)) {
                                        CommonUtilsKt.setGone(textView3);
                                    }
                                    String string16 = activity.getString(R.string.explore_voucher);
                                    Intrinsics.e("getString(...)", string16);
                                    mCVButton.setTitle(string16);
                                    // The voucher button goes through ClickDispatcher2 with code 1
                                    // and the voucher JSON.
                                    mCVButton.setOnClickListener(new ClickDispatcher2(controller, 1, jsonObjectAt3));
                                    break;
                                } else {
                                    break;
                                }
                            case 1118661956:
                                if (string3.equals("cuisine")) {
                                    appCompatImageView.setImageResource(R.drawable.ic_cuisines_24);
                                    JSONObject jsonObjectAt4 = JsonUtils.getJsonObjectAt(JsonUtils.getArray("value", jSONObject2), 0);
                                    String string17 = JsonUtils.getString("name", "", jsonObjectAt4);
                                    String string18 = JsonUtils.getString("id", "", jsonObjectAt4);
                                    Intrinsics.c(textView);
                                    CommonUtilsKt.setGone(textView);
                                    Intrinsics.c(textView3);
                                    CommonUtilsKt.setGone(textView3);
                                    // Cuisine cards hide the header and validity lines and show
                                    // the how-about string with the cuisine name.
                                    textView2.setText(activity.getString(R.string.how_about_bracket, string17));
                                    String string19 = activity.getString(R.string.view_nearby_options);
                                    Intrinsics.e("getString(...)", string19);
                                    mCVButton.setTitle(string19);
                                    String string20 = activity.getString(R.string.not_for_you_bracket, string);
                                    Intrinsics.e("getString(...)", string20);
                                    textView4.setText(CommonUtilsKt.applyTypeface(string20, loadFont, string));
                                    String string21 = activity.getString(R.string.view_nearby_options);
                                    Intrinsics.e("getString(...)", string21);
                                    mCVButton.setTitle(string21);
                                    // ButtonClickListener kind 0 carries the cuisine id to the
                                    // completion handler after the animated dismiss.
                                    mCVButton.setOnClickListener(new ButtonClickListener(controller, completionHandler, string18, 0));
                                    break;
                                } else {
                                    break;
                                }
                        }
                        // Runs for every type, matched or not, once the card is inflated.
                        activity.getSessionManager().resetHomeScreenShake();
                        HomeScreenActivity homeScreenActivity;
                        // Only a HomeScreenActivity has navHostFragment, so any other activity
                        // skips the home refresh.
                        if (activity instanceof HomeScreenActivity) {
                            homeScreenActivity = (HomeScreenActivity) activity;
                        } else {
                            homeScreenActivity = null;
                        }
                        // Refreshes the home list when the home screen is the current destination.
                        if (homeScreenActivity != null) {
                            // Any failure in the refresh is logged and swallowed, so the card
                            // still animates in below.
                            try {
                                NavHostFragment navHostFragment = homeScreenActivity.navHostFragment;
                                if (navHostFragment == null) {
                                    Intrinsics.l("navHostFragment");
                                    throw null;
                                }
                                w_2 destination = navHostFragment.getNavController().getCurrentDestination();
                                // The refresh runs only when the current destination's A equals
                                // R.id.homeFragment.
                                if (destination != null && destination.A == R.id.homeFragment) {
                                    Fragment navHost = homeScreenActivity.navHostFragment;
                                    if (navHost == null) {
                                        Intrinsics.l("navHostFragment");
                                        throw null;
                                    }
                                    List fragments = navHost.getChildFragmentManager().c.g();
                                    Intrinsics.e("getFragments(...)", fragments);
                                    if (!fragments.isEmpty()) {
                                        for (Fragment fragment : (List<Fragment>) fragments) {
                                            if (fragment instanceof HomeFragment) {
                                                HomeFragment homeFragment = (HomeFragment) fragment;
                                                // A home fragment without a context or binding is
                                                // skipped and the loop goes on to the next fragment.
                                                if (homeFragment.getContext() == null || homeFragment.binding == null) {
                                                    continue;
                                                }
                                                HomeAdapter homeAdapter = homeFragment.homRVAdapter;
                                                if (homeAdapter == null) {
                                                    Intrinsics.l("homRVAdapter");
                                                    throw null;
                                                }
                                                // Each matching home fragment's adapter has isLoaded
                                                // set to true before d is called on it.
                                                homeAdapter.isLoaded = true;
                                                homeAdapter.d();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e9) {
                                e9.printStackTrace();
                            }
                        }
                        // isShowing is set before the 300 ms decelerating scale-in from 2 to 1,
                        // whose values go to AnimatorUpdateRouter with code 0.
                        controller.isShowing = true;
                        ValueAnimator animation2 = ValueAnimator.ofFloat(2.0f, 1.0f);
                        animation2.setInterpolator(new DecelerateInterpolator());
                        animation2.setDuration(300L);
                        animation2.addUpdateListener(new AnimatorUpdateRouter(0, controller));
                        animation2.start();
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // The callback is created first but runs only after ShakeResponseHandler has taken the
        // data object from a successful response.
        SuggestionCallback suggestionCallback = new SuggestionCallback();
        BaseActivity baseActivity = this.activity;
        // Loading is shown here and cleared by whichever of the two handlers fires.
        baseActivity.showLoading();
        ApiClient apiClient = new ApiClient(baseActivity, 0L, 6);
        apiClient.setEndpoint("v1.0/pickRandom");
        JSONObject jSONObject = new JSONObject();
        try {
            // The request body is a single market field taken from the session.
            jSONObject.put("market", baseActivity.getSessionManager().getMarket());
        } catch (JSONException e) {
            // JSONObject.put declares a checked JSONException, which is rethrown unchecked through
            // sneakyThrow.
            throw sneakyThrow(e);
        }
        // postJson takes the body, then the failure handler, then the success handler; both
        // handlers hold this controller so they can update its activity and listener.
        apiClient.postJson(jSONObject, new ShakeErrorHandler(this), new ShakeResponseHandler(this, suggestionCallback));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept throwing any Throwable; the method
        // never returns, and its RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the branch visibly ends.
        throw (T) thrown;
    }
}
