/*
 * Animates the collapse of a filter row's options container by shrinking its height from the
 * captured full height down to 1 pixel, while turning the dropdown arrow back from 180 to 0
 * degrees.
 */
package app.filters;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import ne.Intrinsics;

public final class CollapseAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public CollapseAnimatorListener(final FilterAdapter.FilterViewHolder holder, final int targetHeight) {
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
        final int targetHeight = this.height;
        final float fraction = animation.getAnimatedFraction();
        // Example: a height of 200 at fraction 0.25 gives 200 − 50 = 150; at fraction 1 it gives
        // 0, which the next line clamps.
        final int subtracted = targetHeight - (int) ((float) targetHeight * fraction);
        // The height never reaches 0 or below; a floor of 1 pixel is used.
        int newHeight = subtracted > 0 ? subtracted : 1;
        layoutParams.height = newHeight;
        view.setLayoutParams(layoutParams);

        // Rotation runs opposite to ExpandAnimatorListener: 180 at the start and 0 at the end.
        final float rotation = 180 - (180 * animation.getAnimatedFraction());
        holder.dropdownView.setRotation(rotation);
    }

    public final FilterAdapter.FilterViewHolder holder;
    public final int height;
}
