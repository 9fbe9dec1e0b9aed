/*
 * Feeds a paged list of WishList rows to a RecyclerView. Each list entry gets a CategoryViewHolder
 * that shows the name, an outlet count and up to three outlet images. While allLoaded is false,
 * one extra holder from CarouselHolderFactory follows the entries. Binding the last entry calls
 * the onLoadMore function supplied by the caller; items and allLoaded are public fields set from
 * outside. Row clicks go through ClickDispatcher2, and onItemClick is held here for it.
 */
package app.wishlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import animation.CarouselHolderFactory;
import app.common.CommonUtilsKt;
import app.ui.ClickDispatcher2;
import app.ui.binding.CategoryItemBinding;
import app.ui.widgets.ItemViewHolder;
import com.pelridor.morecravings.R;

import java.util.List;

public final class WishListAdapter extends RecyclerView.e_2 {

    public final Context context;
    /**
     * When true, no footer row is added and binding the last row no longer calls onLoadMore.
     */
    public boolean allLoaded;
    public final me.a_2<ae.m_2> onLoadMore;
    public me.l_2<? super WishList, ae.m_2> onItemClick;
    public List<WishList> items;
    public final LayoutInflater inflater;

    public WishListAdapter(final Context context, final me.a_2<ae.m_2> onLoadMore) {
        this.context = context;
        this.onLoadMore = onLoadMore;
        this.items = be.n_2.t;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int a() {
        // Example: 10 items give 11 rows while allLoaded is false and 10 once it is set; an empty
        // list gives 0, with no footer either.
        final int size = this.items.size();
        if (size == 0) {
            return 0;
        }
        if (this.allLoaded) {
            return size;
        }
        // One extra row for the loading footer
        return size + 1;
    }

    @Override
    public final int c(int n) {
        // Type 0 is a list entry, the same value as CategoryViewHolder.categoryViewType. Type 1 is
        // any position at or past items.size(), which a() allows only for the footer.
        if (n < this.items.size()) {
            n = 0;
        }
        else {
            n = 1;
        }
        return n;
    }

    @Override
    public final void f(final RecyclerView.b0_2 holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final int size = this.items.size();
        // Positions past the list reach only the footer holder, which is given its position rather
        // than an item.
        if (position < size) {
            itemViewHolder.bind(this.items.get(position));
        }
        else {
            itemViewHolder.setPosition(position);
        }
        // Binding the last list item asks for the next page
        if (!this.allLoaded && position == size - 1) {
            // This runs on every bind of that position, including a rebind when the row scrolls
            // back into view, so onLoadMore is called each time until allLoaded is set.
            this.onLoadMore.d();
        }
    }

    @Override
    public final RecyclerView.b0_2 g(final RecyclerView recyclerView, int n) {
        ne.k_2.f("parent", recyclerView);
        // Type 0 inflates layout_wishlist_category_vh without attaching it and collects its child
        // views into a CategoryItemBinding; every other type comes from CarouselHolderFactory.
        if (n == 0) {
            final View inflate = this.inflater.inflate(R.layout.layout_wishlist_category_vh, recyclerView, false);
            // n is set to each id just before its lookup, so when a lookup yields null the
            // exception below names the missing id. contentCV is only checked, not stored.
            n = R.id.contentCV;
            if (((CardView) k6.a_2.l(inflate, n)) != null) {
                n = R.id.guidelineV;
                final Guideline guideline = (Guideline) k6.a_2.l(inflate, n);
                if (guideline != null) {
                    n = R.id.outletIV1;
                    final ImageView imageView = (ImageView) k6.a_2.l(inflate, n);
                    if (imageView != null) {
                        n = R.id.outletIV2;
                        final ImageView imageView2 = (ImageView) k6.a_2.l(inflate, n);
                        if (imageView2 != null) {
                            n = R.id.outletIV3;
                            final ImageView imageView3 = (ImageView) k6.a_2.l(inflate, n);
                            if (imageView3 != null) {
                                n = R.id.titleTV;
                                final TextView textView = (TextView) k6.a_2.l(inflate, n);
                                if (textView != null) {
                                    n = R.id.venuesTV;
                                    final TextView textView2 = (TextView) k6.a_2.l(inflate, n);
                                    if (textView2 != null) {
                                        return new CategoryViewHolder(new CategoryItemBinding((ConstraintLayout) inflate, guideline, imageView, imageView2, imageView3, textView, textView2));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n)));
        }
        int flags = CarouselHolderFactory.flags;
        final LayoutInflater inflater = this.inflater;
        ne.k_2.e("layoutInflater", inflater);
        return CarouselHolderFactory.ViewHolderCreator.create(inflater, recyclerView);
    }

    public final class CategoryViewHolder extends ItemViewHolder {

        /**
         * Kept at 0 to match the type c() returns for list entries.
         */
        public static final int categoryViewType;
        public final CategoryItemBinding binding;

        static {
            categoryViewType = 0;
        }

        public CategoryViewHolder(final CategoryItemBinding binding) {
            super(binding.root);
            final View root = binding.root;
            ne.k_2.e("getRoot(...)", root);
            this.binding = binding;
            // The listener gets this holder, the value 8 and the enclosing adapter; clicks are
            // handled in ClickDispatcher2.
            root.setOnClickListener(new ClickDispatcher2(this, 8, WishListAdapter.this));
        }

        @Override
        public final void bind(final Object o) {
            // Anything that is not a WishList leaves the row unchanged, still showing whatever a
            // previous bind set.
            ne.k_2.f("item", o);
            WishList list;
            if (o instanceof WishList) {
                list = (WishList) o;
            } else {
                list = null;
            }
            if (list == null) {
                return;
            }
            final Context context = WishListAdapter.this.context;
            final int outletsCount = list.outletsCount;
            // The singular string is used only for exactly 1; 0 and larger counts use
            // count_venues.
            if (outletsCount == 1) {
                this.binding.venuesTV.setText(context.getString(R.string.count_venue, Integer.valueOf(outletsCount)));
            }
            else {
                this.binding.venuesTV.setText(context.getString(R.string.count_venues, Integer.valueOf(outletsCount)));
            }
            this.binding.titleTV.setText(list.name);
            final int size = list.outlets.size();
            // Up to three outlet images are shown side by side
            if (size != 0) {
                // The layout splits at guidelineV. With 1 image, outletIV2 and outletIV3 are
                // hidden and the guideline moves to 1.0, so outletIV1 takes the full width. With
                // 2, only outletIV3 is hidden. With 3 or more, all three show at 0.7 and only the
                // first three images load.
                if (size != 1) {
                    final ImageView outletIV2 = this.binding.outletIV2;
                    ne.k_2.e("outletIV2", outletIV2);
                    CommonUtilsKt.setVisible(outletIV2);
                    final ImageView outletIV3 = this.binding.outletIV3;
                    ne.k_2.e("outletIV3", outletIV3);
                    if (size != 2) {
                        CommonUtilsKt.setVisible(outletIV3);
                        this.binding.guidelineV.setGuidelinePercent(0.7f);
                        final ImageView imageView = this.binding.outletIV1;
                        ne.k_2.e("outletIV1", imageView);
                        CommonUtilsKt.loadImage(imageView, context, list.getOutletImageUrl(0), 0, 60);
                        ne.k_2.e("outletIV2", outletIV2);
                        final String outletImageUrl = list.getOutletImageUrl(1);
                        CommonUtilsKt.loadImage(outletIV2, context, outletImageUrl, 0, 60);
                        ne.k_2.e("outletIV3", outletIV3);
                        CommonUtilsKt.loadImage(outletIV3, context, list.getOutletImageUrl(2), 0, 60);
                    }
                    else {
                        CommonUtilsKt.setGone(outletIV3);
                        this.binding.guidelineV.setGuidelinePercent(0.7f);
                        // Holders are reused across rows, so clearing before loading stops a row
                        // from showing another list's pictures in views this bind leaves empty or
                        // has not loaded yet.
                        this.binding.outletIV1.setImageBitmap(null);
                        this.binding.outletIV3.setImageBitmap(null);
                        final ImageView imageView3 = this.binding.outletIV1;
                        ne.k_2.e("outletIV1", imageView3);
                        CommonUtilsKt.loadImage(imageView3, context, list.getOutletImageUrl(0), 0, 60);
                        ne.k_2.e("outletIV2", outletIV2);
                        final String outletImageUrl2 = list.getOutletImageUrl(1);
                        CommonUtilsKt.loadImage(outletIV2, context, outletImageUrl2, 0, 60);
                    }
                }
                else {
                    final ImageView outletIV4 = this.binding.outletIV2;
                    ne.k_2.e("outletIV2", outletIV4);
                    CommonUtilsKt.setGone(outletIV4);
                    final ImageView outletIV5 = this.binding.outletIV3;
                    ne.k_2.e("outletIV3", outletIV5);
                    CommonUtilsKt.setGone(outletIV5);
                    this.binding.guidelineV.setGuidelinePercent(1.0f);
                    this.binding.outletIV1.setImageBitmap(null);
                    this.binding.outletIV2.setImageBitmap(null);
                    this.binding.outletIV3.setImageBitmap(null);
                    final ImageView imageView5 = this.binding.outletIV1;
                    ne.k_2.e("outletIV1", imageView5);
                    CommonUtilsKt.loadImage(imageView5, context, list.getOutletImageUrl(0), 0, 60);
                }
            }
            else {
                // With no images, the second and third views stay visible and all three are
                // cleared, keeping the three-pane 0.7 layout empty rather than collapsing it.
                final ImageView outletIV6 = this.binding.outletIV2;
                ne.k_2.e("outletIV2", outletIV6);
                CommonUtilsKt.setVisible(outletIV6);
                final ImageView outletIV7 = this.binding.outletIV3;
                ne.k_2.e("outletIV3", outletIV7);
                CommonUtilsKt.setVisible(outletIV7);
                this.binding.guidelineV.setGuidelinePercent(0.7f);
                this.binding.outletIV1.setImageBitmap(null);
                this.binding.outletIV2.setImageBitmap(null);
                this.binding.outletIV3.setImageBitmap(null);
            }
        }
    }
}
