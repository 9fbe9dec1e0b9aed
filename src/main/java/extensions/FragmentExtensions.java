package extensions;

import android.os.Bundle;

import app.actions.MarketBaseFragment;

/** Fragment navigation in the shape the offer screens call; the fragment does the work. */
public final class FragmentExtensions {
    private FragmentExtensions() {
    }

    /** Animated navigation to resId; bit 4 of mask leaves the target nav id unset. */
    public static void navigate$default(MarketBaseFragment fragment, int resId, Bundle args, Integer targetNavId, int mask) {
        fragment.navigateAnimated(resId, args, (mask & 4) != 0 ? null : targetNavId);
    }
}
