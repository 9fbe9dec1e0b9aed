/*
 * Shows a paged list of redemption vouchers in a RecyclerView, with one row per item and a
 * trailing footer row while more pages may follow. Binding the last row calls loadMoreCallback, so
 * scrolling to the footer triggers the next page load. The owner sets items and isLastPage, which
 * together decide whether the footer exists. VoucherViewHolder fills voucher rows from a
 * RedemptionVoucher, and the footer holder comes from CarouselHolderFactory.
 */
package app.voucher;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import animation.CarouselHolderFactory;

import app.common.CommonUtilsKt;
import app.ui.widgets.ItemViewHolder;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.pelridor.morecravings.R;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class VoucherAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Function0<Unit> loadMoreCallback;
    public boolean isLastPage;

    public VoucherAdapter(Context context, Function0<Unit> loadMoreCallback) {
        this.context = context;
        this.loadMoreCallback = loadMoreCallback;

        // Starts empty, so getItemCount returns 0 and no footer or load request happens until
        // items is replaced.
        items = EmptyList.INSTANCE;
        inflater = LayoutInflater.from(context);
    }

    public List<RedemptionVoucher> items;
    public final LayoutInflater inflater;

    // One extra row for the loading footer while more pages may follow
    @Override
    public final int getItemCount() {
        int size = items.size();
        // With 20 items and isLastPage false there are 21 rows, and the last one is the footer. An
        // empty list shows no footer at all.
        return (size > 0 && !isLastPage) ? size + 1 : size;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the footer position lies beyond the items, so it alone gets type 1, and every
        // voucher row gets type 0.
        return position < items.size() ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).setPosition(position);
        // Binding the final row requests the next page; while isLastPage is false, that row is the
        // footer. This fires on every rebind of that row, so repeated calls can arrive before the
        // page does.
        if (!isLastPage && position == getItemCount() - 1) {
            loadMoreCallback.invoke();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        if ((viewType == 1)) {

            int footerType = CarouselHolderFactory.VIEW_TYPE;
            return CarouselHolderFactory.ViewHolderCreator.create(inflater, parent);
        } else {
            View view = inflater.inflate(R.layout.layout_my_voucher_rv_item, parent, false);
            return new VoucherViewHolder(view);
        }
    }

    /**
     * Looks up the row's views once per holder and rebinds them in setPosition for whichever
     * voucher occupies that position.
     */
    public final class VoucherViewHolder extends ItemViewHolder {
        public final TextView nameText;
        public final TextView venueText;
        public final TextView codeText;
        public final TextView dateText;
        public final TextView statusText;
        public final ShapeableImageView offerImage;

        public VoucherViewHolder(View view) {
            super(view);

            offerImage = view.findViewById(R.id.offerIV);
            statusText = view.findViewById(R.id.voucherStatusTV);
            nameText = view.findViewById(R.id.voucherNameTV);
            dateText = view.findViewById(R.id.dateTV);
            venueText = view.findViewById(R.id.venueTV);
            codeText = view.findViewById(R.id.voucherCodeTV);

            ShapeAppearanceModel.Builder builder = offerImage.getShapeAppearanceModel().toBuilder();
            builder.c(CommonUtilsKt.dpToPx(8));
            offerImage.setShapeAppearanceModel(builder.build());
        }

        @Override
        public final void setPosition(int position) {
            VoucherAdapter adapter = VoucherAdapter.this;
            // Reads from the adapter's current items, so position must be below items.size(). Only
            // voucher rows use this holder.
            RedemptionVoucher voucher = adapter.items.get(position);

            nameText.setText(voucher.title);
            String localizedVal = context.getString(R.string.venue_bracket, voucher.outlet);
            int color = ContextCompat.getColor(context, R.color.primaryTextMagenta);
            String str = voucher.outlet;
            // Only the outlet name is coloured within the localized venue text.
            SpannableString spannableString = CommonUtilsKt.colorizeText(color, localizedVal, str);
            venueText.setText(spannableString);

            int length = voucher.voucherCode.length();
            // Vouchers without a code hide the code line instead of showing an empty label. The
            // else branch makes it visible again because holders are reused across rows.
            if ((length == 0)) {
                CommonUtilsKt.setGone(codeText);
            } else {
                CommonUtilsKt.setVisible(codeText);
                String localizedCodeVal = context.getString(R.string.code_bracket, voucher.voucherCode);
                int color2 = ContextCompat.getColor(context, R.color.primaryTextMagenta);
                codeText.setText(CommonUtilsKt.colorizeText(color2, localizedCodeVal, voucher.voucherCode));
            }

            statusText.setText(voucher.status);

            // Request a resized image unless the URL already carries transform parameters
            String url = voucher.image;
            if (!url.toLowerCase(Locale.ROOT).contains("?tr=")) {
                url += "?tr=w-300,h-300,q-100";
            }
            ShapeableImageView offerIV = offerImage;

            CommonUtilsKt.loadImage(offerIV, context, url, R.drawable.ic_square_placeholder, 56);

            String text;
            // The status decides which date is shown. "claimed" and "redeemed" use redeemedDate,
            // and any other status, including an empty one, shows endDate as an expiry.
            if (Objects.equals(voucher.status, "claimed")) {
                text = context.getString(R.string.claimed_on_bracket, voucher.redeemedDate);
            } else if (Objects.equals(voucher.status, "redeemed")) {
                text = context.getString(R.string.redeemed_on_bracket, voucher.redeemedDate);
            } else {
                text = context.getString(R.string.expired_on_bracket, voucher.endDate);
            }
            dateText.setText(text);
        }
    }
}
