/*
 * Holds the info text view of an offer list row, looked up once by R.id.infoTV when the holder is
 * created.
 */
package animation;

import android.view.View;
import android.widget.TextView;

import app.ui.widgets.ItemViewHolder;

import com.pelridor.morecravings.R;

public final class OfferInfoViewHolder extends ItemViewHolder {
    public static final int VIEW_TYPE = 0;
    public final TextView infoView;

    public OfferInfoViewHolder(View view) {
        super(view);
        this.infoView = (TextView) view.findViewById(R.id.infoTV);
    }
}
