/*
 * Animation listener that hides the search-area card once the animation ends. If the fragment's
 * binding is already null, the end event is ignored.
 */
package app.venues.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.cardview.widget.CardView;

import databinding.FragmentVenuesListBinding;
import app.common.CommonUtilsKt;

import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment;

public final class SearchAreaAnimationListener extends AnimatorListenerAdapter {
    public final VenuesListFragment fragment;

    public SearchAreaAnimationListener(VenuesListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onAnimationEnd(Animator animation) {
        ne.k_2.f("animation", animation);
        FragmentVenuesListBinding binding = this.fragment.binding;
        // The binding is read once into a local, so the check and the later uses see the same
        // object.
        if (binding == null) {
            return;
        }
        ne.k_2.c(binding);
        CardView searchAreaCV = binding.searchAreaCV;
        ne.k_2.e("searchAreaCV", searchAreaCV);
        CommonUtilsKt.setGone(searchAreaCV);
    }
}
