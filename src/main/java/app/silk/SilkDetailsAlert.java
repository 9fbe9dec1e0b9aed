/*
 * Builds and shows a full-screen overlay alert inside the activity's content view. The constructor
 * shows the activity's loading state and launches SilkDetailsLoader in the background with an
 * OutletDataCallback. populate then inflates the layout, fills the texts and numbered point rows
 * from the tile JSON, and wires each button. It sizes a double-width main layout holding two
 * equal-width dialog pages and fades the alert in. The static current field points at the alert
 * from the end of populate until dismiss starts. dismiss clears that field and the activity's
 * repository fields, fades out, then removes the view.
 */
package app.silk;

import android.animation.ValueAnimator;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.CommonUtilsKt;
import app.session.CustomTypefaceSpan;
import app.ui.ClickDispatcher2;
import app.callbacks.ClickDispatcher;
import animation.AnimatorUpdateRouter;
import app.actions.OutletWishlistRepository;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R.ViewIds;
import app.ui.clicks2.ClickHandler;
import network.JsonUtils;
import transitions.FadeUpdateListener;

import org.json.JSONArray;
import org.json.JSONObject;

import ve.c0_2;
import ve.e1_2;
import ve.l0_2;

public final class SilkDetailsAlert {
    public final BaseActivity activity;
    public final String originScreen;
    public final String originLabel;
    /**
     * The activity's android.R.id.content view; the alert's root view is added to it in populate
     * and removed from it in RemoveViewAction.
     */
    public final ViewGroup contentRoot;
    public View rootView;
    /**
     * Holds both dialog pages side by side; populate sets its width to twice contentWidth and
     * MainLayoutHeightListener sets its height.
     */
    public ConstraintLayout mainLayout;
    /** The view the fade animates. */
    public View getContentHolder() { return rootView; }
    public View firstDialogHolder, secondDialogHolder, backIcon;
    public ScrollView messagesScrollView;
    public LinearLayout messagesContainer;
    public final androidx.constraintlayout.widget.c_2 constraintSet;
    /**
     * Width of one dialog page: the content root width minus 32dp, computed in populate.
     */
    public int contentWidth;

    /**
     * Set as the last step of populate and cleared as the first step of dismiss.
     */
    public static SilkDetailsAlert current;

    /**
     * Views stay null until populate runs; the constructor only starts the load.
     */
    public SilkDetailsAlert(BaseActivity activity, String slug, String originScreen, String originLabel) {
        this.activity = activity;
        this.originScreen = originScreen;
        this.originLabel = originLabel;
        this.contentRoot = activity.findViewById(android.R.id.content);
        this.constraintSet = new androidx.constraintlayout.widget.c_2();

        // The callback is given this alert and the slug so the loaded data can be routed back
        // here.
        OutletDataCallback onLoaded = new OutletDataCallback(this, slug);
        activity.showLoading();
        cf.b_2 dispatcher = l0_2.b;
        e1_2 job = JsonUtils.getIoContext();
        dispatcher.getClass();
        // Combines the dispatcher with the job from JsonUtils.getIoContext into a scope, then
        // launches SilkDetailsLoader in it with the callback.
        JsonUtils.launch(c0_2.a(ee.f_2.a_2.a_3.c(dispatcher, job)), null,
                new SilkDetailsLoader(slug, this, onLoaded), 3);
    }

