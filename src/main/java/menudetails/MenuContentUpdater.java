/*
 * Applies the result of a menu load to the menu fragment's views, given a nullable message, an
 * integer and a nullable list of sections. A non-null message with a positive integer only clears
 * the loading indicators; with zero or a negative integer, the message is shown in a dialog. A
 * null message means success: the shimmer placeholder is hidden and the share button is enabled.
 * With integer zero, the category title and the price and add-on header are also rebuilt from the
 * view model's menuItems. Every success then hands the sections to menuLLManager, which must be
 * initialised beforehand.
 */
package menudetails;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.common.CommonUtilsKt;
import app.ui.binding.ProfileBinding2;
import app.ui.widgets.CustomAlertDialog;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinjvm.Checks;
import kotlin.jvm.internal.Lambda;

import layoutbinding.BindingHolder;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import util.collections.EmptyLists;

/**
 * Built as a three-argument Kotlin function so it can be passed where a Function3 is expected; it
 * always returns Unit.
 */
public final class MenuContentUpdater extends Lambda implements Function3 {
    public final MenuDetailsFragment fragment;

    public MenuContentUpdater(MenuDetailsFragment menuDetailsFragment) {
        super(3);
        this.fragment = menuDetailsFragment;
    }

    @Override // kotlinfunctions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        int intValue = ((Number) obj2).intValue();
        List list = (List) obj3;
        MenuDetailsFragment menuDetailsFragment = this.fragment;
        // Without an activity or binding there are no views to update, so the call ends here.
        if (menuDetailsFragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        ProfileBinding2 profileBinding2 = menuDetailsFragment.binding;
        if (profileBinding2 == null) {
            return Unit.INSTANCE;
        }
        if (str != null) {
            if (intValue > 0) {
                LinearLayout linearLayout = (LinearLayout) profileBinding2.actionContainer;
                Checks.checkExpression("tabHolderLL", linearLayout);
                // Both the tab holder and its sticky copy go through removeProgressBar before the
                // section list clears its loading state.
                MenuDetailsFragment.removeProgressBar(linearLayout);
                ProfileBinding2 profileBinding22 = menuDetailsFragment.binding;
                Checks.checkNotNull(profileBinding22);
                LinearLayout linearLayout2 = (LinearLayout) profileBinding22.tagContainer;
                Checks.checkExpression("stickyTabHolderLL", linearLayout2);
                MenuDetailsFragment.removeProgressBar(linearLayout2);
                MenuSectionsController menuSectionsController = menuDetailsFragment.menuLLManager;
                if (menuSectionsController == null) {
                    // A null menuLLManager throws here instead of being skipped, so the fragment
                    // must set it before any result arrives.
                    Checks.throwUninitialized("menuLLManager");
                    throw null;
                }
                menuSectionsController.clearLoading();
                menuDetailsFragment.applyBottomPadding();
            } else {
                // The dialog action is a MenuDetailsInvoker holding the integer. It acts only when
                // that value is 0, so a negative value shows the message with no follow-up.
                CustomAlertDialog.CustomAlertFactory.show(menuDetailsFragment.requireContext(), str, null, null, new MenuDetailsInvoker(intValue, menuDetailsFragment)::invoke, 12);
            }
        } else {
            // The share button and its background become visible and clickable on every success,
            // not only when the integer is 0.
            AppCompatImageView appCompatImageView = profileBinding2.shareIV;
            Checks.checkExpression("shareIV", appCompatImageView);
            CommonUtilsKt.setVisible(appCompatImageView);
            ProfileBinding2 profileBinding23 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding23);
            View view = profileBinding23.shareIVBG;
            Checks.checkExpression("shareIVBG", view);
            CommonUtilsKt.setVisible(view);
            ProfileBinding2 profileBinding24 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding24);
            profileBinding24.shareIV.setClickable(true);
            ProfileBinding2 profileBinding25 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding25);
            ((ShimmerFrameLayout) ((BindingHolder) profileBinding25.listView).shimmer).stopShimmer();
            ProfileBinding2 profileBinding26 = menuDetailsFragment.binding;
            Checks.checkNotNull(profileBinding26);
            FrameLayout frameLayout = (FrameLayout) ((BindingHolder) profileBinding26.listView).root;
            Checks.checkExpression("getRoot(...)", frameLayout);
            CommonUtilsKt.setGone(frameLayout);
            // Only integer 0 rebuilds the title and the price header. Any other value leaves both
            // as they are and keeps the previous hasLoaded.
            if (intValue == 0) {
                ProfileBinding2 profileBinding27 = menuDetailsFragment.binding;
                Checks.checkNotNull(profileBinding27);
                String str2 = menuDetailsFragment.getViewModel().categoryTitle;
                profileBinding27.pointsText.setText(str2);
                // hasLoaded is reset here and set again only if some item carries a price-point
                // name; it is later passed to addSections.
                menuDetailsFragment.hasLoaded = false;
                JSONArray jSONArray = menuDetailsFragment.getViewModel().menuItems;
                if (jSONArray != null) {
                    ProfileBinding2 profileBinding28 = menuDetailsFragment.binding;
                    Checks.checkNotNull(profileBinding28);
                    LinearLayout linearLayout3 = (LinearLayout) profileBinding28.headerView;
                    Checks.checkExpression("bundleViewHolder", linearLayout3);
                    CommonUtilsKt.setVisible(linearLayout3);
                    JSONArray jSONArray2 = menuDetailsFragment.getViewModel().menuItems;
                    Checks.checkNotNull(jSONArray2);
                    // The header is emptied before rows are added, so repeating this call with the
                    // same data leaves one set of rows, not two.
                    ProfileBinding2 profileBinding29 = menuDetailsFragment.binding;
                    Checks.checkNotNull(profileBinding29);
                    ((LinearLayout) profileBinding29.headerView).removeAllViews();
                    menuDetailsFragment.hasLoaded = false;
                    int length = jSONArray2.length();
                    // First pass: each item with a non-empty menuPricepointName adds one price
                    // row. For example, three items of which two have a price-point name give two
                    // rows and set hasLoaded.
                    for (int i2 = 0; i2 < length; i2++) {
                        JSONObject item = JsonUtils.getJSONObject(jSONArray2, i2);
                        String pricePointName = JsonUtils.getString("menuPricepointName", "", item);
                        if (pricePointName.length() > 0) {
                            menuDetailsFragment.hasLoaded = true;
                            String formatPrice = CommonUtilsKt.formatPrice(JsonUtils.getString("menuPricepointPriceWithCurrency", "", item));
                            LayoutInflater layoutInflater = menuDetailsFragment.getLayoutInflater();
                            ProfileBinding2 profileBinding210 = menuDetailsFragment.binding;
                            Checks.checkNotNull(profileBinding210);
                            // Inflated without attaching and then added explicitly, so each row's
                            // layout params are generated by the header LinearLayout.
                            View inflate = layoutInflater.inflate(R.layout.layout_menu_group_price_view_new, (LinearLayout) profileBinding210.headerView, false);
                            ProfileBinding2 profileBinding211 = menuDetailsFragment.binding;
                            Checks.checkNotNull(profileBinding211);
                            ((LinearLayout) profileBinding211.headerView).addView(inflate);
                            ((TextView) inflate.findViewById(R.id.nameTV)).setText(pricePointName);
                            ((TextView) inflate.findViewById(R.id.priceTV)).setText(formatPrice);
                        }
                    }
                    // The extras heading is placed after every price row and before any add-on
                    // row.
                    TextView textView = new TextView(menuDetailsFragment.requireContext());
                    Typeface typeface = ResourcesCompat.getFont(menuDetailsFragment.requireContext(), R.font.extrabold);
                    Checks.checkNotNull(typeface);
                    textView.setTypeface(typeface);
                    textView.setTextColor(ContextCompat.getColor(menuDetailsFragment.requireContext(), R.color.deepGreyText));
                    textView.setText(menuDetailsFragment.getString(R.string.extras));
                    // Wrap-content in both directions, with 4 dp above and below.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.topMargin = CommonUtilsKt.dpToPx(4);
                    layoutParams.bottomMargin = CommonUtilsKt.dpToPx(4);
                    textView.setLayoutParams(layoutParams);
                    ProfileBinding2 profileBinding212 = menuDetailsFragment.binding;
                    Checks.checkNotNull(profileBinding212);
                    ((LinearLayout) profileBinding212.headerView).addView(textView);
                    int length2 = jSONArray2.length();
                    boolean z = false;
                    // Second pass over the same array: each item with a non-empty menuaddonName
                    // adds one add-on row, so a single item can yield both a price row and an
                    // add-on row.
                    for (int i3 = 0; i3 < length2; i3++) {
                        JSONObject addonItem = JsonUtils.getJSONObject(jSONArray2, i3);
                        String addonName = JsonUtils.getString("menuaddonName", "", addonItem);
                        if (addonName.length() > 0) {
                            String formatPrice2 = CommonUtilsKt.formatPrice(JsonUtils.getString("menuaddonPriceWithCurrency", "", addonItem));
                            LayoutInflater layoutInflater2 = menuDetailsFragment.getLayoutInflater();
                            ProfileBinding2 profileBinding213 = menuDetailsFragment.binding;
                            Checks.checkNotNull(profileBinding213);
                            View inflate2 = layoutInflater2.inflate(R.layout.layout_menu_group_price_extras_view, (LinearLayout) profileBinding213.headerView, false);
                            ProfileBinding2 profileBinding214 = menuDetailsFragment.binding;
                            Checks.checkNotNull(profileBinding214);
                            ((LinearLayout) profileBinding214.headerView).addView(inflate2);
                            // The add-on text is the add_bracket string formatted with the name
                            // and passed through applyTypefaceSpan with this extrabold face and
                            // the add string. It is followed by two spaces, a plus sign and the
                            // price in primaryTextMagenta.
                            Typeface addonTypeface = ResourcesCompat.getFont(menuDetailsFragment.requireContext(), R.font.extrabold);
                            Checks.checkNotNull(addonTypeface);
                            ((TextView) inflate2.findViewById(R.id.addOnTV)).setText(TextUtils.concat(CommonUtilsKt.applyTypefaceSpan(menuDetailsFragment.getString(R.string.add_bracket, addonName), addonTypeface, menuDetailsFragment.getString(R.string.add)), CommonUtilsKt.applyColorSpan("  +".concat(formatPrice2), ContextCompat.getColor(menuDetailsFragment.requireContext(), R.color.primaryTextMagenta))));
                            // Records that at least one add-on row exists, which keeps the heading
                            // visible.
                            z = true;
                        }
                    }
                    // hide the "extras" heading when there are no add-ons
                    if (!z) {
                        CommonUtilsKt.setGone(textView);
                    }
                } else {
                    // With no menuItems at all, the header is emptied and hidden, so rows from an
                    // earlier load do not linger.
                    ProfileBinding2 profileBinding215 = menuDetailsFragment.binding;
                    Checks.checkNotNull(profileBinding215);
                    ((LinearLayout) profileBinding215.headerView).removeAllViews();
                    ProfileBinding2 profileBinding216 = menuDetailsFragment.binding;
                    Checks.checkNotNull(profileBinding216);
                    LinearLayout linearLayout4 = (LinearLayout) profileBinding216.headerView;
                    Checks.checkExpression("bundleViewHolder", linearLayout4);
                    CommonUtilsKt.setGone(linearLayout4);
                }
            }
            MenuSectionsController menuSectionsController2 = menuDetailsFragment.menuLLManager;
            if (menuSectionsController2 == null) {
                Checks.throwUninitialized("menuLLManager");
                throw null;
            }
            // A null section list is replaced by an empty one before being passed on.
            if (list == null) {
                list = EmptyLists.INSTANCE;
            }
            // addSections gets the sections, whether any price row was shown, the last disclaimer,
            // the negation of endReached, and a TabListHandler that builds the tab strips.
            menuSectionsController2.addSections(list, menuDetailsFragment.hasLoaded, menuDetailsFragment.getViewModel().lastDisclaimer, !menuDetailsFragment.getViewModel().endReached, new TabListHandler(menuDetailsFragment));
        }
        return Unit.INSTANCE;
    }
}
