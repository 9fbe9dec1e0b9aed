package app.ui.widgets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemViewHolder represents a view holder for the items in a list view
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Constructs the ItemViewHolder
     *
     * @param v The item view
     */
    public ItemViewHolder(View v) {
        // Subclasses override setPosition and bind; the base versions ignore their arguments, so a
        // plain holder works without overrides.
        super(v);
    }

    /**
     * Receives the position of this viewholder; does nothing by default
     */
    public void setPosition(int position) {
    }

    /**
     * Binds data to the view holder; does nothing by default
     */
    public void bind(Object item) {
    }
}
