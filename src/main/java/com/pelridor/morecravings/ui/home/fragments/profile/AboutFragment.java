/*
 * Shows the about screen, logs an analytics event when the fragment is created and wires three
 * icon views to click handlers. onViewCreated also hides a sticky view and, when a scroll view
 * exists, builds a scroll listener from the scroll view and that sticky view. The listener is tied
 * to the scroll view's window attachment. It is added to the tree observer while the view is in a
 * window and removed when the view leaves it.
 */
package com.pelridor.morecravings.ui.home.fragments.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.pelridor.morecravings.R;



import app.actions.MarketBaseFragment;

import app.ui.clicks.ClickHandler;

import app.common.CommonUtilsKt;

import profile.handlers.ScrollVisibilityListener;

import app.callbacks.ClickDispatcher;

import runtime.NullChecks;

public final class AboutFragment extends MarketBaseFragment {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged in onCreate, so this fires once per fragment creation rather than each time the
        // view is rebuilt.
        getFbEventManager().logEvent("about_more_cravings", "about_mc", "");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameter("inflater", layoutInflater);
        return layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.backIV);
        // Each icon is optional in the layout; a missing one is skipped without error.
        if (findViewById != null) {
            findViewById.setOnClickListener(new ClickDispatcher(13, this));
        }
        View findViewById2 = view.findViewById(R.id.instaIV);
        if (findViewById2 != null) {
            findViewById2.setOnClickListener(new app.ui.ClickDispatcher(8, this));
        }
        View findViewById3 = view.findViewById(R.id.facebookIV);
        if (findViewById3 != null) {
            findViewById3.setOnClickListener(new ClickHandler(10, this));
        }
        ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        View findViewById4 = view.findViewById(R.id.stickyDiv);
        // The sticky view is required here. A missing one fails before the scroll view is even
        // checked, and it starts out hidden.
        NullChecks.checkNotNull(findViewById4);
        CommonUtilsKt.setGone(findViewById4);
        if (scrollView != null) {
            final ScrollVisibilityListener scrollListener = new ScrollVisibilityListener(scrollView, findViewById4);
            // This branch covers a scroll view that is already in a window, since the attach
            // callback below fires only on later attachments. Without it, the listener would not
            // be registered until the view detached and reattached.
            if (scrollView.isAttachedToWindow()) {
                scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }
            scrollView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    ViewTreeObserver viewTreeObserver = v.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnScrollChangedListener(scrollListener);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    ViewTreeObserver viewTreeObserver = v.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.removeOnScrollChangedListener(scrollListener);
                    }
                }
            });
        }
    }
}
