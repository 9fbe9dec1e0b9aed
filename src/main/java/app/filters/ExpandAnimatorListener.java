/*
 * Animates the expansion of a filter row's options container, growing its height from 1 pixel up
 * to the captured full height while turning the dropdown arrow from 0 to 180 degrees.
 */
package app.filters;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import ne.Intrinsics;

public final class ExpandAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public ExpandAnimatorListener(final FilterAdapter.FilterViewHolder holder, final int targetHeight) {
        super();
        this.holder = holder;
        this.height = targetHeight;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        Intrinsics.f("this$0", this.holder);
        Intrinsics.f("it", animation);

        final FilterAdapter.FilterViewHolder holder = this.holder;
        final View view = holder.optionsContainer;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: a height of 200 at fraction 0.5 gives 100; the cast truncates, so fraction
        // 0.004 gives 0.
        int newHeight = (int) ((float) this.height * animation.getAnimatedFraction());
        // A zero height is raised to 1, so the first frame matches the height the collapse
        // animation ends on.
        if (newHeight == 0) {
            newHeight = 1;
        }
        layoutParams.height = newHeight;
        view.setLayoutParams(layoutParams);

        final float rotation = 180 * animation.getAnimatedFraction();
        holder.dropdownView.setRotation(rotation);
    }

    public final FilterAdapter.FilterViewHolder holder;
    public final int height;
}
