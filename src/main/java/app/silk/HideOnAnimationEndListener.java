/*
 * Hides a given view when the animation this listener is attached to finishes.
 */
package app.silk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {

  public final View view;

  public HideOnAnimationEndListener(View view) {
    super();
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator p0) {
    ne.k_2.f("p0", p0);
    // The value 8 is View.GONE, so the view also stops taking layout space instead of only
    // becoming invisible.
    this.view.setVisibility(8);
  }
}
