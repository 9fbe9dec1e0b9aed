/*
 * Holds a shimmer layout as its only view, reachable both through the public field and through
 * getRoot.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerItemBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public ShimmerItemBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

}
