package app.ui.widgets;

import android.view.View;

import java.util.ArrayList;
import java.util.Objects;

import app.session.NamedItem;

/**
 * ChipRemoveListener removes the clicked chip from its layout
 *
 * It extends View.OnClickListener
 */
public final class ChipRemoveListener implements View.OnClickListener {

    /**
     * Constructs the ChipRemoveListener
     *
     * @param owner The owning layout
     * @param i The container width the chips are laid out again with
     */
    public ChipRemoveListener(ClosableChipsLayout owner, int i) {
        // index holds the container width, not a list position. It is passed back to layoutChips
        // so the rows are rebuilt against the same width.
        this.index = i;
        this.owner = owner;
    }

    /**
     * Removes the chip whose id is the clicked view's tag, lays the chips out again
     * and notifies the owner's callback
     *
     * @param view The clicked chip
     */
    @Override
    public final void onClick(View view) {
        ClosableChipsLayout owner = this.owner;
        Object tag = view.getTag();
        String id = null;
        if (tag instanceof String) {
            id = (String) tag;
        }
        NamedItem itemToRemove = null;
        if (id != null) {
            ArrayList<NamedItem> chips = owner.chips;
            for (NamedItem item : chips) {
                if (Objects.equals(item.itemId, id)) {
                    // Removing inside the for-each works only because the loop breaks right after;
                    // going on would throw ConcurrentModificationException.
                    chips.remove(item);
                    itemToRemove = item;
                    break;
                }
            }

            // The rows are rebuilt even when no chip matched the id, but the callback only runs
            // for a chip that was really removed.
            owner.layoutChips(this.index);

            // notify
            if (itemToRemove != null) {
                owner.onChipRemoved.l(itemToRemove);
            }
        }
    }

    // instance data
    public final int index;
    public final ClosableChipsLayout owner;
}
