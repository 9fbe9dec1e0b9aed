/*
 * Handles the reply to adding or removing an outlet from one wishlist in the bottom sheet, given
 * the response JSON and an error message. It first clears that wishlist's loading flag, re-enables
 * the sheet when no item is still loading, and calls setLoading(false) on the row. It then either
 * toasts the error or applies the success: saving returned favourite outlets, broadcasting a
 * change, and updating the bound row's animation, count, cover image and wishlisted flag. When no
 * ItemViewHolder is found for the row, only the item's wishlisted flag is updated.
 */
package app.wishlist2;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;
import app.session.FavoriteOutletStore;
import app.ui.binding.ItemWishlistBinding;
import app.ui.binding.ProfileBinding;
import app.wishlist.OutletImage;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;

import java.util.Iterator;
import java.util.Objects;

import network.JsonUtils;

import org.json.JSONObject;

public final class WishlistToggleCallback extends ne.l_2 implements me.p_2 {
    public final WishlistBottomSheet this$0;
    /**
     * $wishlistId identifies the item in adapter.items; $isSelected is the wishlisted state to
     * apply on success.
     */
    public final String $wishlistId;
    public final boolean $isSelected;

    public WishlistToggleCallback(WishlistBottomSheet wishlistBottomSheet, String str, boolean z) {
        super(2);
        this.this$0 = wishlistBottomSheet;
        this.$wishlistId = str;
        this.$isSelected = z;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        String str = (String) obj2;
        WishlistBottomSheet wishlistBottomSheet = this.this$0;
        ProfileBinding binding = wishlistBottomSheet.binding;
        // position stays -1 unless the success path finds the item.
        int position = -1;
        String wishlistId = this.$wishlistId;
        // The loading cleanup runs for errors and successes alike, but only while binding and its
        // recycler view exist.
        if (binding != null) {
            RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
            if (recyclerView != null) {
                WishlistAdapter adapter = wishlistBottomSheet.adapter;
                Iterator<WishlistItem> iterator = adapter.items.iterator();
                // Positions are counted from 1: the first item in adapter.items gives 1, the third
                // gives 3; no match leaves -1.
                int loadingPosition = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        loadingPosition = -1;
                        break;
                    }
                    loadingPosition++;
                    WishlistItem item = iterator.next();
                    if (Objects.equals(item.id, wishlistId)) {
                        // Only the first matching item is cleared; a duplicate id keeps its
                        // loading flag, which keeps the sheet disabled below.
                        item.loading = false;
                        break;
                    }
                }
                WishlistAdapter adapter2 = wishlistBottomSheet.adapter;
                Iterator<WishlistItem> iterator2 = adapter2.items.iterator();
                // Re-enables the sheet once no item is loading any more.
                do {
                    // Reaching the end means no item is loading; an item still loading ends the
                    // loop through the while condition and leaves doneButton disabled.
                    if (!iterator2.hasNext()) {
                        ProfileBinding binding2 = wishlistBottomSheet.binding;
                        if (binding2 != null) {
                            binding2.doneButton.setEnabled(true);
                            BottomSheetBehavior bottomSheetBehavior = wishlistBottomSheet.bottomSheetBehavior;
                            if (bottomSheetBehavior != null) {
                                bottomSheetBehavior.d0 = true;
                            }
                        }
                        break;
                    }
                } while (!iterator2.next().loading);
                // A miss gives -1 and is skipped; F receives the 1-based count, and any result
                // that is not an ItemViewHolder, null included, is ignored.
                if (loadingPosition > 0) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.F(loadingPosition);
                    WishlistAdapter.ItemViewHolder wishlistViewHolder;
                    if (viewHolder instanceof WishlistAdapter.ItemViewHolder) {
                        wishlistViewHolder = (WishlistAdapter.ItemViewHolder) viewHolder;
                    } else {
                        wishlistViewHolder = null;
                    }
                    if (wishlistViewHolder != null) {
                        wishlistViewHolder.setLoading(false);
                    }
                }
            }
        }
        BaseActivity baseActivity = wishlistBottomSheet.activity;
        // An error message takes precedence over the JSON: the toast is shown and nothing beyond
        // the loading flags changes.
        if (str != null) {
            baseActivity.showToast(str);
        } else if (jSONObject != null) {
            JSONObject data = JsonUtils.getJSONObject("data", jSONObject);
            // Without a data object the method returns early, so no broadcast is sent and the row
            // is not updated.
            if (data == null) {
                return ae.m_2.a;
            }
            if (data.has("wishlistedOutlets")) {
                // The favourites store is created on first use from baseActivity and reused
                // afterwards through its static instance.
                if (FavoriteOutletStore.instance == null) {
                    FavoriteOutletStore.instance = new FavoriteOutletStore(baseActivity);
                }
                FavoriteOutletStore favoriteOutletStore = FavoriteOutletStore.instance;
                favoriteOutletStore.saveFavorites(JsonUtils.getJSONArray("wishlistedOutlets", data));
            }
            // The change broadcast carries only the wishlist id; a failure to send it is printed
            // and does not stop the row update.
            try {
                Intent intent = new Intent("com.pelridor.morecravings.favourite_change_filter");
                intent.putExtra("wishlist_id", wishlistId);
                baseActivity.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This OutletImage is used only if the wishlist had no outlets before this change.
            OutletImage outletImage = new OutletImage(data);
            ProfileBinding binding3 = wishlistBottomSheet.binding;
            if (binding3 != null) {
                RecyclerView recyclerView2 = (RecyclerView) binding3.recyclerView;
                if (recyclerView2 != null) {
                    WishlistAdapter adapter3 = wishlistBottomSheet.adapter;
                    Iterator<WishlistItem> iterator3 = adapter3.items.iterator();
                    // Same 1-based search as above; on a miss position keeps -1 and neither the
                    // row nor the item is updated.
                    int index = 0;
                    while (iterator3.hasNext()) {
                        index++;
                        if (Objects.equals(iterator3.next().id, wishlistId)) {
                            position = index;
                            break;
                        }
                    }
                    if (position > 0) {
                        RecyclerView.ViewHolder viewHolder2 = recyclerView2.F(position);
                        WishlistAdapter.ItemViewHolder holder;
                        if (viewHolder2 instanceof WishlistAdapter.ItemViewHolder) {
                            holder = (WishlistAdapter.ItemViewHolder) viewHolder2;
                        } else {
                            holder = null;
                        }
                        boolean isSelected = this.$isSelected;
                        if (holder != null) {
                            WishlistItem item = holder.item;
                            // The row is left as is when the item already matches $isSelected, so
                            // one state change is never applied to the count twice.
                            if (item != null && isSelected != item.wishlisted) {
                                ItemWishlistBinding itemBinding = holder.binding;
                                LottieAnimationView lottieView = (LottieAnimationView) itemBinding.lottieView;
                                // Selecting calls e() on the Lottie view; deselecting calls c()
                                // when A.i() holds and then resets progress to 0.
                                if (isSelected) {
                                    lottieView.e();
                                } else {
                                    if (lottieView.A.i()) {
                                        lottieView.c();
                                    }
                                    lottieView.setProgress(0.0F);
                                }
                                // Images are replaced before the count moves: 0 outlets and
                                // selected gives a count of 1 with the new outlet's image.
                                if (item.outletsCount == 0) {
                                    item.outletImages = p8.b_2.o(outletImage);
                                }
                                item.outletsCount = isSelected ? item.outletsCount + 1 : item.outletsCount - 1;
                                int count = item.outletsCount;
                                // Deselecting from 1 ends at 0, which sets the images to be.n_2.t.
                                if (count == 0) {
                                    item.outletImages = be.n_2.t;
                                }
                                item.wishlisted = isSelected;
                                // A count of exactly 1 uses count_venue; any other count,
                                // including 0, uses count_venues.
                                WishlistAdapter outer = wishlistBottomSheet.adapter;
                                ((TextView) itemBinding.countTV)
                                        .setText(count == 1
                                        ? outer.activity.getString(R.string.count_venue, Integer.valueOf(count))
                                        : outer.activity.getString(R.string.count_venues, Integer.valueOf(count)));
                                // The first image's thumbnail is requested at 288 by 288; with no
                                // images the icon bitmap is set to null.
                                boolean hasImages = !item.outletImages.isEmpty();
                                if (hasImages) {
                                    String url = item.outletImages.get(0).buildThumbnailUrl(288, 288);
                                    ShapeableImageView iconView = (ShapeableImageView) itemBinding.iconIV;
                                    CommonUtilsKt.loadImage(iconView, outer.activity, url, R.drawable.ic_square_placeholder, 56);
                                } else {
                                    ((ShapeableImageView) itemBinding.iconIV).setImageBitmap(null);
                                }
                                // The vibration happens only when the row actually changed state.
                                CommonUtilsKt.vibrate(outer.activity, 100L);
                            }
                        }
                        // With no ItemViewHolder for the row, the first item with this id just
                        // takes the new wishlisted flag, with no count or image update.
                        if (holder == null) {
                            WishlistAdapter adapter4 = wishlistBottomSheet.adapter;
                            Iterator<WishlistItem> iterator4 = adapter4.items.iterator();
                            WishlistItem match;
                            do {
                                if (!iterator4.hasNext()) {
                                    return ae.m_2.a;
                                }
                                match = iterator4.next();
                            } while (!Objects.equals(match.id, wishlistId));
                            match.wishlisted = isSelected;
                        }
                    }
                }
            }
        }
        return ae.m_2.a;
    }
}
