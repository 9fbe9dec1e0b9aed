/*
 * Routes a click to one of three behaviours chosen by the kind code given at construction, with
 * the three untyped slots holding that behaviour's inputs. Kind 0 dismisses a shake suggestion
 * card with an animation and then passes an experience id to a completion handler. Kind 1 switches
 * the offers screen to another promo tab, resets its paging state and reloads. Any other kind
 * opens offer details for an outlet's campaign. Each branch casts the slots to fixed types, so the
 * order and types of the constructor arguments must match the kind.
 */
package animation;

import api.ApiRequests;
import app.offers2.OfferCategory;
import app.offers2.OfferListAdapter;
import app.offers2.PromoViewModel;
import app.session.AnalyticsTracker;
import network.JsonUtils;
import kotlin.jvm.functions.Function1;
import ne.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.customviews.TabView;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.home.fragments.offers.OffersFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the outlet campaign branch.
     */
    public final int kind;
    /**
     * Slot contents depend on kind: first is a ShakeSuggestionController, a TabView or a
     * JSONObject; second is a Function1, an OffersFragment or an OutletOverviewFragment; third is
     * an id String, an OfferCategory or a campaign name String, for kind 0, 1 and any other kind
     * in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ShakeSuggestionController shakeSuggestionController = (ShakeSuggestionController) this.first;
                Function1 function1 = (Function1) this.second;
                String id = (String) this.third;
                Intrinsics.f("this$0", shakeSuggestionController);
                Intrinsics.f("$completionHandler", function1);
                Intrinsics.f("$id", id);
                // The handler is not called here; it is wrapped with the id in an
                // ExperienceFilterAction, which dismissAnimated runs when the closing animation
                // ends, just before the card view is removed.
                shakeSuggestionController.dismissAnimated(new ExperienceFilterAction(id, function1::invoke));
                break;
            case 1:
                TabView tabView = (TabView) this.first;
                OffersFragment offersFragment = (OffersFragment) this.second;
                OfferCategory item = (OfferCategory) this.third;
                boolean needsReload = OffersFragment.needsReload;
                Intrinsics.f("$tabView", tabView);
                Intrinsics.f("this$0", offersFragment);
                Intrinsics.f("$item", item);
                // Clicking the tab that is already selected, or any tab while the view model is
                // refreshing, does nothing, so no second load is started over a running refresh.
                if (!tabView.isSelected() && !offersFragment.getViewModel().isRefreshing) {
                    offersFragment.getViewModel().retryCount = 3;
                    PromoViewModel viewModel = offersFragment.getViewModel();
                    viewModel.getClass();
                    String str = item.slug;
                    Intrinsics.f("<set-?>", str);
                    // The slug must be stored before findPromoBySlug runs, because that lookup is
                    // called with this same field.
                    viewModel.selectedPromoSlug = str;
                    OfferCategory findPromoBySlug = offersFragment.getViewModel().findPromoBySlug(offersFragment.getViewModel().selectedPromoSlug);
                    // A known category has its sort index set to 0 and its cached items cleared,
                    // so paging for the new tab restarts from an empty list; an unknown slug skips
                    // this step.
                    if (findPromoBySlug != null) {
                        findPromoBySlug.sortIndex = 0;
                        findPromoBySlug.items.clear();
                    }
                    offersFragment.updateTabSelection();
                    // The paging flags are reset together with the category, so the new tab is
                    // treated as having more pages and no load in flight.
                    offersFragment.getViewModel().isLastPage = false;
                    offersFragment.getViewModel().isLoading.setValue(Boolean.FALSE);
                    OfferListAdapter offerListAdapter = offersFragment.rvAdapter;
                    // If the adapter was never assigned, this path throws instead of reloading.
                    if (offerListAdapter == null) {
                        Intrinsics.l("rvAdapter");
                        throw null;
                    }
                    // The old tab's list is dropped from the adapter before showLoading and
                    // fetchPage run.
                    offerListAdapter.dataList = be.n_2.t;
                    offerListAdapter.d();
                    offersFragment.showLoading();
                    offersFragment.fetchPage();
                    AnalyticsTracker analytics = AnalyticsTracker.instance;
                    // Analytics is optional: with no tracker instance the event is skipped, but
                    // the reload above has already started.
                    if (analytics != null) {
                        JSONObject jSONObject = new JSONObject();
                        try {
                            jSONObject.put("Offer Name", item.name);
                            jSONObject.put("Offer Code", item.specialCode);
                        } catch (JSONException e) {
                            // JSONObject.put declares a checked JSONException, which is rethrown
                            // unchecked through sneakyThrow.
                            throw sneakyThrow(e);
                        }
                        analytics.track("Special_Code_Tab", jSONObject);
                        break;
                    }
                }
                break;
            default:
                JSONObject jsonObject = (JSONObject) this.first;
                OutletOverviewFragment outletFragment = (OutletOverviewFragment) this.second;
                String campaignName = (String) this.third;
                int defaultFlag = OutletOverviewFragment.DEFAULT_FLAG;
                Intrinsics.f("$json", jsonObject);
                Intrinsics.f("this$0", outletFragment);
                Intrinsics.f("$campaignName", campaignName);
                // offerSlug is read with "" as the default and passed on as the campaign slug even
                // when empty.
                String offerSlug = JsonUtils.getString("offerSlug", "", jsonObject);
                int i = HomeScreenActivity.NO_TARGET_ID;
                Context context = outletFragment.requireContext();
                Bundle createBundle = ApiRequests.createBundle("campaign_slug", offerSlug);
                createBundle.putString("outlet_slug", outletFragment.getViewModel().selectedName);
                createBundle.putString("campaign_name", campaignName);
                // The bundle holds the campaign slug, the outlet's selectedName as outlet slug and
                // the campaign name before saveMarketState adds to it; the home screen is then
                // launched straight at the offer details destination.
                outletFragment.saveMarketState(createBundle);
                HomeScreenActivity.Launcher.startWithTarget(context, R.id.offerDetailsFragment, createBundle);
                break;
        }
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
