/*
 * Shows offers three per row in a RecyclerView. a() gives the rounded-up row count, g inflates a
 * row with left, centre and right holders, and f passes the position to setPosition. setPosition
 * binds offers 3p, 3p+1 and 3p+2 through bindOffer and clears the centre or right holder when the
 * list runs out. bindOffer stores the Offer as the holder's tag and reuses an OfferView already in
 * the holder. Each holder gets a different click listener class, built from the holder, a number
 * and the adapter. onItemClick is fixed to ItemValidator.INSTANCE, and callers fill offers
 * directly.
 */
package offers;

import ae.m_2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.silk.ClickDispatcher;
import app.silk.ClickHandler;
import app.ui.ClickDispatcher2;
import app.ui.widgets.ItemViewHolder;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.outletdetails.fragments.ItemValidator;

import java.util.ArrayList;

import app.common.CommonUtilsKt;

import me.l_2;

import ne.k_2;

public final class OfferRowAdapter extends RecyclerView.e_2 {
    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList<Offer> offers = new ArrayList<>();
    public final kotlin.jvm.functions.Function1<Offer, kotlin.Unit> onItemClick = ItemValidator.INSTANCE;

    public final class OfferRowHolder extends ItemViewHolder {
        public static final int ITEM_TYPE = 0;
        public final FrameLayout centerHolder;
        public final FrameLayout leftHolder;
        public final FrameLayout rightHolder;

        public OfferRowHolder(View view) {
            super(view);
            FrameLayout holder1 = (FrameLayout) view.findViewById(R.id.holder1);
            this.leftHolder = holder1;
            FrameLayout holder2 = (FrameLayout) view.findViewById(R.id.holder2);
            this.centerHolder = holder2;
            FrameLayout holder3 = (FrameLayout) view.findViewById(R.id.holder3);
            this.rightHolder = holder3;
            holder1.setOnClickListener(new ClickDispatcher(this, 3, OfferRowAdapter.this));
            holder2.setOnClickListener(new ClickHandler(this, 3, OfferRowAdapter.this));
            holder3.setOnClickListener(new ClickDispatcher2(this, 5, OfferRowAdapter.this));
        }

        @Override
        public void setPosition(int position) {
            // Row 4 reads offers 12, 13 and 14.
            int firstIndex = position * 3;
            FrameLayout holder1 = this.leftHolder;
            k_2.e("holder1", holder1);
            ArrayList<Offer> offers = OfferRowAdapter.this.offers;
            // No bounds check is made here, because a() counts only rows that contain at least one
            // offer. This holds only while offers does not change after the row count was
            // reported.
            Object firstItem = offers.get(firstIndex);
            k_2.e("get(...)", firstItem);
            bindOffer(holder1, (Offer) firstItem);
            int secondIndex = firstIndex + 1;
            FrameLayout holder2 = this.centerHolder;
            k_2.e("holder2", holder2);
            // With 7 offers, row 2 binds offer 6 on the left. Index 7 is not below 7, so the
            // centre holder is cleared, and the right holder is cleared as well.
            if (secondIndex < offers.size()) {
                Object secondItem = offers.get(secondIndex);
                k_2.e("get(...)", secondItem);
                bindOffer(holder2, (Offer) secondItem);
            } else {
                CommonUtilsKt.removeAllChildViews(holder2);
            }
            int thirdIndex = firstIndex + 2;
            FrameLayout holder3 = this.rightHolder;
            k_2.e("holder3", holder3);
            if (thirdIndex < offers.size()) {
                Object thirdItem = offers.get(thirdIndex);
                k_2.e("get(...)", thirdItem);
                bindOffer(holder3, (Offer) thirdItem);
                return;
            }
            CommonUtilsKt.removeAllChildViews(holder3);
        }

        public final void bindOffer(FrameLayout frameLayout, Offer offer) {
            // The tag is written on every bind, so the holder always carries the offer it shows
            // now.
            frameLayout.setTag(offer);
            if (frameLayout.getChildCount() > 0) {
                View childAt = frameLayout.getChildAt(0);
                // Reuse the existing offer view when there is one.
                if (childAt instanceof OfferView) {
                    ((OfferView) childAt).setData(offer);
                    return;
                }
                // Any child that is not an OfferView is removed so that the new OfferView is the
                // holder's only child.
                frameLayout.removeAllViews();
            }
            Context context = OfferRowAdapter.this.context;
            OfferView offerView = new OfferView(context);
            frameLayout.addView(offerView);
            offerView.setData(offer);
        }
    }

    public OfferRowAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // Three offers per row.
    @Override
    public int a() {
        int extraRow;
        // Rounds up: 7 offers give 2 full rows plus 1, which is 3 rows, while 6 offers give 2
        // rows.
        if (this.offers.size() % 3 == 0) {
            extraRow = 0;
        } else {
            extraRow = 1;
        }
        return (this.offers.size() / 3) + extraRow;
    }

    @Override
    public RecyclerView.b0_2 g(RecyclerView parent, int viewType) {
        k_2.f("parent", parent);
        // The view is inflated without attaching it, because the RecyclerView attaches the
        // holder's view itself.
        View view = this.inflater.inflate(R.layout.layout_offer_listhr_item, parent, false);
        k_2.c(view);
        return new OfferRowHolder(view);
    }

    @Override
    public void f(RecyclerView.b0_2 holder, int position) {
        ((ItemViewHolder) holder).setPosition(position);
    }
}
