/*
 * Scrolls the fragment's horizontal tab strip so that scrollTarget is in view. If the target's
 * right edge goes past the strip's width, the strip scrolls until that edge lines up with the
 * strip's right side plus tabSpacing. Otherwise it scrolls back to x = 0. Any exception along the
 * way is printed and then ignored.
 */
package menudetails;

import android.view.View;
import android.widget.HorizontalScrollView;

import app.ui.binding.ProfileBinding2;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

public final class CategoryScrollRunnable extends ne.l_2 implements me.a_2 {
    public final View scrollTarget;
    public final MenuDetailsFragment fragment;

    public CategoryScrollRunnable(View scrollTarget, MenuDetailsFragment fragment) {
        super(0);
        this.scrollTarget = scrollTarget;
        this.fragment = fragment;
    }

    @Override
    public final Object d() {
        MenuDetailsFragment fragment = this.fragment;
        View scrollTarget = this.scrollTarget;
        try {
            var scrollToX = 0;
            int targetX = scrollTarget.getLeft();
            ne.k_2.f("msg", "Reached 1111134 --  " + targetX);
            ProfileBinding2 tabsBinding = fragment.binding;
            ne.k_2.c(tabsBinding);
            // Example: targetX 500, target width 120 and strip width 400 give 620 > 400. The
            // scroll position is then 500-(400-120)+tabSpacing, which is 220+tabSpacing.
            if ((targetX + scrollTarget.getWidth()) > (((HorizontalScrollView) tabsBinding.tabsView).getWidth())) {
                ProfileBinding2 offsetBinding = fragment.binding;
                ne.k_2.c(offsetBinding);
                scrollToX = targetX - ((((HorizontalScrollView) offsetBinding.tabsView).getWidth()) - (scrollTarget.getWidth())) + (fragment.tabSpacing);
            }
            ProfileBinding2 binding = fragment.binding;
            ne.k_2.c(binding);
            ((HorizontalScrollView) binding.tabsView).smoothScrollTo(scrollToX, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ae.m_2.a;
    }
}
