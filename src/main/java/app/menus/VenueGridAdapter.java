/*
 * Binds a mixed list to a RecyclerView grid: String items become header rows, and
 * ClaimableVoucher, Offer or PromotionItem items become voucher cards. Items come in through
 * addItem, and the count, type, creation and binding overrides all read visibleItems by position.
 * The type c returns therefore decides which holder g builds and which setPosition runs. Card
 * clicks go to a ClickDispatcher2 built with the holder and this adapter.
 */
package app.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelridor.morecravings.R;

import java.util.ArrayList;

import offers.Offer;
import app.offers2.PromotionItem;
import app.ui.ClickDispatcher2;
import app.ui.VoucherItemView;
import app.voucher.ClaimableVoucher;
import app.ui.widgets.ItemViewHolder;

public final class VenueGridAdapter extends RecyclerView.e_2 {

    public final Context context;

    /**
     * Holds Strings for headers and voucher, offer or promotion objects for cards; every
     * position-based method reads it.
     */
    public final ArrayList<Object> visibleItems = new ArrayList<>();
    /**
     * Created once from context and reused for every inflation in g.
     */
    public final LayoutInflater inflater;

    public final me.l_2<Object, ae.m_2> onItemClick;


    public VenueGridAdapter(Context context, me.l_2<Object, ae.m_2> callback) {
        this.context = context;
        this.onItemClick = callback;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public final int a() {
        return visibleItems.size();
    }

    /**
     * Only appends; refreshing the displayed rows is left to the caller.
     */
    public final void addItem(Object obj)
    {
        visibleItems.add(obj);
    }

    // Strings are section headers (type 0), everything else is a card (type 1)
    @Override
    public final int c(int i) {
        Object obj = visibleItems.get(i);
        ne.k_2.e("get(...)", obj);

        boolean z = obj instanceof String;
        int RESULT = 1;
        if (z) {
            RESULT = 0;
        }

        return RESULT;
    }

    public final class HeaderViewHolder extends ItemViewHolder {

        /**
         * Its u field is the header root and v the title TextView, as g builds it.
         */
        public final n.i_2 binding;

        public HeaderViewHolder(n.i_2 binding) {
            super((ConstraintLayout) binding.u);
            ConstraintLayout root = (ConstraintLayout) binding.u;
            ne.k_2.e("getRoot(...)", root);
            this.binding = binding;
        }

        @Override
        public final void setPosition(int pos) {
            Object obj = visibleItems.get(pos);
            // A non-String here shows an empty title instead of failing a cast.
            String str = obj instanceof String ? (String) obj : null;
            if (str == null) {
                str = "";
            }

            ((TextView) binding.v).setText(str);
        }
    }

    @Override
    public final void f(RecyclerView.b0_2 vh, int pos) {
        ((ItemViewHolder) vh).setPosition(pos);
    }

    @Override
    public final RecyclerView.b0_2 g(RecyclerView viewGroup, int viewType) {
        ne.k_2.f("parent", viewGroup);

        // viewType 0 is what c returns for Strings; any other value builds a card.
        if (viewType == 0) {
            View headerView = inflater.inflate(R.layout.layout_rv_grid_header_item, viewGroup, false);
            TextView titleView = (TextView) k6.a_2.l(headerView, R.id_2.titleTV);
            // A missing titleTV fails at once with a NullPointerException naming the resource, not
            // later in setPosition.
            if (titleView == null) {
                String message = "Missing required view with ID: "
                        .concat(headerView.getResources().getResourceName(R.id_2.titleTV));
                throw new NullPointerException(message);
            }
            ConstraintLayout root = (ConstraintLayout) headerView;
            n.i_2 headerItemBinding = new n.i_2(root, 9, titleView);
            return new HeaderViewHolder(headerItemBinding);
        }
        // VoucherViewHolder casts and uses holder1 right away, so this layout must contain that
        // FrameLayout.
        View viewA = inflater.inflate(R.layout.layout_voucher_list_grid_rv_item, viewGroup, false);
        ne.k_2.c(viewA);
        return new VoucherViewHolder(viewA);
    }



    public final class VoucherViewHolder extends ItemViewHolder {
        public static final int VIEW_TYPE_VOUCHER = 0;
        public final FrameLayout container;

        public VoucherViewHolder(View view) {
            super(view);
            container = (FrameLayout) view.findViewById(R.id_2.holder1);
            // The listener is set once per holder, while setPosition updates the container's tag
            // on each bind, so the tag holds the item currently shown.
            container.setOnClickListener(new ClickDispatcher2(this, 14, VenueGridAdapter.this));
        }

        @Override
        public final void setPosition(int pos) {
            FrameLayout frameLayout = container;
            ne.k_2.e("holder1", frameLayout);
            Object obj = visibleItems.get(pos);
            ne.k_2.e("get(...)", obj);
            frameLayout.setTag(obj);
            VoucherItemView voucherView = null;

            // Reuse the existing card view when possible
            if (frameLayout.getChildCount() > 0) {
                View childAt = frameLayout.getChildAt(0);
                if (childAt instanceof VoucherItemView) {
                    voucherView  = (VoucherItemView) childAt;
                } else {
                    frameLayout.removeAllViews();
                }
            }

            if (voucherView == null) {
                voucherView = new VoucherItemView( context);
                frameLayout.addView(voucherView);
            }

            // An item of none of these three types leaves the card showing its previous data.
            if (obj instanceof ClaimableVoucher v) {
                voucherView.setData(v);
            } else if (obj instanceof Offer o) {
                voucherView.setOfferData(o);
            } else if (obj instanceof PromotionItem p) {
                voucherView.setPromotionData(p);
            }
        }


    }



}
