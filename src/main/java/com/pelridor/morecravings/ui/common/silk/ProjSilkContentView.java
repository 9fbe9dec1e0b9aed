/*
 * A FrameLayout that inflates a single title row and binds it to outlet banner data. The
 * constructor creates titleView, and bindOutlet, called afterwards, sets that title from the JSON
 * and installs a click listener carrying the outlet details.
 */
package com.pelridor.morecravings.ui.common.silk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelridor.morecravings.R;

import app.silk.OutletBannerClickListener;

import ne.k_2;

import network.JsonUtils;

import org.json.JSONObject;

public final class ProjSilkContentView extends FrameLayout {
    public static final int DEFAULT_COUNT = 0;
    public TextView titleView;

    public ProjSilkContentView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        k_2.f("context", context);
        // Inflation happens only when the view has no children yet; otherwise titleView stays
        // null, which is why bindOutlet checks it.
        if (getChildCount() <= 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_proj_silk_action_view, this, false);
            addView(view);
            this.titleView = (TextView) view.findViewById(R.id.silkTitleTV);
        }
    }

    public final void bindOutlet(String fallbackText, JSONObject json, String outletName, boolean enabled, String outletSlug) {
        k_2.f("json", json);
        k_2.f("outletName", outletName);
        k_2.f("outletSlug", outletSlug);
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(JsonUtils.resolveText("outletBannerText", fallbackText, json));
        }
        // Each call replaces the previous click listener, so the most recently bound outlet and
        // enabled flag take effect.
        setOnClickListener(new OutletBannerClickListener(this, json, outletName, outletSlug, enabled));
    }
}
