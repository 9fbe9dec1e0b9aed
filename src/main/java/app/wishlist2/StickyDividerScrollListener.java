/*
 * Toggles the profile layout's sticky divider in response to a RecyclerView's scroll callback.
 */
package app.wishlist2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtilsKt;

import app.ui.binding.ProfileBinding;

public final class StickyDividerScrollListener extends RecyclerView.OnScrollListener {
    public final ProfileBinding $binding;

    public StickyDividerScrollListener(ProfileBinding profileBinding) {
        super();
        this.$binding = profileBinding;
    }

    @Override
    public final void a(int i, RecyclerView recyclerView) {
        // Hidden only when the list cannot scroll further up and i is 0; any other call shows it,
        // skipping the call when it is already visible (0 is View.VISIBLE).
        if (!recyclerView.canScrollVertically(-1) && i == 0) {
            View view = this.$binding.stickyDiv;
            CommonUtilsKt.setGone(view);
        } else if (this.$binding.stickyDiv.getVisibility() != 0) {
            View view2 = this.$binding.stickyDiv;
            CommonUtilsKt.setVisible(view2);
        }
    }
}
