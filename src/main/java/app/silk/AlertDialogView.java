/*
 * Shows a project silk venues alert over the activity's content view. bind inflates the layout,
 * fills its texts from JSON, wires the close, venues, terms, FAQ and join controls, and fades the
 * alert in over 300 ms. When the constructor gets no JSON, it shows the activity's loading state
 * and launches a coroutine with a VenuesLoader that holds a JsonLoadCallback; when invoked, that
 * callback caches the JSON in the view model and calls bind. dismiss clears the static reference
 * and that cache, fades the view out, then removes it and runs the caller's callback.
 */
package app.silk;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import animation.AnimatorUpdateRouter;

import app.session.CustomTypefaceSpan;
import app.session.SessionManager;
import network.JsonUtils;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.MCVApplication;
import com.pelridor.morecravings.R;

import listeners.AnimatorFadeDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

import ve.c0_2;
import ve.e1_2;
import ve.l0_2;

/**
 * Overlay shown on top of an activity's content view with project silk venue info.
 *
 * Fades in when bound to its data and fades out when dismissed.
 *
 * @constructor Constructor for AlertDialogView. Binds the given JSON, or loads the project silk venues JSON first when none is given.
 */
public final class AlertDialogView {

    /**
     * Assigned as the last step of a bind that shows the view, and cleared at the start of
     * dismiss. A bind that returns early leaves it unchanged.
     */
    public static AlertDialogView current;
    public final BaseActivity activity;
    public final Function1<JSONArray, Unit> onResult;
    /**
     * The activity's content frame, looked up by the platform id android.R.id.content; when it is
     * null, the inflated alert is never attached.
     */
    public final ViewGroup container;
    /**
     * Null until bind gets past its early return; both fades animate this view, and
     * DismissCallback removes it.
     */
    public View rootView;
    /** The view the fade animates. */
    public View getContentHolder() { return rootView; }
    /**
     * Starts empty; bind sets it from faqLink and substitutes a fixed document link when that
     * value is empty.
     */
    public String faqUrl;
/**
 * Dismisses the alert dialog view with a fade-out animation; when the animation ends
 * the view is removed and the callback is invoked.
 * @param onDismiss Optional, the callback to invoke when the animation is complete.
 */
public final void dismiss(final Function0<Unit> onDismiss) {
        float startValue = 1.0F;
    float endValue = 0.0F;
    DismissCallback onEndAction = new DismissCallback(onDismiss);
    // Cleared before the animation starts, not when it ends, so during the fade-out current is
    // already null and the view model no longer holds the cached venues JSON.
    current = null;
    if (activity != null) {
        activity.getViewModel().silkVenuesJson = null;
    }
    ValueAnimator animator = ValueAnimator.ofFloat( startValue,  endValue);
    animator.setInterpolator((TimeInterpolator)new DecelerateInterpolator());
    animator.setDuration(300L);
    animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new AnimatorUpdateRouter(2, this));
    // DismissCallback runs from onAnimationEnd, so the view stays attached for the full 300 ms
    // fade.
    animator.addListener((Animator.AnimatorListener)new DismissAnimatorListener(onEndAction));
    animator.start();
}
/**
 * Shows the alert for the given project silk venues data.
 *
 * When the data is marked as not visible and the session has no token, only the alert's
 * visibility counter is updated (unless MCVApplication.appInBackground is set).
 *
 * Otherwise the title, descriptions (the part between {@code <b>} tags in bold), FAQ link
 * and menu actions are set up and the view fades in.
 * @param data Required, JSON data containing project silk venues info.
 */
