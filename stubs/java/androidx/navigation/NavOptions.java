// Stand-in for AndroidX Navigation NavOptions (not served here): popUpTo, inclusive, single top, animations.
package androidx.navigation;

public final class NavOptions {
    final int popUpToId;
    final boolean popUpToInclusive;
    final boolean singleTop;
    /**
     * The animation ids have no getters in this stub, while AndroidX exposes each one.
     */
    final int enterAnim, exitAnim, popEnterAnim, popExitAnim;

    public NavOptions(int popUpToId, boolean popUpToInclusive, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this(popUpToId, popUpToInclusive, false, enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }

    NavOptions(int popUpToId, boolean popUpToInclusive, boolean singleTop, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.popUpToId = popUpToId;
        this.popUpToInclusive = popUpToInclusive;
        this.singleTop = singleTop;
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    public int getPopUpToId() {
        return popUpToId;
    }

    public boolean isPopUpToInclusive() {
        return popUpToInclusive;
    }

    public boolean shouldLaunchSingleTop() {
        return singleTop;
    }
}
