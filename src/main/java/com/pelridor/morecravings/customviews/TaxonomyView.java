/*
 * Shows one filter option as a name next to a checkbox or radio icon. bind colours the name and
 * picks the selected or normal icon from item.selected. isShowingCheckboxes chooses between
 * checkbox and radio drawables. When identifyDefaultItem is true, the plain name is replaced with
 * the coloured name, a space and the default label in deepGreyText.
 */
package com.pelridor.morecravings.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelridor.morecravings.R;

import androidx.core.content.ContextCompat;

import app.common.CommonUtilsKt;

import ne.Intrinsics;

import app.filters.Outlet;

public final class TaxonomyView extends FrameLayout {
    public AppCompatImageView checkboxView;
    public TextView nameView;

    public TaxonomyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.f("context", context);
        if (getChildCount() <= 0) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_taxonomy_view, this, false);
            addView(view);
            this.nameView = (TextView) view.findViewById(R.id.nameTV);
            this.checkboxView = (AppCompatImageView) view.findViewById(R.id.checkboxIV);
        }
    }

    public final void bind(Outlet item, boolean identifyDefaultItem, boolean isShowingCheckboxes) {
        Intrinsics.f("item", item);
        TextView textView = this.nameView;
        String str = item.outletName;
        if (textView != null) {
            textView.setText(str);
        }
        // The default label always uses this colour, whether the item is selected or not.
        int defaultLabelColor = ContextCompat.d_2.a(getContext(), R.color.deepGreyText);
        // Checkbox drawables are used in multi-select mode and radio drawables otherwise; both are
        // chosen before the branch on item.selected.
        int selectedIcon = isShowingCheckboxes ? R.drawable.ic_checkbox_selected : R.drawable.ic_radio_checked;
        int normalIcon = isShowingCheckboxes ? R.drawable.ic_checkbox_normal : R.drawable.ic_radio_unchecked_24;
        // A selected item gets the magenta text colour and the selected icon, and an unselected
        // one gets charcoal grey and the normal icon.
        if (item.selected) {
            int selectedColor = ContextCompat.d_2.a(getContext(), R.color.primaryTextMagenta);
            TextView textView2 = this.nameView;
            if (textView2 != null) {
                textView2.setTextColor(selectedColor);
            }
            AppCompatImageView appCompatImageView = this.checkboxView;
            if (appCompatImageView != null) {
                appCompatImageView.setImageResource(selectedIcon);
            }
            if (!identifyDefaultItem) {
                return;
            }
            TextView textView3 = this.nameView;
            if (textView3 == null) {
                return;
            }
            // Built as three pieces through colorText and joined with TextUtils.concat, which
            // keeps each piece's styling: the name in its state colour, a space, then the default
            // label.
            CharSequence[] charSequenceArr = new CharSequence[3];
            charSequenceArr[0] = CommonUtilsKt.colorText(str, selectedColor);
            charSequenceArr[1] = " ";
            String defaultLabel = getContext().getString(R.string.brack_default);
            Intrinsics.e("getString(...)", defaultLabel);
            charSequenceArr[2] = CommonUtilsKt.colorText(defaultLabel, defaultLabelColor);
            textView3.setText(TextUtils.concat(charSequenceArr));
            return;
        }
        int normalColor = ContextCompat.d_2.a(getContext(), R.color.charcoalGrayText);
        TextView textView4 = this.nameView;
        if (textView4 != null) {
            textView4.setTextColor(normalColor);
        }
        AppCompatImageView appCompatImageView2 = this.checkboxView;
        if (appCompatImageView2 != null) {
            appCompatImageView2.setImageResource(normalIcon);
        }
        // When identifyDefaultItem is false, the plain name set at the start of bind stays, with
        // only its colour changed.
        if (!identifyDefaultItem) {
            return;
        }
        TextView textView5 = this.nameView;
        if (textView5 == null) {
            return;
        }
        CharSequence[] charSequenceArr2 = new CharSequence[3];
        charSequenceArr2[0] = CommonUtilsKt.colorText(str, normalColor);
        charSequenceArr2[1] = " ";
        String defaultLabel2 = getContext().getString(R.string.brack_default);
        Intrinsics.e("getString(...)", defaultLabel2);
        charSequenceArr2[2] = CommonUtilsKt.colorText(defaultLabel2, defaultLabelColor);
        textView5.setText(TextUtils.concat(charSequenceArr2));
    }
}
