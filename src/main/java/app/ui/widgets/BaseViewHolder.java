package app.ui.widgets;

import android.view.View;

/**
 * ItemViewHolder under the name the wishlist adapter uses (its own inner ItemViewHolder hides the
 * shorter name there).
 */
public abstract class BaseViewHolder extends ItemViewHolder {
    public BaseViewHolder(View v) {
        super(v);
    }
}