public final void bind(final JSONObject data) {
    // A missing isVisible key counts as true, so the alert shows unless the data explicitly says
    // false.
    boolean visible = JsonUtils.getBoolean("isVisible", data, true);
    if (!visible) {
        SessionManager sessionManager = SessionManager.instance;
        if (sessionManager == null) {
            sessionManager = new SessionManager((Context)activity);
            SessionManager.instance = sessionManager;
        }
        // A hidden alert is still shown when the session has a token or the app was in the
        // background. A tokenless foreground session only bumps the visibility count and returns
        // before anything is inflated.
        if (!sessionManager.hasToken() && !MCVApplication.appInBackground) {
            SessionManager sessionManager2 = SessionManager.instance;
            if (sessionManager2 == null) {
                sessionManager2 = new SessionManager((Context)activity);
                SessionManager.instance = sessionManager2;
            }
            sessionManager2.incrementProjSilkFlagAlertVisibleCount(4);
            return;
        }
    }
    // Cleared once the alert is actually shown, so the flag affects only this one bind.
    MCVApplication.appInBackground = false;
    // Inflated with attachToRoot false so the container supplies layout params, then added
    // explicitly below.
    View sheet = LayoutInflater.from((Context)activity).inflate(R.layout.layout_project_silk_venues_alert_new, this.container, false);
    rootView = sheet;
    if (this.container != null) {
        this.container.addView(sheet);
    }
    TextView titleTV = sheet != null ? (TextView)sheet.findViewById(R.id.titleTV) : null;
    if (titleTV != null) {
        titleTV.setText((CharSequence)JsonUtils.getString("title", "", data));
    }
    TextView messageTV = sheet != null ? (TextView)sheet.findViewById(R.id.messageTV) : null;
    if (messageTV != null) {
        messageTV.setText((CharSequence)JsonUtils.getString("primaryDescription", "", data));
    }
    String pointsMessage = JsonUtils.getString("secondaryDescription", "", data);
    TextView pointsTV = sheet != null ? (TextView)sheet.findViewById(R.id.pointsTV) : null;
    if (pointsTV != null) {
        SpannableString spannableString;
        try {
            // The <b> position is taken from the original text, and </b> is searched for after <b>
            // is removed, so both indices fit the final tag-free text. Example: "Earn <b>5x</b>
            // points" gives start 5, then "Earn 5x</b> points" gives end 7, and the final "Earn 5x
            // points" has "5x" in bold. All tags are stripped, but only the first pair is bolded.
            int startindex = StringsKt.indexOf(pointsMessage, "<b>", 0, true);
            int endindex = StringsKt.indexOf(pointsMessage = StringsKt.replace(pointsMessage, "<b>", "", false), "</b>", 0, true);
            pointsMessage = StringsKt.replace(pointsMessage, "</b>", "", false);
            // With no tags, both indices are -1 and the text stays plain. A lone </b> gives start
            // -1, so substring throws and the catch falls back to plain text.
            if (endindex > startindex) {
                String boldString = pointsMessage.substring(startindex, endindex);
                if (boldString.length() > 0) {
                    SpannableString boldpart = new SpannableString((CharSequence)pointsMessage);
                    Typeface proximaBold = ResourcesCompat.getFont((Context)activity, R.font.black);
                    // A null font makes checkNotNull throw, which the catch turns into plain text.
                    Intrinsics.checkNotNull(proximaBold);
                    CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(proximaBold);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // of the span does not take the bold font.
                    boldpart.setSpan((Object)typefaceSpan, startindex, endindex, 33);
                    spannableString = boldpart;
                } else {
                    spannableString = new SpannableString((CharSequence)pointsMessage);
                }
            } else {
                spannableString = new SpannableString((CharSequence)pointsMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            spannableString = new SpannableString((CharSequence)pointsMessage);
        }
        pointsTV.setText((CharSequence)spannableString);
    }
    String termsString = JsonUtils.getString("termsContent", "", data);
    faqUrl = JsonUtils.getString("faqLink", "", data);
    if (faqUrl.length() == 0) {
        faqUrl = "https://faq.example/docs/member-faqs.pdf";
    }
    if (rootView != null) {
        rootView.setOnClickListener((View.OnClickListener)new SilkMenuClickListener(this, 0));
    }
    if (rootView != null) {
        View closeIV = rootView.findViewById(R.id.closeIV);
        View view = closeIV;
        if (view != null) {
            view.setOnClickListener((View.OnClickListener)new SilkJoinClickListener(this, 0));
        }
    }
    // Holds each filter's slug in filter order, or an empty string when a filter has no slug;
    // without a filters key the list stays empty. For [{"slug":"spa"},{}] it holds ["spa", ""],
    // and the venues button's ClickDispatcher receives it.
    JSONArray keywordList = new JSONArray();
    if (data.has("filters")) {
        JSONArray filterArray = JsonUtils.getJSONArray("filters", data);
        int index = 0;
        int count = filterArray.length();
        while (index < count) {
            JSONObject filter = JsonUtils.getJSONObject(filterArray, index);
            String slugInfo = JsonUtils.getString("slug", "", filter);
            keywordList.put(slugInfo);
            ++index;
        }
    }
    if (rootView != null) {
        View viewVenuesView = rootView.findViewById(R.id.viewVenuesButton);
        View view2 = viewVenuesView;
        if (view2 != null) {
            view2.setOnClickListener((View.OnClickListener)new ClickDispatcher(this, 0, keywordList));
        }
    }
    if (rootView != null) {
        View termsMenuView = rootView.findViewById(R.id.termsMenu);
        View view3 = termsMenuView;
        if (view3 != null) {
            view3.setOnClickListener((View.OnClickListener)new ClickHandler(this, 0, termsString));
        }
    }
    if (rootView != null) {
        View faqMenuView = rootView.findViewById(R.id.faqMenu);
        View view4 = faqMenuView;
        if (view4 != null) {
            view4.setOnClickListener((View.OnClickListener)new SilkMenuClickListener(this, 1));
        }
    }
    if (rootView != null) {
        View joinMenuView = rootView.findViewById(R.id.joinMenu);
        View view5 = joinMenuView;
        if (view5 != null) {
            view5.setOnClickListener((View.OnClickListener)new SilkJoinClickListener(this, 1));
        }
    }
    if (rootView != null) {
        // Alpha starts at 0 so the view does not flash at full opacity before the first fade-in
        // frame.
        rootView.setAlpha((float)0.0F);
    }
    ValueAnimator fadeIn = ValueAnimator.ofFloat((float)0.0F, (float)1.0F);
    fadeIn.setInterpolator((TimeInterpolator)new DecelerateInterpolator());
    fadeIn.setDuration(300L);
    fadeIn.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new AnimatorFadeDispatcher(3, (Object)this));
    fadeIn.start();
    current = this;
}
public AlertDialogView(BaseActivity activity, Function1<? super JSONArray, Unit> onResult, JSONObject dataJSON) {
    super();
    this.activity = activity;
    this.onResult = (Function1<JSONArray, Unit>)onResult;
    this.container = activity.findViewById(16908290);
    this.faqUrl = "";
    // With JSON given, bind runs synchronously inside the constructor; otherwise the alert appears
    // only when JsonLoadCallback is invoked.
    if (dataJSON != null) {
        this.bind(dataJSON);
    } else {
        JsonLoadCallback callback = new JsonLoadCallback();
        this.activity.showLoading();
        cf.b_2 dispatcher = l0_2.b;
        e1_2 job = JsonUtils.getCoroutineContext();
        JsonUtils.launchInScope(c0_2.a(ee.f_2.a_2.a_3.c(dispatcher, job)), null, new VenuesLoader((AlertDialogView)this, callback), 3);
    }
}
    private final class JsonLoadCallback extends Lambda implements Function1 {

        JsonLoadCallback() {
            super(1);
        }

        public Object invoke(Object obj) {
            JSONObject dataJSON = (JSONObject)obj;
            // Cached before binding; dismiss sets this field back to null.
            AlertDialogView.this.activity.getViewModel().silkVenuesJson = dataJSON;
            AlertDialogView.this.bind(dataJSON);
            return Unit.INSTANCE;
        }
    }

    private final class DismissCallback extends Lambda implements Function0 {

        private final Function0<Unit> onDismiss;

        DismissCallback(Function0<Unit> onDismiss) {
            super(0);
            this.onDismiss = onDismiss;
        }

        public Object invoke() {
            ViewGroup viewGroup = AlertDialogView.this.container;
            if (viewGroup != null) {
                // The view is removed before onDismiss runs, so the callback sees the alert
                // already detached.
                viewGroup.removeView(AlertDialogView.this.rootView);
            }
            Function0<Unit> function0 = onDismiss;
            if (function0 != null) {
                function0.invoke();
            }
            return Unit.INSTANCE;
        }
    }
}
