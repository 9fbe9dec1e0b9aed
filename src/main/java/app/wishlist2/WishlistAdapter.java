/*
 * Feeds a RecyclerView with a wishlist list: an add tile at position 0, one row per WishlistItem
 * in items and, while endReached is false, a trailing footer row built by CarouselHolderFactory.
 * getItemCount, getItemViewType and onBindViewHolder share the same position arithmetic, where
 * item index is position - 1. onCreateViewHolder turns each view type into a holder, and
 * onBindViewHolder fills item rows and calls onLoadMore when the last item row is bound.
 * ItemViewHolder shows an item's name, venue count, first outlet thumbnail and wishlisted state,
 * and swaps the heart for a spinner while the item's loading flag is set.
 */
package app.wishlist2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVProgressBar;

import java.util.List;

import animation.CarouselHolderFactory;
import app.callbacks.ClickDispatcher;
import app.common.CommonUtilsKt;
import app.ui.binding.ItemWishlistBinding;
import app.ui.widgets.BaseViewHolder;
import views.ViewFinder;
import binding.WishListAddHolderBinding;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WishlistAdapter extends RecyclerView.Adapter {
    /**
     * Set by the caller once no more pages exist; while true the footer row is dropped and binding
     * no longer calls onLoadMore.
     */
    public boolean endReached;
    public Function0<Unit> onAddClick;
    public final Function0<Unit> onLoadMore;
    public Function2<? super String, ? super Boolean, Unit> onWishlistChanged;
    public final LayoutInflater layoutInflater;
    public final Context activity;
    public List<WishlistItem> items;

    public WishlistAdapter(BaseActivity activity, Function0<Unit> onLoadMore) {
        super();
        this.activity = activity;
        this.onLoadMore = onLoadMore;
        // Starts as Kotlin's EmptyList, so until it is replaced the adapter shows just two rows,
        // the add tile and the footer.
        this.items = (List) EmptyList.INSTANCE;
        this.layoutInflater = LayoutInflater.from(activity);
    }

    // Position 0 is the add tile; a loading footer follows the items until the end is reached.
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Every branch works out to listSize + 1 for the add tile, plus 1 more for the footer
        // unless endReached; e.g. 3 items with more to load give 5 rows: add tile, three items,
        // footer.
        int listSize = this.items.size();
        if (listSize == 0) {
            return this.endReached ? 1 : 2;
        } else {
            return this.endReached ? (listSize + 1) : (listSize + 2);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // Positions 1 to size map to items and anything past them is the footer; with 3 items,
        // position 3 gives index 2 (type 1) while position 4 gives index 3, not below 3, so type
        // 2.
        return (position - 1) < this.items.size() ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every branch of onCreateViewHolder returns a BaseViewHolder.
        BaseViewHolder wishlistHolder = (BaseViewHolder) holder;
        // Position 0, the add tile, carries no data and is not bound.
        if (position > 0) {
            int index = position - 1;
            int listSize = this.items.size();
            if (index < listSize) {
                wishlistHolder.bind(this.items.get(index));
            } else {
                // The footer row only receives its adapter position.
                wishlistHolder.setPosition(position);
            }
            // The next page is requested when the last row is bound, and only until endReached
            // is set.
            if (!this.endReached && index == listSize - 1) {
                // With an empty list listSize - 1 is -1, so binding never requests a page; the
                // call also repeats each time the last item row is rebound before endReached is
                // set.
                this.onLoadMore.invoke();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemWishlistBinding bind;
        WishListAddHolderBinding addViewBinding;
        BaseViewHolder holder;
        LayoutInflater layoutInflater = this.layoutInflater;
        // Type 0 is the add tile.
        if (viewType == 0) {
            View inflate = layoutInflater.inflate(R.layout.layout_wishlist_listing_add_vh, parent, false);
            addViewBinding = WishListAddHolderBinding.bind(inflate);
            return new AddViewHolder(addViewBinding);
        }
        if (viewType == 1) {
            View inflate2 = layoutInflater.inflate(R.layout.layout_wishlist_listing_vh, parent, false);
            // missingId is moved forward before each lookup, so when one returns null the
            // exception below names exactly that child.
            int missingId = R.id.countTV;
            TextView countTV = (TextView) ViewFinder.findChildViewById(inflate2, R.id.countTV);
            if (countTV != null) {
                missingId = R.id.iconIV;
                ShapeableImageView iconIV = (ShapeableImageView) ViewFinder.findChildViewById(inflate2, R.id.iconIV);
                if (iconIV != null) {
                    missingId = R.id.nameTV;
                    TextView nameTV = (TextView) ViewFinder.findChildViewById(inflate2, R.id.nameTV);
                    if (nameTV != null) {
                        missingId = R.id.progressBar;
                        MCVProgressBar progressBar = (MCVProgressBar) ViewFinder.findChildViewById(inflate2,
                                R.id.progressBar);
                        if (progressBar != null) {
                            missingId = R.id.wishlistButton;
                            AppCompatImageView wishlistButton = (AppCompatImageView) ViewFinder
                                    .findChildViewById(inflate2, R.id.wishlistButton);
                            if (wishlistButton != null) {
                                missingId = R.id.wishlistButtonAnimeView;
                                LottieAnimationView wishlistButtonAnimeView = (LottieAnimationView) ViewFinder
                                        .findChildViewById(inflate2, R.id.wishlistButtonAnimeView);
                                if (wishlistButtonAnimeView != null) {
                                    bind = new ItemWishlistBinding((ConstraintLayout) inflate2, countTV, iconIV,
                                            nameTV, progressBar, wishlistButton, wishlistButtonAnimeView, 2);
                                    return new ItemViewHolder(bind);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child is absent from the inflated row layout.
            String resourceName = inflate2.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int i = CarouselHolderFactory.viewType;
        // Every other view type, including 2, gets the footer holder from CarouselHolderFactory.
        holder = CarouselHolderFactory.ViewHolderCreator.create(layoutInflater, parent);
        return holder;
    }

    public final class AddViewHolder extends BaseViewHolder {
        public static final int VIEW_TYPE = 0;

        /**
         * The whole tile is the click target, and its taps go to a ClickDispatcher that receives
         * this adapter.
         */
        public AddViewHolder(WishListAddHolderBinding binding) {
            super((ConstraintLayout) binding.rootView);
            ((ConstraintLayout) binding.rootView).setOnClickListener(new ClickDispatcher(23, WishlistAdapter.this));
        }
    }

    public final class ItemViewHolder extends BaseViewHolder {
        public static final int VIEW_TYPE = 0;
        /**
         * Replaced on each bind that gets a WishlistItem.
         */
        public WishlistItem item;
        public final ItemWishlistBinding binding;

        public ItemViewHolder(ItemWishlistBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            // The progress bar's inner image gets the loader drawable and, only when its layout
            // params are ConstraintLayout params, an 18 dp square size; other params keep the size
            // set by the layout.
            AppCompatImageView imageView = ((MCVProgressBar) binding.progressBar).progressView;
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ic_primary_loader);
            }
            ViewGroup.MarginLayoutParams params = null;
            ViewGroup.LayoutParams layoutParams;
            if (imageView != null) {
                layoutParams = imageView.getLayoutParams();
            } else {
                layoutParams = null;
            }
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params = (ConstraintLayout.LayoutParams) layoutParams;
            }
            if (params != null) {
                params.width = CommonUtilsKt.dpToPx(18);
                params.height = CommonUtilsKt.dpToPx(18);
                if (imageView != null) {
                    imageView.setLayoutParams(params);
                }
            }
            ((AppCompatImageView) binding.wishlistButton)
                    .setOnClickListener(new app.silk.ClickDispatcher(this, 7, WishlistAdapter.this));
        }

        @Override // app.ui.widgets.BaseViewHolder
        public final void bind(Object item) {
            WishlistItem wishlistItem;
            // Anything that is not a WishlistItem returns early, leaving the row showing whatever
            // it held before.
            if (item instanceof WishlistItem) {
                wishlistItem = (WishlistItem) item;
            } else {
                wishlistItem = null;
            }
            if (wishlistItem == null) {
                return;
            }
            this.item = wishlistItem;
            // Exactly 1 uses the singular string; 0 and every other count use the plural one.
            int venueCount = wishlistItem.outletsCount;
            WishlistAdapter adapter = WishlistAdapter.this;
            ItemWishlistBinding itemWishlistBinding = this.binding;
            ((TextView) itemWishlistBinding.countTV)
                    .setText(venueCount == 1
                            ? adapter.activity.getString(R.string.count_venue, Integer.valueOf(venueCount))
                            : adapter.activity.getString(R.string.count_venues, Integer.valueOf(venueCount)));
            ((TextView) itemWishlistBinding.nameTV).setText(wishlistItem.name);
            // Only the first outlet image is shown, requested as a 288 by 288 thumbnail and passed
            // to loadImage together with the ic_square_placeholder drawable.
            boolean hasImages = !wishlistItem.outletImages.isEmpty();
            Object iconIV = itemWishlistBinding.iconIV;
            // With no images the bitmap is cleared, so a recycled row does not keep the previous
            // item's picture.
            if (hasImages) {
                String thumbnailUrl = wishlistItem.outletImages.get(0).buildThumbnailUrl(288, 288);
                ShapeableImageView imageView = (ShapeableImageView) iconIV;
                CommonUtilsKt.loadImage(imageView, adapter.activity, thumbnailUrl, R.drawable.ic_square_placeholder, 56);
            } else {
                ((ShapeableImageView) iconIV).setImageBitmap(null);
            }
            // Stop any running heart animation before showing the stored state.
            LottieAnimationView animeView = (LottieAnimationView) itemWishlistBinding.wishlistButtonAnimeView;
            if (animeView.A.i()) {
                animeView.E = false;
                animeView.A.j();
            }
            animeView.c();
            // Lottie progress 1 is the last frame and 0 the first, so the heart jumps straight to
            // the stored wishlisted state without playing.
            animeView.setProgress(wishlistItem.wishlisted ? 1.0F : 0.0F);
            // Called last so a row recycled from a loading item gets the button and spinner state
            // of this item.
            setLoading(wishlistItem.loading);
        }

        public final void setLoading(boolean v) {
            ItemWishlistBinding binding = this.binding;
            // While loading, the button is disabled so it cannot be tapped again, and the heart
            // animation is hidden as the progress bar runs.
            if (v) {
                ((AppCompatImageView) binding.wishlistButton).setEnabled(false);
                ((MCVProgressBar) binding.progressBar).startAnimation();
                LottieAnimationView animeView = (LottieAnimationView) binding.wishlistButtonAnimeView;
                CommonUtilsKt.setInvisible(animeView);
            } else {
                ((AppCompatImageView) binding.wishlistButton).setEnabled(true);
                ((MCVProgressBar) binding.progressBar).stopAnimation();
                // The not-loading branch reverses each step: button enabled, progress stopped,
                // heart shown again.
                LottieAnimationView animeView = (LottieAnimationView) binding.wishlistButtonAnimeView;
                CommonUtilsKt.setVisible(animeView);
            }
        }
    }
}
