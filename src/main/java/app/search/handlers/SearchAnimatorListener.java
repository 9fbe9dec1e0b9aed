/*
 * When an animation ends, posts a SearchScreenRunnable built from the held activity and the value
 * 1 to a main-looper Handler, so it runs on the UI thread 2000 ms after the end callback.
 */
package app.search.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;

public final class SearchAnimatorListener extends AnimatorListenerAdapter {
    public static final int $stable = 0;
    public final SearchScreenActivity activity;

    public SearchAnimatorListener(SearchScreenActivity searchScreenActivity) {
        this.activity = searchScreenActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ne.k_2.f("animation", animator);
        new Handler(Looper.getMainLooper()).postDelayed(new SearchScreenRunnable(this.activity, 1), 2000L);
    }
}
