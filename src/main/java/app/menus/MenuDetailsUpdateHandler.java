/*
 * Renders one batch of a venue's menu into SingleVenueMenuDetailsFragment. invoke receives an
 * error message (null on success), an int value that the code treats differently for 0 and for
 * greater than 0, and a list of sections. Nothing happens when the fragment has no activity or no
 * binding. On error it shows an alert and, for a positive value, clears the loading indicators. On
 * success it reveals the share icon, hides the shimmer, builds the price header only for 0, and
 * then hands the sections to the fragment's menuLLManager.
 */
package app.menus;

import android.content.Context;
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
import app.ui.binding.SingleVenueMenuBinding;
import app.ui.widgets.CustomAlertDialog;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import menudetails.MenuSectionsController;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * holds only the fragment; all the state it reads and writes lives on that fragment and its view
 * model
 */
public final class MenuDetailsUpdateHandler extends Lambda implements Function3 {
    public final SingleVenueMenuDetailsFragment fragment;

    public MenuDetailsUpdateHandler(SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment) {
        super(3);
        this.fragment = singleVenueMenuDetailsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = (String) obj;
        // obj2 is unboxed through Number, so any boxed numeric type is accepted
        int intValue = ((Number) obj2).intValue();
        List list = (List) obj3;
        SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = this.fragment;
        // the activity and binding checks keep all view work off a fragment that has neither
        if (singleVenueMenuDetailsFragment.getActivity() != null) {
            SingleVenueMenuBinding singleVenueMenuBinding = singleVenueMenuDetailsFragment.binding;
            if (singleVenueMenuBinding != null) {
                if (str != null) {
                    // the alert's action is FragmentAction.invoke, built from the same int and the
                    // same fragment
                    CustomAlertDialog.CustomAlertFactory.show(singleVenueMenuDetailsFragment.requireContext(), str, null, null, new FragmentAction(intValue, singleVenueMenuDetailsFragment)::invoke, 12);
                    // with a positive value only the spinners in both tab rows and the section
                    // controller's loading state are cleared; for 0 the alert is all that happens
                    if (intValue > 0) {
                        LinearLayout tabHolderLL = singleVenueMenuDetailsFragment.binding.tabHolderLL;
                        SingleVenueMenuDetailsFragment.removeProgressBar(tabHolderLL);
                        LinearLayout stickyTabHolderLL = singleVenueMenuDetailsFragment.binding.stickyTabHolderLL;
                        SingleVenueMenuDetailsFragment.removeProgressBar(stickyTabHolderLL);
                        MenuSectionsController menuLLManager = singleVenueMenuDetailsFragment.menuLLManager;
                        if (menuLLManager == null) {
                            // menuLLManager must be assigned before this callback runs; if it is
                            // still null, Kotlin's uninitialized-property exception is thrown and
                            // the throw null is never reached
                            Intrinsics.throwUninitializedPropertyAccessException("menuLLManager");
                            throw null;
                        }
                        menuLLManager.clearLoading();
                        singleVenueMenuDetailsFragment.applyBottomPadding();
                    }
                } else {
                    AppCompatImageView appCompatImageView = singleVenueMenuBinding.shareIV;
                    CommonUtilsKt.setVisible(appCompatImageView);
                    singleVenueMenuDetailsFragment.binding.shareIV.setClickable(true);
                    // calls c() on the shimmer frame, then hides the shimmer root so the loaded
                    // content is what remains
                    singleVenueMenuDetailsFragment.binding.shimmerLayout.shimmerFrame.c();
                    FrameLayout root = singleVenueMenuDetailsFragment.binding.shimmerLayout.root;
                    CommonUtilsKt.setGone(root);
                    // the title and the bundle block are built only when the value is 0; positive
                    // values go straight to adding sections
                    if (intValue == 0) {
                        String str2 = singleVenueMenuDetailsFragment.getViewModel().categoryTitle;
                        singleVenueMenuDetailsFragment.binding.menuNameTV.setText(str2);
                        // scrollPending starts false and turns true only when at least one price
                        // point row is added below, and it is later handed to addSections
                        singleVenueMenuDetailsFragment.scrollPending = false;
                        if (singleVenueMenuDetailsFragment.getViewModel().menuItems != null) {
                            LinearLayout bundleViewHolder = singleVenueMenuDetailsFragment.binding.bundleViewHolder;
                            CommonUtilsKt.setVisible(bundleViewHolder);
                            JSONArray jSONArray = singleVenueMenuDetailsFragment.getViewModel().menuItems;
                            // the container is cleared first so a repeat call does not stack
                            // duplicate rows
                            singleVenueMenuDetailsFragment.binding.bundleViewHolder.removeAllViews();
                            singleVenueMenuDetailsFragment.scrollPending = false;
                            int length = jSONArray.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                JSONObject jsonObject = JsonUtils.getJsonObject(jSONArray, i2);
                                // an entry may carry a price point, an add-on, both or neither;
                                // this first pass uses only menuPricepointName and skips entries
                                // where it is empty
                                String optString = JsonUtils.optString("menuPricepointName", "", jsonObject);
                                if (optString.length() > 0) {
                                    singleVenueMenuDetailsFragment.scrollPending = true;
                                    String formatPrice = CommonUtilsKt.formatPrice(JsonUtils.optString("menuPricepointPriceWithCurrency", "", jsonObject));
                                    LayoutInflater layoutInflater = singleVenueMenuDetailsFragment.getLayoutInflater();
                                    // inflating against the container with attachToRoot false
                                    // gives the row the container's layout params; addView then
                                    // attaches it
                                    View inflate = layoutInflater.inflate(R.layout.layout_menu_group_price_view_new,
                                            singleVenueMenuDetailsFragment.binding.bundleViewHolder, false);
                                    singleVenueMenuDetailsFragment.binding.bundleViewHolder.addView(inflate);
                                    ((TextView) inflate.findViewById(R.id.nameTV)).setText(optString);
                                    ((TextView) inflate.findViewById(R.id.priceTV)).setText(formatPrice);
                                }
                            }
                            // the "extras" header is added before any add-on row, so it sits
                            // between the price points and the add-ons; it is built in code with
                            // wrap_content params (-2) and 4dp top and bottom margins
                            TextView textView = new TextView(singleVenueMenuDetailsFragment.requireContext());
                            Typeface typeface = ResourcesCompat.getFont(singleVenueMenuDetailsFragment.requireContext(), R.font.extrabold);
                            textView.setTypeface(typeface);
                            Context requireContext = singleVenueMenuDetailsFragment.requireContext();
                            textView.setTextColor(ContextCompat.getColor(requireContext, R.color.deepGreyText));
                            textView.setText(singleVenueMenuDetailsFragment.getString(R.string.extras));
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                            layoutParams.topMargin = CommonUtilsKt.dpToPx(4);
                            layoutParams.bottomMargin = CommonUtilsKt.dpToPx(4);
                            textView.setLayoutParams(layoutParams);
                            singleVenueMenuDetailsFragment.binding.bundleViewHolder.addView(textView);
                            int length2 = jSONArray.length();
                            boolean hasExtras = false;
                            // second pass over the same array, this time for menuaddonName.
                            // Example: entries [{menuPricepointName "Set A"}, {menuaddonName
                            // "Wine"}] give one price row, then the header, then one add-on row,
                            // so hasExtras is true and the header stays
                            for (int i3 = 0; i3 < length2; i3++) {
                                JSONObject jsonObject2 = JsonUtils.getJsonObject(jSONArray, i3);
                                String optString2 = JsonUtils.optString("menuaddonName", "", jsonObject2);
                                if (optString2.length() > 0) {
                                    String formatPrice2 = CommonUtilsKt.formatPrice(JsonUtils.optString("menuaddonPriceWithCurrency", "", jsonObject2));
                                    LayoutInflater layoutInflater = singleVenueMenuDetailsFragment.getLayoutInflater();
                                    View inflate2 = layoutInflater.inflate(R.layout.layout_menu_group_price_extras_view,
                                            singleVenueMenuDetailsFragment.binding.bundleViewHolder, false);
                                    singleVenueMenuDetailsFragment.binding.bundleViewHolder.addView(inflate2);
                                    TextView textView2 = (TextView) inflate2.findViewById(R.id.addOnTV);
                                    CharSequence[] charSequenceArr = new CharSequence[2];
                                    // the add-on label is the add_bracket string formatted with
                                    // the name. It goes to applyTypeface with the extrabold font
                                    // and the R.string.add text, and is followed by two spaces, a
                                    // plus sign and the price in primaryTextMagenta
                                    String string = singleVenueMenuDetailsFragment.getString(R.string.add_bracket, optString2);
                                    Typeface typeface2 = ResourcesCompat.getFont(singleVenueMenuDetailsFragment.requireContext(), R.font.extrabold);
                                    String string2 = singleVenueMenuDetailsFragment.getString(R.string.add);
                                    charSequenceArr[0] = CommonUtilsKt.applyTypeface(string, typeface2, string2);
                                    charSequenceArr[1] = CommonUtilsKt.colorText("  +".concat(formatPrice2),
                                            ContextCompat.getColor(singleVenueMenuDetailsFragment.requireContext(), R.color.primaryTextMagenta));
                                    textView2.setText(TextUtils.concat(charSequenceArr));
                                    hasExtras = true;
                                }
                            }
                            // the "extras" header is only shown when at least one add-on exists
                            if (!hasExtras) {
                                CommonUtilsKt.setGone(textView);
                            }
                        } else {
                            // with no menuItems the bundle block is emptied and hidden, so nothing
                            // from an earlier render remains
                            singleVenueMenuDetailsFragment.binding.bundleViewHolder.removeAllViews();
                            LinearLayout bundleViewHolder = singleVenueMenuDetailsFragment.binding.bundleViewHolder;
                            CommonUtilsKt.setGone(bundleViewHolder);
                        }
                    }
                    MenuSectionsController menuLLManager = singleVenueMenuDetailsFragment.menuLLManager;
                    if (menuLLManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("menuLLManager");
                        throw null;
                    }
                    // runs for every successful call whatever the int. A null section list becomes
                    // an empty list, the fourth argument is true while the view model has not
                    // reached its end, and a TabListHandler wrapping the fragment is passed last
                    menuLLManager.addSections(list == null ? EmptyList.INSTANCE : list, singleVenueMenuDetailsFragment.scrollPending,
                            singleVenueMenuDetailsFragment.getViewModel().lastDisclaimer, !singleVenueMenuDetailsFragment.getViewModel().endReached,
                            new TabListHandler(singleVenueMenuDetailsFragment));
                }
            }
        }
        // always returns Unit; all results are side effects on the fragment's views
        return Unit.INSTANCE;
    }
}
