/*
 * Routes clicks from many screens through one View.OnClickListener: actionType picks a branch in
 * onClick, and argument and receiver carry the two objects that branch casts and uses. Most list
 * branches take a value from holder.c(), check it against the adapter's list, and pass the item
 * found to the adapter's click callback if one is set. Other branches log analytics, open a link,
 * reset search filters, confirm a country choice or close a dialog. Which of argument and receiver
 * holds the adapter and which holds the holder differs from case to case, so the constructor call
 * and the case must agree.
 */
package app.ui;

import ae.m_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import animation.ShakeSuggestionController;
import animation.VoucherDetailsNavigation;

import app.common.CommonUtilsKt;
import app.country.picker.CountryItem;
import app.country.picker.CountryListAdapter;
import app.country.picker.CountryPickerDialog;
import app.home2.HomeAdapter;
import app.menus.VenueGridAdapter;
import app.offers.OutletAdapter;
import app.offers2.OfferListAdapter;
import app.outlet.offers.VoucherListAdapter;
import app.search.handlers.SearchResultsAdapter;
import app.search.handlers.SearchResultsAdapter2;
import app.silk.SilkDetailsAlert;
import app.ui.widgets.CustomAlertDialog;
import app.wishlist.WishList;
import app.wishlist.WishListAdapter;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;
import com.pelridor.morecravings.widgets.MCVSearchET;

import app.session.AnalyticsTracker;
import app.session.NamedItem;

import java.util.ArrayList;

import me.l_2;
import me.p_2;

import ne.k_2;

