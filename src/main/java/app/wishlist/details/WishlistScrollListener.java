/*
 * One scroll-change listener class serves three screens, chosen by type: 0 for the wishlist
 * details fragment, 1 for MenuDetailsFragment, and any other value for TermsActivity. target is
 * cast to that screen's class on every call, so a mismatched type and target throws
 * ClassCastException on the first scroll. Each branch reads the screen's binding fields as they
 * are at that moment, and the listener keeps no state beyond its two fields.
 * WishlistStubInflateListener registers the type-0 listener.
 */
package app.wishlist.details;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import app.common.CommonUtilsKt;
import app.ui.binding.ListBinding;
import app.ui.binding.MenuDetailsBinding;
import app.ui.binding.TermsBinding;
import app.ui.binding.WishlistContentBinding;
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;
import com.pelridor.morecravings.ui.terms.TermsActivity;
import menudetails.MenuSectionsController;
import ne.Intrinsics;

public final class WishlistScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Object target;
    public final int type;

    @Override
    public final void onScrollChanged() {
        switch (this.type) {
            case 0: {
                // With no content binding or root, scrollY counts as 0, which makes the sticky
                // view invisible.
                WishlistDetailsFragment fragment = (WishlistDetailsFragment) this.target;
                Intrinsics.f("this$0", fragment);
                WishlistContentBinding contentBinding = fragment.contentBinding;
                View scrollView;
                int scrollY;
                if (contentBinding != null && (scrollView = (ScrollView) contentBinding.root) != null) {
                    scrollY = scrollView.getScrollY();
                } else {
                    scrollY = 0;
                }
                ListBinding listBinding = fragment.binding;
                View stickyDiv = null;
                if (listBinding != null) {
                    stickyDiv = listBinding.progressBar;
                }
                if (stickyDiv != null) {
                    // More than 10 pixels of scroll shows the view, and 10 or fewer makes it
                    // INVISIBLE while it keeps its space. For example, scrollY 10 hides it and 11
                    // shows it.
                    stickyDiv.setVisibility(scrollY <= 10 ? View.INVISIBLE : View.VISIBLE);
                }
                return;
            }
            case 1: {
                MenuDetailsFragment fragment = (MenuDetailsFragment) this.target;
                Intrinsics.f("this$0", fragment);
                // Does nothing when getContext() returns null or binding is unset.
                if (fragment.getContext() != null) {
                    MenuDetailsBinding binding = fragment.binding;
                    if (binding != null) {
                        int scrollY = ((NestedScrollView) binding.scrollView).getScrollY();
                        // Section tracking runs only while isInitialScroll is set. position is the
                        // scroll offset past the header plus the sticky tabs' height: scrollY 500,
                        // header 400 and tabs 60 give 160, while scrollY 300 gives -40 and is
                        // skipped.
                        if (fragment.isInitialScroll) {
                            MenuDetailsBinding binding1 = fragment.binding;
                            Intrinsics.c(binding1);
                            int offset = scrollY - binding1.headerLayout.getHeight();
                            MenuDetailsBinding binding2 = fragment.binding;
                            Intrinsics.c(binding2);
                            int position = ((HorizontalScrollView) binding2.stickyTabsSV).getHeight() + offset;
                            if (position >= 0) {
                                MenuSectionsController menuLLManager = fragment.menuLLManager;
                                // A null menuLLManager ends this branch with an exception.
                                if (menuLLManager == null) {
                                    Intrinsics.l("menuLLManager");
                                    throw null;
                                }
                                String section = menuLLManager.getSectionAt(position);
                                // Tab selection is updated only when the section differs from the
                                // stored menuDisclaimer, so scrolling within one section makes no
                                // calls.
                                if (!Intrinsics.a(fragment.getViewModel().menuDisclaimer, section)) {
                                    fragment.getViewModel().setMenuDisclaimer(section);
                                    MenuDetailsFragment.Companion.updateTabSelection(fragment, true, false);
                                }
                            }
                        }
                        MenuDetailsBinding binding1 = fragment.binding;
                        Intrinsics.c(binding1);
                        // The sticky tabs appear once scrollY reaches topLayout's height and go
                        // away below it. The visibility checks make each change happen once per
                        // crossing.
                        if (scrollY >= binding1.topLayout.getHeight()) {
                            MenuDetailsBinding binding2 = fragment.binding;
                            Intrinsics.c(binding2);
                            if (((HorizontalScrollView) binding2.stickyTabsSV).getVisibility() != 0) {
                                MenuDetailsBinding binding3 = fragment.binding;
                                Intrinsics.c(binding3);
                                HorizontalScrollView stickyTabsSV = (HorizontalScrollView) binding3.stickyTabsSV;
                                Intrinsics.e("stickyTabsSV", stickyTabsSV);
                                CommonUtilsKt.setVisible(stickyTabsSV);
                            }
                        } else {
                            MenuDetailsBinding binding2 = fragment.binding;
                            Intrinsics.c(binding2);
                            if (((HorizontalScrollView) binding2.stickyTabsSV).getVisibility() == 0) {
                                MenuDetailsBinding binding3 = fragment.binding;
                                Intrinsics.c(binding3);
                                HorizontalScrollView stickyTabsSV = (HorizontalScrollView) binding3.stickyTabsSV;
                                Intrinsics.e("stickyTabsSV", stickyTabsSV);
                                CommonUtilsKt.setGone(stickyTabsSV);
                                MenuDetailsBinding binding4 = fragment.binding;
                                Intrinsics.c(binding4);
                                ((HorizontalScrollView) binding4.tabsSV).scrollTo(0, 0);
                                fragment.updateTabStates();
                            }
                        }
                        // Runs on every scroll change that has a binding, whether or not the tabs
                        // changed.
                        fragment.applyBottomPadding();
                    }
                }
                return;
            }
            default: {
                TermsActivity activity = (TermsActivity) this.target;
                Intrinsics.f("this$0", activity);
                TermsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.l("binding");
                    throw null;
                }
                // Only a scrollY of exactly 0 hides the sticky view, and any other offset shows
                // it; a null binding throws on any branch.
                if (binding.scrollView.getScrollY() == 0) {
                    TermsBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.l("binding");
                        throw null;
                    }
                    if (binding1.stickyDiv.getVisibility() == 0) {
                        TermsBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.l("binding");
                            throw null;
                        }
                        View stickyDiv = binding2.stickyDiv;
                        Intrinsics.e("stickyDiv", stickyDiv);
                        CommonUtilsKt.setGone(stickyDiv);
                    }
                } else {
                    TermsBinding binding1 = activity.binding;
                    if (binding1 == null) {
                        Intrinsics.l("binding");
                        throw null;
                    }
                    if (binding1.stickyDiv.getVisibility() != 0) {
                        TermsBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            Intrinsics.l("binding");
                            throw null;
                        }
                        View stickyDiv = binding2.stickyDiv;
                        Intrinsics.e("stickyDiv", stickyDiv);
                        CommonUtilsKt.setVisible(stickyDiv);
                    }
                }
                return;
            }
        }
    }

    public WishlistScrollListener(int m, Object target) {
        this.type = m;
        this.target = target;
    }
}
