/*
 * Routes each frame of a float ValueAnimator to the fade its kind selects. Kinds 3 and 7 and the
 * default hand the frame to a new AnimatorUpdateRouter with router kind 2, 7 or 8; kinds 4 and 6
 * set view alpha here from the animated value.
 */
package listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;

import animation.AnimatorUpdateRouter;
import app.profile.ConfirmDialog;
import app.ui.binding.ListBinding;
import databinding.BindingHolder;

/**
 * Fade steps of a float animator, chosen by kind: 3 the silk alert's content, 4 the confirm
 * dialog, 6 the wishlist header and toolbar, 7 the location picker, 8 (and above) a toast.
 */
public final class AnimatorFadeDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorFadeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Any kind other than 3, 4, 6 or 7, including values below 3 and 5, takes the default
        // toast route.
        switch (kind) {
            case 3:
                new AnimatorUpdateRouter(2, target).onAnimationUpdate(animation);
                return;
            case 4:
                ((ConfirmDialog) target).rootView.setAlpha((Float) animation.getAnimatedValue());
                return;
            case 6: {
                float value = (Float) animation.getAnimatedValue();
                ListBinding binding = ((WishlistDetailsFragment) target).binding;
                // With no binding the frame is skipped, before the header cast or any view access.
                if (binding == null) return;
                View header = ((BindingHolder) binding.headerView).getRoot();
                header.setAlpha(value);
                binding.toolbar.setAlpha(value);
                return;
            }
            case 7:
                new AnimatorUpdateRouter(7, target).onAnimationUpdate(animation);
                return;
            default:
                new AnimatorUpdateRouter(8, target).onAnimationUpdate(animation);
        }
    }
}