import offers.Offer;
import offers.OfferRowAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import outlet.Outlet;
import outlet.OutletGroup;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. The values 0 to 14 each have a case, and any other value,
     * including a negative one, runs the default branch for CustomAlertDialog.
     */
    public final int actionType;
    /**
     * Its runtime type must match the cast made by the case for actionType, or onClick throws
     * ClassCastException.
     */
    public final Object receiver;
    public final Object argument;

    /**
     * Shortcut for the country picker's confirm action. It fixes actionType at 11, the case that
     * reads receiver as the dialog and argument as the completion handler.
     */
    public ClickDispatcher2(CountryPickerDialog countryPickerDialog, l_2 function1) {
        this.actionType = 11;
        this.receiver = countryPickerDialog;
        this.argument = function1;
    }

    /**
     * The parameters are stored in a different order from their names: the first becomes argument
     * and the third becomes receiver. For example, new ClickDispatcher2(adapter, 7, holder) gives
     * case 7 its OfferListAdapter in argument and the view holder in receiver.
     */
    public ClickDispatcher2(Object obj, int i, Object obj2) {
        this.actionType = i;
        this.argument = obj;
        this.receiver = obj2;
    }

    @Override
    public final void onClick(View v) {
        switch (this.actionType) {
            case 0: {
                l_2 selectionHandler = (l_2) this.argument;
                NamedItem item = (NamedItem) this.receiver;
                k_2.f("$selectionHandler", selectionHandler);
                k_2.f("$item", item);
                // Analytics is optional. When AnalyticsTracker.instance is null the event is
                // skipped, but the selection handler below still runs.
                AnalyticsTracker analytics = AnalyticsTracker.instance;
                if (analytics != null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("Filter Selected", item.itemTitle);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    m_2 unit = m_2.a;
                    analytics.track("Filter_outletpage_click", jSONObject);
                }
                // The handler is given the item's itemId, not the NamedItem itself.
                selectionHandler.l(item.itemId);
                return;
            }
            case 1: {
                ShakeSuggestionController controller = (ShakeSuggestionController) this.argument;
                JSONObject dataJSON = (JSONObject) this.receiver;
                k_2.f("this$0", controller);
                k_2.f("$dataJSON", dataJSON);
                // The controller is dismissed with a VoucherDetailsNavigation built from the same
                // controller and the clicked JSON.
                controller.dismissAnimated(new VoucherDetailsNavigation(controller, dataJSON));
                return;
            }
            case 2: {
                SilkDetailsAlert alert = (SilkDetailsAlert) this.argument;
                String ctaActionLink = (String) this.receiver;
                k_2.f("this$0", alert);
                k_2.f("$ctaActionLink", ctaActionLink);
                Context context = alert.activity;
                // Any exception from starting the VIEW intent, such as no app able to handle the
                // link, is caught. The stack trace is printed and a short "Action Failed!" toast
                // is shown instead of the click crashing.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ctaActionLink)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Action Failed!", 0).show();
                }
                // The event is sent whether or not the link opened, and it reports the alert's
                // originScreen under "Outlet Name".
                AnalyticsTracker analytics = AnalyticsTracker.instance;
                if (analytics != null) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("Outlet Name", alert.originScreen);
                    } catch (JSONException e) {
                        throw sneakyThrow(e);
                    }
                    m_2 unit = m_2.a;
                    analytics.track("Open_MB_app_silk", jSONObject);
                }
                return;
            }
            case 3: {
                HomeAdapter.LoyaltyCardHolder holder = (HomeAdapter.LoyaltyCardHolder) this.argument;
                HomeAdapter adapter = (HomeAdapter) this.receiver;
                k_2.f("this$0", holder);
                k_2.f("this$1", adapter);
                View bonvoyEnrollmentCard = holder.enrollmentCard;
                k_2.e("bonvoyEnrollmentCard", bonvoyEnrollmentCard);
                // Closing the enrollment card hides its view at once, then clears the flag in the
                // adapter's cardManager and on the adapter itself before adapter.e(0) is called.
                CommonUtilsKt.setGone(bonvoyEnrollmentCard);
                adapter.cardManager.setShowBonvoyCard(false);
                adapter.showBonvoyEnrollment = false;
                adapter.e(0);
                return;
            }
            case 4: {
                RecyclerView.ViewHolder holder = (HomeAdapter.OutletCarouselHolder) this.argument;
                HomeAdapter adapter = (HomeAdapter) this.receiver;
                k_2.f("this$0", holder);
                k_2.f("this$1", adapter);
                // The holder value is shifted down by one before indexing items. For example, 3
                // gives index 2, while 0 gives -1, which the range check below rejects.
                int position = holder.c() - 1;
                k_2.f("msg", "Reached ... " + position);
                ArrayList<Object> items = adapter.items;
                if (position < items.size() && position >= 0) {
                    Object item = items.get(position);
                    // Items that are not OutletGroup instances are ignored, and so is a group when
                    // onCategorySelected is unset. The callback receives the group's data field,
                    // not the group.
                    OutletGroup group = item instanceof OutletGroup ? (OutletGroup) item : null;
                    if (group != null) {
                        l_2 groupClickHandler = adapter.onCategorySelected;
                        if (groupClickHandler != null) {
                            groupClickHandler.l(group.data);
                        }
                    }
                }
                return;
            }
            case 5: {
                RecyclerView.ViewHolder holder = (OfferRowAdapter.OfferRowHolder) this.argument;
                OfferRowAdapter adapter = (OfferRowAdapter) this.receiver;
                k_2.f("this$0", holder);
                k_2.f("this$1", adapter);
                // Each row holds three offers; this picks the third one.
                int index = holder.c() * 3 + 2;
                // Worked example: a holder value of 2 gives index 2*3+2 = 8, so onItemClick is
                // reached only when offers holds at least nine entries.
                ArrayList<Offer> offers = adapter.offers;
                if (index < offers.size()) {
                    kotlin.jvm.functions.Function1 clickHandler = adapter.onItemClick;
                    if (clickHandler != null) {
                        Object offer = offers.get(index);
                        k_2.e("get(...)", offer);
                        clickHandler.invoke(offer);
                    }
                }
                return;
            }
            case 6: {
                RecyclerView.ViewHolder holder = (OutletAdapter.OutletViewHolder) this.argument;
                OutletAdapter adapter = (OutletAdapter) this.receiver;
                k_2.f("this$0", holder);
                k_2.f("this$1", adapter);
                int position = holder.c();
                ArrayList<app.offers.Outlet> outlets = adapter.outlets;
                // Both bounds are checked, so an out-of-range holder value makes the click do
                // nothing. The outlet is read only when onItemClick is set.
                if (position < outlets.size() && position >= 0) {
                    kotlin.jvm.functions.Function1 outletClickHandler = adapter.onItemClick;
                    if (outletClickHandler != null) {
                        Object outlet = outlets.get(position);
                        k_2.e("get(...)", outlet);
                        outletClickHandler.invoke(outlet);
                    }
                }
                return;
            }
            case 7: {
                OfferListAdapter adapter = (OfferListAdapter) this.argument;
                RecyclerView.ViewHolder holder = (OfferListAdapter.VenueOfferViewHolder) this.receiver;
                k_2.f("this$0", adapter);
                k_2.f("this$1", holder);
                Object item = adapter.dataList.get(holder.c());
                adapter.onItemClicked.invoke(item);
                return;
            }
            case 8: {
                RecyclerView.ViewHolder holder = (WishListAdapter.CategoryViewHolder) this.argument;
                WishListAdapter adapter = (WishListAdapter) this.receiver;
                k_2.f("this$0", holder);
                k_2.f("this$1", adapter);
                int position = holder.c();
                // Only the upper bound is tested here. When onItemClick is unset, the WishList
                // that was looked up is not used.
                if (position < adapter.items.size()) {
                    WishList wishList = adapter.items.get(position);
                    l_2 selectionHandler = adapter.onItemClick;
                    if (selectionHandler != null) {
                        selectionHandler.l(wishList);
                    }
                }
                return;
            }
            case 9: {
                RecyclerView.ViewHolder holder = (VoucherListAdapter.VoucherRowHolder) this.argument;
                VoucherListAdapter adapter = (VoucherListAdapter) this.receiver;
                k_2.f("this$0", holder);
                k_2.f("this$1", adapter);
                // Each row holds three vouchers; this picks the third one.
                int index = holder.c() * 3 + 2;
                // As in the offer rows, a holder value of 0 gives index 2, so a click on the first
                // row needs at least three items before clickHandler runs.
                ArrayList<Object> items = adapter.items;
                if (index < items.size()) {
                    kotlin.jvm.functions.Function1<Object, kotlin.Unit> clickHandler = adapter.clickHandler;
                    if (clickHandler != null) {
                        Object item = items.get(index);
                        k_2.e("get(...)", item);
                        clickHandler.invoke(item);
                    }
                }
                return;
            }
            case 10: {
                RecyclerView.ViewHolder holder = (CountryListAdapter.CountryViewHolder) this.argument;
                CountryListAdapter adapter = (CountryListAdapter) this.receiver;
                k_2.f("this$0", holder);
                k_2.f("this$1", adapter);
                int position = holder.c();
                ArrayList<CountryItem> countries = adapter.filteredCountries;
                // On a valid position, the adapter's query is replaced with the chosen country's
                // isoCode before onItemSelected runs, and adapter.d() is called after it.
                if (countries.size() > position && position >= 0) {
                    adapter.query = countries.get(position).isoCode;
                    Object country = countries.get(holder.c());
                    k_2.e("get(...)", country);
                    adapter.onItemSelected.invoke((CountryItem) country);
                    adapter.d();
                }
                return;
            }
            case 11: {
                CountryPickerDialog dialog = (CountryPickerDialog) this.receiver;
                l_2 completionHandler = (l_2) this.argument;
                k_2.f("this$0", dialog);
                k_2.f("$completionHandler", completionHandler);
                // The click is ignored until a country has been chosen. Otherwise the keyboard is
                // hidden first if the search field exists, then the completion handler receives
                // the country, and dialog.animateIn() is called last.
                if (dialog.selectedCountry != null) {
                    MCVSearchET searchET = dialog.searchField;
                    if (searchET != null) {
                        CommonUtilsKt.hideKeyboard(searchET);
                    }
                    CountryItem selectedCountry = dialog.selectedCountry;
                    k_2.c(selectedCountry);
                    completionHandler.l(selectedCountry);
                    dialog.animateIn();
                }
                return;
            }
            case 12: {
                SearchResultsAdapter adapter = (SearchResultsAdapter) this.argument;
                RecyclerView.ViewHolder holder = (SearchResultsAdapter.SearchResultViewHolder) this.receiver;
                k_2.f("this$0", adapter);
                k_2.f("this$1", holder);
                Object result = adapter.items.get(holder.c());
                k_2.e("get(...)", result);
                // The result is cast to Outlet, so the adapter's items must hold Outlet objects
                // here. The click is tracked with the source "Map" before any navigation.
                Outlet outlet = (Outlet) result;
                AnalyticsTracker analytics = AnalyticsTracker.instance;
                if (analytics != null) {
                    analytics.trackOutletClick(outlet.name, "Map");
                }
                Context context = adapter.context;
                // Venue details open only when the adapter's context is a BaseActivity. With any
                // other context, navigation is skipped, but the analytics call above has already
                // run.
                BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
                if (baseActivity != null) {
                    VenueDetailsActivity.VenueDetailsLauncher.startFromOutlet(baseActivity, outlet);
                }
                return;
            }
            case 13: {
                SearchResultsAdapter2 adapter = (SearchResultsAdapter2) this.argument;
                SearchResultsAdapter2.CampaignHeaderViewHolder holder = (SearchResultsAdapter2.CampaignHeaderViewHolder) this.receiver;
                k_2.f("this$0", adapter);
                k_2.f("this$1", holder);
                // This acts only when the tapped view is not already selected, so a repeat tap
                // does nothing. It resets the tag to "all" and the module to "", refreshes the
                // holder, then calls onSearchChanged with an empty string and true.
                if (!v.isSelected()) {
                    adapter.setSelectedTag("all");
                    adapter.setSelectedModule("");
                    holder.refreshSelection();
                    p_2 filterChangeHandler = adapter.onSearchChanged;
                    if (filterChangeHandler != null) {
                        filterChangeHandler.i("", Boolean.TRUE);
                    }
                }
                return;
            }
            case 14: {
                RecyclerView.ViewHolder holder = (VenueGridAdapter.VoucherViewHolder) this.argument;
                VenueGridAdapter adapter = (VenueGridAdapter) this.receiver;
                k_2.f("this$0", holder);
                k_2.f("this$1", adapter);
                int position = holder.c();
                // Indexes visibleItems, so the holder value is checked against that list's size.
                ArrayList<Object> items = adapter.visibleItems;
                if (position < items.size()) {
                    l_2<Object, m_2> clickHandler = adapter.onItemClick;
                    if (clickHandler != null) {
                        Object item = items.get(position);
                        k_2.e("get(...)", item);
                        clickHandler.l(item);
                    }
                }
                return;
            }
            default: {
                // Reached for every actionType without its own case. The handler runs first, and
                // then the dialog's dialog field is dismissed if it is present.
                me.a_2 handler = (me.a_2) this.argument;
                CustomAlertDialog customAlertDialog = (CustomAlertDialog) this.receiver;
                k_2.f("$handler", handler);
                k_2.f("this$0", customAlertDialog);
                handler.d();
                g.p_2 dialog = customAlertDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original exception object is
        // thrown unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e); no value is ever returned.
        throw (T) thrown;
    }
}
