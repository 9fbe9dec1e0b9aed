/*
 * Shows a row of contact actions for an outlet (call, directions, email and website) as a
 * FrameLayout wrapping one inflated ConstraintLayout. The constructor inflates the default layout,
 * throws a NullPointerException naming the first required child it cannot find, adds the layout
 * and wires a click handler to each tile. bindOutlet copies contact details and a location from
 * JSON into the public fields. When the outlet URL is empty, it swaps the content for a chained
 * layout with the website tile hidden and wires the handlers again, each built with this view and
 * an integer code.
 */
package com.pelridor.morecravings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;


import app.callbacks.ClickDispatcher;


import com.google.android.gms.maps.model.LatLng;
import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;

import kotlin.text.StringsKt;

import network.JsonUtils;

import org.json.JSONObject;

import app.ui.clicks2.ClickHandler;

public final class UserActionView extends FrameLayout {

    /**
     * Starts as an empty string in the constructor and is overwritten on every bindOutlet call; it
     * holds the trimmed number with every space removed.
     */
    public String contactNumber;
    public String outletName;

    public String outletUrl;

    public String contactEmail;
    /**
     * Stays null until bindOutlet runs, and then holds whatever location that call was given, null
     * included.
     */
    public LatLng location;

    /**
     * Zero, used both as the child-count limit in the constructor and as the empty-URL length test
     * in bindOutlet.
     */
    public static final int INITIAL_VALUE = 0;

