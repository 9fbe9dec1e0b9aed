/*
 * Acts as one click handler for many screens. The action code picks a branch, and each branch
 * casts host and payload to the types that branch expects before acting. The branches open the
 * terms screen, forward clicks to adapter callbacks, dismiss home banners and the shake card,
 * launch a venue list filtered by one cuisine, and close the create-wishlist dialog. A host or
 * payload of the wrong type for its code fails with ClassCastException only at click time. JSON
 * failures are rethrown unchecked.
 */
package app.silk;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.terms.TermsActivity;
import com.pelridor.morecravings.widgets.MCVEditText;

import app.profile.avatar.AvatarAdapter;
import app.ui.binding.ItemWishlistBinding;
import app.ui.binding.SearchBinding2;
import app.cards.CardBinding;
import app.common.CommonUtilsKt;
import cuisine.Cuisine;
import cuisine.CuisineGridAdapter;
import app.home2.HomeAdapter;
import app.home2.ItemClickHandler;
import app.menu.MenuGridAdapter;
import app.menus.MenuItemAdapter;
import network.JsonUtils;
import offers.OfferGridAdapter;
import app.session.AnalyticsTracker;
import app.session.NamedItem;
import app.session.SessionManager;
import app.wishlist.CreateWishlistDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SilkClickListener implements View.OnClickListener {

  /** Selects the click handler; the types of host and payload depend on it. */
  public final int action;
  /**
   * The role flips by branch: in some branches host is the adapter and payload its view holder, in
   * others the reverse.
   */
  public final Object host;
  public final Object payload;

  public SilkClickListener(
      Object host,
      int action,
      Object payload) {
    this.action = action;
    this.host = host;
    this.payload = payload;
  }

  @Override
  public void onClick(View v) {
    try {
      switch (this.action) {
        // Opens the terms screen with the localized title and the terms text from payload, then
        // logs T&C_Silk with the alert's originScreen.
        case 0:
          {
            SilkDetailsAlert silkDetailsAlert = (SilkDetailsAlert) this.host;
            String termsString = (String) this.payload;

            ne.k_2.f("this$0", silkDetailsAlert);
            ne.k_2.f("$terms", termsString);

            int defaultState = TermsActivity.DEFAULT_STATE;

            String silkTitle = silkDetailsAlert.activity.getString(R.string.terms_conditions);
            ne.k_2.e("getString(...)", silkTitle);

            TermsActivity.TermsLauncher.start(silkDetailsAlert.activity, silkTitle, termsString);

            AnalyticsTracker tracker = AnalyticsTracker.instance;
            if (tracker != null) {
              JSONObject jSONObject = new JSONObject();
              jSONObject.put("Outlet Name", silkDetailsAlert.originScreen);
              ae.m_2 unit = ae.m_2.a;
              tracker.track("T&C_Silk", jSONObject);
            }
          }
          break;
        // Passes the clicked NamedItem straight to the handler's stored item-click function.
        case 1:
          {
            ItemClickHandler itemClickListener = (ItemClickHandler) this.host;
            NamedItem item = (NamedItem) this.payload;

            ne.k_2.f("this$0", itemClickListener);
            ne.k_2.f("$item", item);
            itemClickListener.onItemClick.l(item);
          }
          break;
        case 2:
          {
            HomeAdapter homeAdapter = (HomeAdapter) this.host;
            HomeAdapter.BannerHolder tvGiftAmountMin = (HomeAdapter.BannerHolder) this.payload;

            int i = HomeAdapter.BannerHolder.defaultValue;
            ne.k_2.f("this$0", homeAdapter);
            ne.k_2.f("this$1", tvGiftAmountMin);
            JSONObject jsonBannerConfig = homeAdapter.bannerConfig;
            String bannerType = "";
            // Without a banner config the type stays empty and matches no case below, so only the
            // hiding steps run.
            if (jsonBannerConfig != null) bannerType = JsonUtils.getString("bannerType", "", jsonBannerConfig);

            // The hashCode switch narrows the choice, and equals confirms it. A different string
            // that shares a hash marks nothing.
            int hashCode = bannerType.hashCode();
            SessionManager cardManager = homeAdapter.cardManager;
            switch (hashCode) {
              case -512655535:
                if (bannerType.equals("verify-email-banner")) SessionManager.markLastPing(cardManager);
                break;
              case 309951115:
                if (bannerType.equals("add-mobile-banner"))
                  SessionManager.markLastFetch(cardManager);
                break;
              case 733212771:
                if (bannerType.equals("verify-mobile-banner"))
                  SessionManager.markLastCheck(cardManager);
                break;
              case 1413353513:
                if (bannerType.equals("add-email-banner")) SessionManager.markLastSync(cardManager);
                break;
            }

            // Both the banner content and its close icon are hidden, whatever the banner type.
            CardBinding tvGiftAmountMinVar = tvGiftAmountMin.binding;
            ConstraintLayout root = ((ItemWishlistBinding) tvGiftAmountMinVar.content).root;
            ne.k_2.e("getRoot(...)", root);
            CommonUtilsKt.setGone(root);

            AppCompatImageView appCompatImageView = (AppCompatImageView) tvGiftAmountMinVar.closeIcon;
            ne.k_2.e("mailVerifyCardCloseIV", appCompatImageView);
            CommonUtilsKt.setGone(appCompatImageView);
            homeAdapter.isLoaded = false;
            homeAdapter.e(0);
          }
          break;
        case 3:
          {
            // Hides the shake card and resets the session's home-screen shake state, then clears
            // isLoaded and calls e(0), as the banner branch does.
            HomeAdapter.ShakeCardHolder tvGiftAmountMinVar = (HomeAdapter.ShakeCardHolder) this.host;
            HomeAdapter cardManager = (HomeAdapter) this.payload;

            int i = HomeAdapter.ShakeCardHolder.defaultValue;
            ne.k_2.f("this$0", tvGiftAmountMinVar);
            ne.k_2.f("this$1", cardManager);
            View view = tvGiftAmountMinVar.shakeDeviceCard;
            ne.k_2.e("shakeDeviceCard", view);
            CommonUtilsKt.setGone(view);
            cardManager.cardManager.resetHomeScreenShake();
            cardManager.isLoaded = false;
            cardManager.e(0);
          }
          break;
        case 4:
          {
            CuisineGridAdapter.GridHolder tvGiftAmountMinVar = (CuisineGridAdapter.GridHolder) this.host;
            CuisineGridAdapter offerGridAdapter = (CuisineGridAdapter) this.payload;

            int num = CuisineGridAdapter.GridHolder.TAG_BASE;
            ne.k_2.f("this$0", tvGiftAmountMinVar);
            ne.k_2.f("this$1", offerGridAdapter);
            // The clicked view's tag is added as an offset; a missing or non-Integer tag counts as
            // 0.
            Object tag = v.getTag();
            int count = 0;
            Integer offset = tag instanceof Integer ? (Integer) tag : null;
            if (offset != null) {
              count = offset;
            }
            // Example: c() returns 2, columns is 3 and the tag is 1, so the index is 2*3+1 = 7.
            int index = (tvGiftAmountMinVar.c() * offerGridAdapter.columns) + count;
            ArrayList<Cuisine> items = offerGridAdapter.items;
            // An index at or past the list size does nothing: no event is logged and no screen
            // opens.
            if (index < items.size()) {
              Cuisine offer = items.get(index);
              ne.k_2.e("get(...)", offer);
              Cuisine offerItem = offer;
              AnalyticsTracker tracker = AnalyticsTracker.instance;
              if (tracker != null) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("Cuisine", offerItem.name);
                ae.m_2 unit = ae.m_2.a;
                tracker.track("Cuisine_Click", jSONObject);
              }
              int noTargetId = HomeScreenActivity.NO_TARGET_ID;
              Bundle bundle = new Bundle();
              JSONObject jSONObject = new JSONObject();
              JSONArray jSONArray = new JSONArray();
              // Builds filter_json as an object whose cuisine array holds just this cuisine's id,
              // and passes it to the venues list destination.
              jSONArray.put(offerItem.id);
              ae.m_2 unit = ae.m_2.a;
              jSONObject.put("cuisine", jSONArray);
              bundle.putString("filter_json", jSONObject.toString());
              HomeScreenActivity.Launcher.startWithTarget(
                  offerGridAdapter.context, R.id.venuesListFragment, bundle);
            }
          }
          break;
        case 5:
          {
            OfferGridAdapter.OfferGridHolder tvGiftAmountMinVar = (OfferGridAdapter.OfferGridHolder) this.host;
            OfferGridAdapter avatarIndex = (OfferGridAdapter) this.payload;

            int num = OfferGridAdapter.OfferGridHolder.ITEM_TYPE;
            ne.k_2.f("this$0", tvGiftAmountMinVar);
            ne.k_2.f("this$1", avatarIndex);
            // Uses the same index rule as the cuisine grid: c() times columns plus the Integer
            // tag, or plus 0 without one.
            Object tag = v.getTag();
            int count = 0;
            Integer offset = tag instanceof Integer ? (Integer) tag : null;
            if (offset != null) {
              count = offset;
            }
            int index = (tvGiftAmountMinVar.c() * avatarIndex.columns) + count;
            ArrayList<Object> items = avatarIndex.items;
            // The item is forwarded only when the index is in range and a click callback is set;
            // otherwise the tap is ignored.
            if (index < items.size() && avatarIndex.onItemClick != null) {
              Object offer = items.get(index);
              ne.k_2.e("get(...)", offer);
              Object parcelableOffer = offer;
              avatarIndex.onItemClick.l(parcelableOffer);
            }
          }
          break;
        case 6:
          {
            SearchBinding2 dialogWishlistBinding = (SearchBinding2) this.host;
            CreateWishlistDialog createWishlistDialog = (CreateWishlistDialog) this.payload;

            ne.k_2.f("$binding", dialogWishlistBinding);
            ne.k_2.f("this$0", createWishlistDialog);
            // The keyboard is hidden from the name field before the dialog is dismissed with a
            // null argument.
            MCVEditText mCVEditText = dialogWishlistBinding.inputField;
            ne.k_2.e("nameET", mCVEditText);
            CommonUtilsKt.hideKeyboard(mCVEditText);
            createWishlistDialog.dismiss(null);
          }
          break;
        case 7:
          {
            MenuGridAdapter menuGridAdapter = (MenuGridAdapter) this.host;
            MenuGridAdapter.MenuGridViewHolder tvGiftAmountMinVar = (MenuGridAdapter.MenuGridViewHolder) this.payload;

            int i = MenuGridAdapter.MenuGridViewHolder.viewType;
            ne.k_2.f("this$0", menuGridAdapter);
            ne.k_2.f("this$1", tvGiftAmountMinVar);
            // The item at c() is cast to MenuGridItem before the call; an item of any other type
            // throws ClassCastException.
            Object item = menuGridAdapter.items.get(tvGiftAmountMinVar.c());
            ne.k_2.e("get(...)", item);
            menuGridAdapter.onItemClick.invoke((app.menu.MenuGridItem) item);
          }
          break;
        case 8:
          {
            AvatarAdapter avatarAdapter = (AvatarAdapter) this.host;
            AvatarAdapter.AvatarViewHolder viewHolder = (AvatarAdapter.AvatarViewHolder) this.payload;

            int i = AvatarAdapter.AvatarViewHolder.VIEW_TYPE;
            ne.k_2.f("this$0", avatarAdapter);
            ne.k_2.f("this$1", viewHolder);
            // Without an onAvatarSelected callback the tap is ignored.
            if (avatarAdapter.onAvatarSelected != null) {
              avatarAdapter.onAvatarSelected.l(avatarAdapter.avatars.get(viewHolder.c()));
            }
          }
          break;
        // Every code not listed above, including negative ones, lands here; the c() value is
        // passed on only while it is below the item count.
        default : {
            MenuItemAdapter.ImageViewHolder itemViewHolder = (MenuItemAdapter.ImageViewHolder) this.host;
            MenuItemAdapter pwMenuItemsAdapter = (MenuItemAdapter) this.payload;

            int i = MenuItemAdapter.ImageViewHolder.VIEW_TYPE;
            ne.k_2.f("this$0", itemViewHolder);
            ne.k_2.f("this$1", pwMenuItemsAdapter);
            int c = itemViewHolder.c();
            if (c < pwMenuItemsAdapter.items.size()) {
              pwMenuItemsAdapter.onItemClick.invoke(c);
            }
          }
      }
    } catch (JSONException e) {
      // Rethrows any JSONException from building analytics or filter data without onClick
      // declaring it.
      throw sneakyThrow(e);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