    /**
     * Clears current, resets the repository, and fades alpha from 1 to 0 over 300 ms. Removing the
     * view and calling onDismiss both wait until the animation ends.
     */
    public final void dismiss(me.a_2<ae.m_2> onDismiss) {
        RemoveViewAction onDismissComplete = new RemoveViewAction(this, onDismiss);
        // Cleared before the fade starts, so current no longer refers to this alert during the 300
        // ms the view is still visible.
        current = null;

        // Reset activity view models
        if (activity != null) {
            OutletWishlistRepository repository = activity.getViewModel();
            // Clears the wishlist, menu and outlet state held on the activity's view model.
            repository.wishListId = null;
            repository.menuId = null;
            repository.wishlistData = null;
            repository.outletSlug = null;
        }

        // Animate out root view
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1f, 0f);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(new AnimatorUpdateRouter(1, this));
        // The end listener runs RemoveViewAction, so the view is detached only after it has faded
        // out.
        alphaAnimator.addListener(new AnimationEndCallbackListener(onDismissComplete));
        alphaAnimator.start();
    }

    public final void populate(JSONObject tile) {
        BaseActivity context = activity;
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup root = contentRoot;
        // Inflated against root for its layout params but not attached; the explicit addView below
        // attaches it only when root is non-null.
        rootView = inflater.inflate(com.pelridor.morecravings.R.layout.layout_project_silk_details_alert_new, root, false);
        if (root != null) {
            root.addView(rootView);
        }

        View view = rootView;
        mainLayout = view != null ? (ConstraintLayout) view.findViewById(ViewIds.mainView) : null;
        firstDialogHolder = view != null ? view.findViewById(ViewIds.firstDialogHolder) : null;
        secondDialogHolder = view != null ? view.findViewById(ViewIds.secondDialogHolder) : null;
        backIcon = view != null ? view.findViewById(ViewIds.backIV) : null;
        messagesScrollView = view != null ? (ScrollView) view.findViewById(ViewIds.messagesScrollView) : null;
        
        TextView titleTextView = view != null ? (TextView) view.findViewById(ViewIds.titleTV) : null;
        if (titleTextView != null) {
            titleTextView.setText(JsonUtils.getString("title", "", tile));
        }
        
        TextView messageTextView = view != null ? (TextView) view.findViewById(ViewIds.messageTV) : null;
        if (messageTextView != null) {
            messageTextView.setText(JsonUtils.getString("primaryDescription", "", tile));
        }

        String secondaryDesc = JsonUtils.getString("secondaryDescription", "", tile);
        TextView pointsTextView = view != null ? (TextView) view.findViewById(ViewIds.pointsTV) : null;
        if (pointsTextView != null) {
            // Strip the <b> tags and render the enclosed text in the black font
            SpannableString spannable;
            try {
                int startIndex = ue.m_2.f1(secondaryDesc, "<b>", 0, true, 2);
                secondaryDesc = ue.i_2.V0(secondaryDesc, "<b>", "", false);
                int endIndex = ue.m_2.f1(secondaryDesc, "</b>", 0, true, 2);
                secondaryDesc = ue.i_2.V0(secondaryDesc, "</b>", "", false);

                // The span is applied only when the end offset lies past the start and the
                // enclosed text is non-empty; otherwise the text is shown plain.
                if (endIndex <= startIndex || secondaryDesc.substring(startIndex, endIndex).length() <= 0) {
                    spannable = new SpannableString(secondaryDesc);
                } else {
                    spannable = new SpannableString(secondaryDesc);
                    Typeface blackTypeface = i0.g_2.b(context, com.pelridor.morecravings.R.font.black);
                    ne.k_2.c(blackTypeface);
                    spannable.setSpan(new CustomTypefaceSpan(blackTypeface), startIndex, endIndex, 33);
                }
            } catch (Exception e) {
                e.printStackTrace();
                spannable = new SpannableString(secondaryDesc);
            }
            pointsTextView.setText(spannable);
        }
        messagesContainer = view != null ? (LinearLayout) view.findViewById(ViewIds.messagesLL) : null;

        String termsContent = JsonUtils.getString("termsContent", "", tile);
        JSONObject howItWorksModal = JsonUtils.getJsonObject("howItWorksModal", tile);
        // The points list is nested inside the howItWorksModal object, not read from the tile's
        // top level.
        JSONArray points = JsonUtils.getJsonArray("points", howItWorksModal);

        LinearLayout container = messagesContainer;
        // With no points, the container's existing children from the layout are left untouched.
        if (container != null && points.length() != 0) {
            container.removeAllViews();
            LayoutInflater msgInflater = LayoutInflater.from(context);
            int pointsCount = points.length();
            // Each point gets a row numbered from 1. For example, 3 points give rows "1", "2", "3"
            // with dividers after rows 1 and 2 only.
            for (int i = 0; i < pointsCount; i++) {
                View msgView = msgInflater.inflate(com.pelridor.morecravings.R.layout.layout_project_silk_msg_item_2, container, false);
                container.addView(msgView);
                
                TextView slNoTextView = (TextView) msgView.findViewById(ViewIds.slNoTV);
                TextView messageTV = (TextView) msgView.findViewById(ViewIds.messageTV);
                
                slNoTextView.setText(String.valueOf(i + 1));
                messageTV.setText(JsonUtils.getStringAt(points, i));
                
                if (i < points.length() - 1) {
                    View divider = new View(context);
                    // Full-width divider (-1) that is 2dp tall, with 14dp margins above and below.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, CommonUtilsKt.dpToPx(2));
                    params.setMargins(0, CommonUtilsKt.dpToPx(14), 0, CommonUtilsKt.dpToPx(14));
                    divider.setLayoutParams(params);
                    container.addView(divider);
                    Object colorHolder = g0.a_2.a;
                    divider.setBackgroundColor(g0.a_2.d_2.a(context, com.pelridor.morecravings.R.color.divColor));
                }
            }
        }

        if (rootView != null) {
            rootView.setOnClickListener(new OutletPageClickListener(this, 0));
        }

        View closeIV = rootView != null ? rootView.findViewById(ViewIds.closeIV) : null;
        if (closeIV != null) {
            closeIV.setOnClickListener(new ClickHandler(6, this));
        }

        View termsMenu = rootView != null ? rootView.findViewById(ViewIds.termsMenu) : null;
        if (termsMenu != null) {
            termsMenu.setOnClickListener(new SilkTermsClickListener(this, 0, termsContent));
        }

        View faqMenu = rootView != null ? rootView.findViewById(ViewIds.faqMenu) : null;
        if (faqMenu != null) {
            faqMenu.setOnClickListener(new OutletPageActionListener(this, 0));
        }

        View joinMenu = rootView != null ? rootView.findViewById(ViewIds.joinMenu) : null;
        if (joinMenu != null) {
            joinMenu.setOnClickListener(new OutletPageClickListener(this, 1));
        }

        AppCompatButton okTextView = rootView != null ? (AppCompatButton) rootView.findViewById(ViewIds.successButton) : null;
        if (okTextView != null) {
            CharSequence currentText = okTextView.getText();
            String currentTextStr = currentText != null ? currentText.toString() : "";
            // Falls back to the button's current text from the layout when CTABtnText is absent.
            okTextView.setText(JsonUtils.getString("CTABtnText", currentTextStr, howItWorksModal));
        }

        String ctaBtnLink = JsonUtils.getString("CTABtnLink", "", howItWorksModal);
        if (okTextView != null) {
            // The link defaults to an empty string when CTABtnLink is absent and is handed to the
            // dispatcher as is.
            okTextView.setOnClickListener(new ClickDispatcher2(this, 2, ctaBtnLink));
        }

        View backIV = rootView != null ? rootView.findViewById(ViewIds.backIV) : null;
        if (backIV != null) {
            backIV.setOnClickListener(new ClickDispatcher(7, this));
        }

        View howItWorksView = rootView != null ? rootView.findViewById(ViewIds.howItsWorksView) : null;
        if (howItWorksView != null) {
            howItWorksView.setOnClickListener(new OutletPageActionListener(this, 1));
        }

        // For example, a 1080 px root at a density of 3 gives 32dp = 96 px, so contentWidth is 984
        // and the main layout becomes 1968 px wide.
        contentWidth = root.getWidth() - CommonUtilsKt.dpToPx(32);
        ViewGroup.LayoutParams mainParams = mainLayout != null ? mainLayout.getLayoutParams() : null;
        if (mainParams instanceof ConstraintLayout.LayoutParams) {
            mainParams = (ConstraintLayout.LayoutParams) mainParams;
        } else {
            mainParams = null;
        }
        if (mainParams != null) {
            ((ConstraintLayout.LayoutParams) mainParams).width = contentWidth * 2;
            if (mainLayout != null) {
                mainLayout.setLayoutParams(mainParams);
            }
        }

        // Set first dialog width
        ViewGroup.LayoutParams firstParams = firstDialogHolder != null ? firstDialogHolder.getLayoutParams() : null;
        // Each page holder is set to exactly one contentWidth so the two pages fill the
        // double-width main layout.
        if (firstParams instanceof ConstraintLayout.LayoutParams) {
            firstParams = (ConstraintLayout.LayoutParams) firstParams;
        } else {
            firstParams = null;
        }
        if (firstParams != null) {
            ((ConstraintLayout.LayoutParams) firstParams).width = contentWidth;
            if (firstDialogHolder != null) {
                firstDialogHolder.setLayoutParams(firstParams);
            }
        }

        // Set second dialog width
        ViewGroup.LayoutParams secondParams = secondDialogHolder != null ? secondDialogHolder.getLayoutParams() : null;
        if (secondParams instanceof ConstraintLayout.LayoutParams) {
            secondParams = (ConstraintLayout.LayoutParams) secondParams;
        } else {
            secondParams = null;
        }
        if (secondParams != null) {
            ((ConstraintLayout.LayoutParams) secondParams).width = contentWidth;
            if (secondDialogHolder != null) {
                secondDialogHolder.setLayoutParams(secondParams);
            }
        }

        if (backIcon != null) {
            // Hidden at start because the first page is the one shown initially.
            CommonUtilsKt.setGone(backIcon);
        }

        if (firstDialogHolder != null) {
            ViewTreeObserver observer = firstDialogHolder.getViewTreeObserver();
            if (observer != null) {
                // The height cannot be set here because the first holder has not been measured
                // yet; the listener applies it after layout.
                observer.addOnGlobalLayoutListener(new MainLayoutHeightListener(this));
            }
        }

        if (rootView != null) {
            // Starts fully transparent so the 300 ms fade-in begins from invisible.
            rootView.setAlpha(0.0f);
        }
        
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(300);
        alphaAnimator.addUpdateListener(new FadeUpdateListener(2, this));
        alphaAnimator.start();
        // Set only after every view and listener is in place.
        current = this;
    }

    /** Removes the alert's view and then runs the caller's callback. */
    public static final class RemoveViewAction extends ne.l_2 implements me.a_2 {
        /**
         * May be null; d then only removes the view.
         */
        final me.a_2<ae.m_2> onDismiss;
        final SilkDetailsAlert dialog;

        public RemoveViewAction(SilkDetailsAlert dialog, me.a_2<ae.m_2> onDismiss) {
            super(0);
            this.dialog = dialog;
            this.onDismiss = onDismiss;
        }

        /**
         * Removes the root view from the content root first and then runs the caller's callback,
         * so the callback sees the alert already detached.
         */
        @Override
        public final Object d() {
            ViewGroup root = this.dialog.contentRoot;
            if (root != null) {
                root.removeView(this.dialog.rootView);
            }
            me.a_2<ae.m_2> callback = this.onDismiss;
            if (callback != null) {
                callback.d();
            }
            return ae.m_2.a;
        }
    }

    /**
     * Shared no-op callback; d has no side effects.
     */
    public static final class EmptyDismissCallback extends ne.l_2 implements me.a_2 {
        public static final EmptyDismissCallback INSTANCE = new EmptyDismissCallback(0);

        @Override
        public final Object d() {
            return ae.m_2.a;
        }

        public EmptyDismissCallback(int arity) {
            super(arity);
        }
    }

    /**
     * Second no-op callback, kept as its own shared singleton.
     */
    public static final class EmptyCloseCallback extends ne.l_2 implements me.a_2 {
        public static final EmptyCloseCallback INSTANCE = new EmptyCloseCallback(0);

        @Override
        public final Object d() {
            return ae.m_2.a;
        }

        public EmptyCloseCallback(int arity) {
            super(arity);
        }
    }
}
