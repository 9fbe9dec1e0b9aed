/*
 * Touch listener that sets a state on one of three fragments, chosen by kind, and never consumes
 * the event. Kind 0 stops the ProfileEditFragment root and its ancestors from intercepting the
 * gesture. Kind 1 sets isInitialScroll on a MenuDetailsFragment, and any other value sets
 * isFirstLoad on a SingleVenueMenuDetailsFragment.
 */
package app.profile;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.actions.MarketBaseFragment;
import app.ui.binding.FragmentProfileEditBinding;
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ProfileEditFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;
import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    /**
     * Must match the runtime class of target, or the cast in onTouch throws ClassCastException.
     */
    public final int kind;
    public final MarketBaseFragment target;

    public FragmentTouchListener(MarketBaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                ProfileEditFragment profileEditFragment = (ProfileEditFragment) this.target;
                int i = ProfileEditFragment.DEFAULT_INDEX;
                ne.k_2.f("this$0", profileEditFragment);
                FragmentProfileEditBinding fragmentProfileEditBinding = profileEditFragment.binding;
                ne.k_2.c(fragmentProfileEditBinding);
                ViewGroup viewGroup = fragmentProfileEditBinding.root;
                if (viewGroup != null) {
                    // Keeps parent views from taking over this gesture so the touched view
                    // receives the rest of it; the request lasts until the gesture ends.
                    viewGroup.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
            case 1: {
                MenuDetailsFragment menuDetailsFragment = (MenuDetailsFragment) this.target;
                int i = MenuDetailsFragment.DEFAULT_INDEX;
                ne.k_2.f("this$0", menuDetailsFragment);
                menuDetailsFragment.isInitialScroll = true;
                return false;
            }
            default: {
                SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment = (SingleVenueMenuDetailsFragment) this.target;
                int i = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                ne.k_2.f("this$0", singleVenueMenuDetailsFragment);
                singleVenueMenuDetailsFragment.isFirstLoad = true;
                return false;
            }
        }
    }
}
