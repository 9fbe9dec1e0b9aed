/*
 * Handles clicks for three unrelated views, picking the branch from the kind code fixed at
 * construction and casting the three untyped slots to that branch's types. Kind 0 dismisses a
 * shake suggestion card with an animation, then hands a cuisine id to a completion handler. Kind 1
 * deselects a cuisine chip, removes its view and hides the chip row once nothing is selected. Any
 * other kind checks a wishlist name typed into a dialog and passes it to a handler only when it is
 * valid.
 */
package animation;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.widgets.MCVEditText;

import app.taxonomy.TaxonomyAdapter;
import app.ui.binding.SearchBinding2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.wishlist.CreateWishlistDialog;
import cuisine.Cuisine;
import network.JsonUtils;
import app.common.CommonUtilsKt;
import ne.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ButtonClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int TYPE_CHIP;
        switch (this.kind) {
            case 0:
                ShakeSuggestionController shakeSuggestionController = (ShakeSuggestionController) this.first;
                Function1 function1 = (Function1) this.second;
                String id = (String) this.third;
                Intrinsics.f("this$0", shakeSuggestionController);
                Intrinsics.f("$completionHandler", function1);
                Intrinsics.f("$id", id);
                // The handler is deferred: dismissAnimated runs the CuisineFilterAction built from
                // the id when the closing animation ends, before the card view is removed.
                shakeSuggestionController.dismissAnimated(new CuisineFilterAction(id, function1::invoke));
                break;
            case 1:
                TaxonomyAdapter adapter = (TaxonomyAdapter) this.first;
                Cuisine item = (Cuisine) this.second;
                TaxonomyAdapter.ChipViewHolder holder = (TaxonomyAdapter.ChipViewHolder) this.third;
                TYPE_CHIP = TaxonomyAdapter.ChipViewHolder.TYPE_CHIP;
                Intrinsics.f("this$0", adapter);
                Intrinsics.f("$item", item);
                Intrinsics.f("this$1", holder);
                Iterable<Cuisine> displayItems = adapter.displayItems;
                int i = 0;
                // Only the first display item whose slug equals the clicked cuisine's slug is
                // cleared. i is incremented before the slug test, so for a match at list position
                // p the value passed to adapter.e is p + 1; with no match nothing is cleared.
                for (Cuisine cuisine : displayItems) {
                    i++;
                    if (Intrinsics.a(cuisine.slug, item.slug)) {
                        cuisine.selected = false;
                        adapter.e(i);
                        break;
                    }
                }
                // The clicked view is the chip itself, so it is removed from the holder's layout
                // whether or not a matching item was found.
                holder.contentLayout.removeView(view);
                // When no selected items remain, the whole scroll row is hidden rather than left
                // empty.
                if (adapter.getSelectedItems().isEmpty()) {
                    HorizontalScrollView scrollView = holder.scrollView;
                    Intrinsics.e("scrollView", scrollView);
                    CommonUtilsKt.setGone(scrollView);
                    break;
                }
                break;
            default:
                SearchBinding2 binding = (SearchBinding2) this.first;
                CreateWishlistDialog dialog = (CreateWishlistDialog) this.second;
                Function2 handler = (Function2) this.third;
                Intrinsics.f("$binding", binding);
                Intrinsics.f("this$0", dialog);
                Intrinsics.f("$handler", handler);
                MCVEditText mCVEditText = binding.inputField;
                String text = mCVEditText.getText();
                int i7 = R.string.enter_wishlist_name;
                // Checks run in order: a blank name is rejected first, then, for a rename, the
                // comparison with actualName; each failure puts its error text on the field and
                // the handler is not called.
                if (JsonUtils.isBlank(text)) {
                    mCVEditText.setError(dialog.activity.getString(i7));
                    break;
                } else if (dialog.isRename && ue.i_2.S0(text, dialog.actualName, true)) {
                    mCVEditText.setError(dialog.activity.getString(R.string.please_enter_different_name));
                    break;
                } else {
                    // Only a name that passes both checks reaches the handler, which receives it
                    // together with the dialog after the keyboard is hidden.
                    CommonUtilsKt.hideKeyboard(mCVEditText);
                    handler.invoke(text, dialog);
                    break;
                }
        }
    }
}