    /**
     * If any of the twelve required children is missing from the inflated layout, the constructor
     * throws, so the view cannot be built at all.
     */
    public UserActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contactNumber = "";
        outletName = "";
        outletUrl = "";
        contactEmail = "";
        // Inflates only while the frame has no children, so the default layout is added at most
        // once here.
        if (getChildCount() <= INITIAL_VALUE) {
            // attachToRoot is false, so the returned view is the layout's own root, which gets
            // this frame's layout params; it is added explicitly only after every child check
            // passes.
            View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_actions, this, false);
            // Every required child must exist, as in generated view binding code.
            int i = R.id.callIV;
            // Before each lookup, i is set to the id about to be checked, so when a lookup returns
            // null the chain falls through with i naming exactly that missing view.
            AppCompatImageView callIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.callIV);
            if (callIV != null) {
                i = R.id.callRect;
                View callRect = ViewBindings.findChildViewById(root, R.id.callRect);
                if (callRect != null) {
                    i = R.id.callTV;
                    TextView callTV = (TextView) ViewBindings.findChildViewById(root, R.id.callTV);
                    if (callTV != null) {
                        i = R.id.directionIV;
                        AppCompatImageView directionIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.directionIV);
                        if (directionIV != null) {
                            i = R.id.directionRect;
                            View directionRect = ViewBindings.findChildViewById(root, R.id.directionRect);
                            if (directionRect != null) {
                                i = R.id.directionTV;
                                TextView directionTV = (TextView) ViewBindings.findChildViewById(root, R.id.directionTV);
                                if (directionTV != null) {
                                    i = R.id.emailIV;
                                    AppCompatImageView emailIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.emailIV);
                                    if (emailIV != null) {
                                        i = R.id.emailTV;
                                        TextView emailTV = (TextView) ViewBindings.findChildViewById(root, R.id.emailTV);
                                        if (emailTV != null) {
                                            i = R.id.mailRect;
                                            View mailRect = ViewBindings.findChildViewById(root, R.id.mailRect);
                                            if (mailRect != null) {
                                                i = R.id.websiteIV;
                                                AppCompatImageView websiteIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.websiteIV);
                                                if (websiteIV != null) {
                                                    i = R.id.websiteRect;
                                                    View websiteRect = ViewBindings.findChildViewById(root, R.id.websiteRect);
                                                    if (websiteRect != null) {
                                                        i = R.id.websiteTV;
                                                        TextView websiteTV = (TextView) ViewBindings.findChildViewById(root, R.id.websiteTV);
                                                        if (websiteTV != null) {
                                                            // The cast assumes the layout's root element is a
                                                            // ConstraintLayout; any other root type would fail
                                                            // here with a ClassCastException.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                                            addView((View) constraintLayout);
                                                            // Listeners are attached only after all twelve
                                                            // children were found and the layout was added; the
                                                            // return skips the exception below.
                                                            setupClickListeners(constraintLayout);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the full name in package:type/entry form, so a missing website
            // label yields a message ending in id/websiteTV.
            String missingId = root.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * Always refreshes the public fields, but replaces the layout only when the JSON has no outlet
     * URL. With a non-empty URL, the layout from the constructor or from an earlier call stays as
     * it is.
     */
    public final void bindOutlet(JSONObject json, LatLng location, String outletSlug, String outletName) {
        this.outletName = outletName;
        // Trims surrounding whitespace, then removes every space, case-sensitively; for example "
        // 12 34-56 " becomes "1234-56", since only spaces are stripped inside the number.
        contactNumber = StringsKt.replace(StringsKt.trim((CharSequence) JsonUtils.optString("contactNumber", "", json)).toString(), " ", "", false);
        String contactEmail = JsonUtils.optString("contactEmail", "", json);
        this.contactEmail = contactEmail;
        String str = JsonUtils.optString("outletUrl", "", json);
        outletUrl = str;
        this.location = location;
        // Uses the local copy of the URL just stored; an empty value selects the chained layout
        // without a website action.
        if (str.length() == INITIAL_VALUE) {
            // Drops the current layout together with its listeners, so repeated calls with an
            // empty URL rebuild the layout each time instead of stacking copies.
            removeAllViews();
            View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_user_actions_chained, this, false);
            int i = R.id.callIV;
            AppCompatImageView callIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.callIV);
            if (callIV != null) {
                i = R.id.callRect;
                View callRect = ViewBindings.findChildViewById(root, R.id.callRect);
                if (callRect != null) {
                    i = R.id.callTV;
                    TextView callTV = (TextView) ViewBindings.findChildViewById(root, R.id.callTV);
                    if (callTV != null) {
                        i = R.id.directionIV;
                        AppCompatImageView directionIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.directionIV);
                        if (directionIV != null) {
                            i = R.id.directionRect;
                            View directionRect = ViewBindings.findChildViewById(root, R.id.directionRect);
                            if (directionRect != null) {
                                i = R.id.directionTV;
                                TextView directionTV = (TextView) ViewBindings.findChildViewById(root, R.id.directionTV);
                                if (directionTV != null) {
                                    i = R.id.emailIV;
                                    AppCompatImageView emailIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.emailIV);
                                    if (emailIV != null) {
                                        i = R.id.emailTV;
                                        TextView emailTV = (TextView) ViewBindings.findChildViewById(root, R.id.emailTV);
                                        if (emailTV != null) {
                                            i = R.id.mailRect;
                                            View mailRect = ViewBindings.findChildViewById(root, R.id.mailRect);
                                            if (mailRect != null) {
                                                // The root is cast before the website checks, so a
                                                // wrong root type fails here even if the website
                                                // children are missing.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                                i = R.id.websiteIV;
                                                AppCompatImageView websiteIV = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.websiteIV);
                                                if (websiteIV != null) {
                                                    i = R.id.websiteRect;
                                                    View websiteRect = ViewBindings.findChildViewById(root, R.id.websiteRect);
                                                    if (websiteRect != null) {
                                                        i = R.id.websiteTV;
                                                        TextView websiteTV = (TextView) ViewBindings.findChildViewById(root, R.id.websiteTV);
                                                        if (websiteTV != null) {
                                                            // The layout is attached before the website views
                                                            // are hidden and before the listeners are wired,
                                                            // matching the order the constructor uses.
                                                            addView((View) constraintLayout);
                                                            // The chained layout hides the website action.
                                                            if ("website".equals("website")) {
                                                                CommonUtilsKt.setGone(websiteIV);
                                                                CommonUtilsKt.setGone(websiteRect);
                                                                CommonUtilsKt.setGone(websiteTV);
                                                            }
                                                            // findViewById still finds views that are gone, so
                                                            // the hidden website tile receives its listener too.
                                                            setupClickListeners(constraintLayout);
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String missingId = root.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * Looks up each action tile by id inside the given layout; a tile that is absent is skipped
     * without error, so this works for both layouts.
     */
    private void setupClickListeners(View view) {
        View callRect = view.findViewById(R.id.callRect);
        if (callRect != null) {
            // Each tile gets its own handler class, built with this view and a distinct integer
            // code: 2 for call, 4 for website, 0 for directions and 1 for mail.
            callRect.setOnClickListener(new ClickHandler(2, this));
        }
        View websiteRect = view.findViewById(R.id.websiteRect);
        if (websiteRect != null) {
            websiteRect.setOnClickListener(new ClickDispatcher(4, this));
        }
        View directionRect = view.findViewById(R.id.directionRect);
        if (directionRect != null) {
            directionRect.setOnClickListener(new app.ui.ClickDispatcher(0, this));
        }
        View mailRect = view.findViewById(R.id.mailRect);
        if (mailRect != null) {
            mailRect.setOnClickListener(new app.ui.clicks.ClickHandler(1, this));
        }
    }
}
