/*
 * Makes a given view visible once the animation this listener is attached to ends.
 */
package app.silk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowOnAnimationEndListener extends AnimatorListenerAdapter {

  public final View view;

  public ShowOnAnimationEndListener(View view) {
    super();
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator p0) {
    ne.k_2.f("p0", p0);
    // Used after a fade-in, so the view ends in VISIBLE once the animator finishes.
    this.view.setVisibility(View.VISIBLE);
  }
}
