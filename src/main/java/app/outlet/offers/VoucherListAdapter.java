/*
 * A RecyclerView adapter that shows a flat item list three to a row. Each row holder reads items
 * 3*position to 3*position+2 and fills one slot per item: a VoucherItemView for a
 * ClaimableVoucher, an OfferView for an Offer or PromotionItem. A slot's existing child is reused
 * when its type fits. Slots past the end of the list are emptied. Click listeners are attached
 * once per holder and kept across rebinds, while each slot's tag is updated to its current item.
 */
package app.outlet.offers;

import kotlin.Unit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.R;

import app.common.CommonUtilsKt;
import app.offers2.PromotionItem;
import app.silk.ClickDispatcher;
import app.silk.ClickHandler;
import app.ui.ClickDispatcher2;
import app.ui.VoucherItemView;
import app.ui.widgets.ItemViewHolder;
import app.voucher.ClaimableVoucher;
import offers.Offer;
import offers.OfferView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ne.Intrinsics;

public final class VoucherListAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Function1<Object, Unit> clickHandler;
    /**
     * Flat list of items: row i covers indices 3i to 3i+2, so the row count and bindings are
     * derived from its size.
     */
    public final ArrayList<Object> items;
    public final LayoutInflater inflater;

    // Each row shows up to three items side by side.
    public final class VoucherRowHolder extends ItemViewHolder {

        public final FrameLayout firstSlot;
        public final FrameLayout secondSlot;
        public final FrameLayout thirdSlot;
        public static final int ROW_TYPE = 0;

        public VoucherRowHolder(View view) {
            super(view);
            this.firstSlot = (FrameLayout) view.findViewById(R.id.holder1);
            this.secondSlot = (FrameLayout) view.findViewById(R.id.holder2);
            this.thirdSlot = (FrameLayout) view.findViewById(R.id.holder3);

            FrameLayout frameLayout = this.firstSlot;
            // Each slot gets its own listener object built from this holder, a number and the
            // adapter; these are not replaced when the holder is rebound.
            frameLayout.setOnClickListener(new ClickDispatcher(this, 9, VoucherListAdapter.this));
            FrameLayout frameLayout2 = this.secondSlot;
            frameLayout2.setOnClickListener(new ClickHandler(this, 8, VoucherListAdapter.this));
            FrameLayout frameLayout3 = this.thirdSlot;
            frameLayout3.setOnClickListener(new ClickDispatcher2(this, 9, VoucherListAdapter.this));
        }


        @Override
        public final void setPosition(int i) {
            // Row i starts at item 3i; e.g. row 2 of 7 items shows index 6 in the first slot and
            // clears the other two. The first slot needs no bounds check because getItemCount
            // counts only rows holding at least one item.
            int i10 = 3 * i;
            FrameLayout frameLayout = this.firstSlot;
            Intrinsics.e("holder1", frameLayout);
            Object obj = VoucherListAdapter.this.items.get(i10);
            Intrinsics.e("get(...)", obj);
            bindSlot(frameLayout, obj);
            int i11 = i10 + 1;
            ArrayList<Object> arrayList = VoucherListAdapter.this.items;
            if (i11 < arrayList.size()) {
                FrameLayout frameLayout2 = this.secondSlot;
                Intrinsics.e("holder2", frameLayout2);
                Object obj2 = arrayList.get(i11);
                Intrinsics.e("get(...)", obj2);
                bindSlot(frameLayout2, obj2);
            } else {
                FrameLayout frameLayout3 = this.secondSlot;
                Intrinsics.e("holder2", frameLayout3);
                // Clearing matters because holders are recycled: without it, a short last row
                // would keep views from an earlier row.
                CommonUtilsKt.removeAllChildViews(frameLayout3);
            }
            int i12 = i10 + 2;
            ArrayList<Object> arrayList2 = VoucherListAdapter.this.items;
            if (i12 < arrayList2.size()) {
                FrameLayout frameLayout4 = this.thirdSlot;
                Intrinsics.e("holder3", frameLayout4);
                Object obj3 = arrayList2.get(i12);
                Intrinsics.e("get(...)", obj3);
                bindSlot(frameLayout4, obj3);
                return;
            }
            FrameLayout frameLayout5 = this.thirdSlot;
            Intrinsics.e("holder3", frameLayout5);
            CommonUtilsKt.removeAllChildViews(frameLayout5);
        }

        public final void bindSlot(FrameLayout frameLayout, Object obj) {
            // The tag is set before the type checks, so an item of another type still replaces the
            // tag but leaves the old child view in place.
            frameLayout.setTag(obj);
            if (obj instanceof ClaimableVoucher) {
                // A matching child is refilled in place; any other child is removed and a new view
                // is created with the adapter's context. The other branches follow the same
                // pattern.
                if (frameLayout.getChildCount() > 0) {
                    View childAt = frameLayout.getChildAt(0);
                    if (childAt instanceof VoucherItemView) {
                        ((VoucherItemView) childAt).setData((ClaimableVoucher) obj);
                        return;
                    }
                    frameLayout.removeAllViews();
                }
                VoucherItemView voucherItemView = new VoucherItemView(VoucherListAdapter.this.context);
                frameLayout.addView(voucherItemView);
                voucherItemView.setData((ClaimableVoucher) obj);
            } else if (obj instanceof Offer) {
                if (frameLayout.getChildCount() > 0) {
                    View childAt2 = frameLayout.getChildAt(0);
                    if (childAt2 instanceof OfferView) {
                        ((OfferView) childAt2).setData((Offer) obj);
                        return;
                    }
                    frameLayout.removeAllViews();
                }
                OfferView offerView = new OfferView(VoucherListAdapter.this.context);
                frameLayout.addView(offerView);
                offerView.setData((Offer) obj);
            } else if (obj instanceof PromotionItem) {
                if (frameLayout.getChildCount() > 0) {
                    View childAt3 = frameLayout.getChildAt(0);
                    // A PromotionItem also uses OfferView, through setPromotionData, so the same
                    // view can switch between offer and promotion data in place.
                    if (childAt3 instanceof OfferView) {
                        ((OfferView) childAt3).setPromotionData((PromotionItem) obj);
                        return;
                    }
                    frameLayout.removeAllViews();
                }
                OfferView offerView2 = new OfferView(VoucherListAdapter.this.context);
                frameLayout.addView(offerView2);
                offerView2.setPromotionData((PromotionItem) obj);
            }
        }
    }

    public VoucherListAdapter(Context context, OutletOffersClickHandler outletOffersClickHandler) {
        this.context = context;
        this.clickHandler = outletOffersClickHandler;
        this.items = new ArrayList<>();
        // The inflater is created once here and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        // Rounds the item count up to whole rows: 7 items give 7/3=2 plus 1 for the remainder, so
        // 3 rows; 6 give 2; 0 give 0.
        return (this.items.size() % 3 == 0 ? 0 : 1) + (this.items.size() / 3);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((ItemViewHolder) holder).setPosition(i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        Intrinsics.f("parent", recyclerView);
        // The view type is ignored and every row uses the same layout; with attachToRoot false the
        // parent only supplies layout params, and RecyclerView adds the view itself.
        View inflate = this.inflater.inflate(R.layout.layout_voucher_list_hr_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new VoucherRowHolder(inflate);
    }
}
