/*
 * Scroll listener for the menu details screen, with two behaviours chosen by mode. Mode 0 follows
 * the page's nested scroll view. During first load it keeps the selected section in step with the
 * scroll position; it also shows or hides the sticky tab row and reapplies bottom padding on every
 * change. Any other mode watches the horizontal tab row and calls observeMenu once that row is
 * scrolled exactly to its end. Both modes return at once if the fragment is detached or its
 * binding is null.
 */
package app.menus;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import app.ui.binding.SingleVenueMenuBinding;
import app.common.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import menudetails.MenuSectionsController;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int mode;
    public final SingleVenueMenuDetailsFragment fragment;

    public ScrollListener(int i, SingleVenueMenuDetailsFragment singleVenueMenuDetailsFragment) {
        this.mode = i;
        this.fragment = singleVenueMenuDetailsFragment;
    }

    @Override
    public final void onScrollChanged() {
        SingleVenueMenuDetailsFragment fragment = this.fragment;
        switch(this.mode) {
            case 0: {
                int i = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                if (fragment.getContext() != null) {
                    SingleVenueMenuBinding binding = fragment.binding;
                    if (binding != null) {
                        int scrollY = binding.nestedSV.getScrollY();
                        if (fragment.isFirstLoad) {
                            SingleVenueMenuBinding binding2 = fragment.binding;
                            // The section probe is the scroll position, measured from the top of
                            // the menu content, plus the sticky row height, i.e. just below the
                            // sticky tabs. For example, scrollY 900, a 600 px offset view and a
                            // 120 px sticky row give 420.
                            int height = scrollY - binding2.menuTopOffsetView.getHeight();
                            SingleVenueMenuBinding binding3 = fragment.binding;
                            int sectionOffset = binding3.stickyTabsSV.getHeight() + height;
                            // A negative value means the menu content has not been reached yet, so
                            // no section is looked up.
                            if (sectionOffset >= 0) {
                                MenuSectionsController menuLLManager = fragment.menuLLManager;
                                String section = menuLLManager.getSectionAt(sectionOffset);
                                // The view model is updated and tab selection refreshed only when
                                // the section changes, so scrolling within one section triggers no
                                // refresh.
                                if (!Intrinsics.areEqual(fragment.getViewModel().menuDisclaimer, section)) {
                                    fragment.getViewModel().setMenuDisclaimer(section);
                                    SingleVenueMenuDetailsFragment.Companion.refreshTabSelection(fragment, true, false);
                                }
                            }
                        }
                        SingleVenueMenuBinding binding5 = fragment.binding;
                        int height2 = binding5.menuTopOffsetView.getHeight();
                        // Sticky tabs appear once scrollY reaches the top offset view's height.
                        // The visibility checks (0 is View.VISIBLE) make repeated scroll events in
                        // the same state do nothing.
                        if (scrollY >= height2) {
                            SingleVenueMenuBinding binding6 = fragment.binding;
                            if (binding6.stickyTabsSV.getVisibility() != 0) {
                                SingleVenueMenuBinding binding7 = fragment.binding;
                                HorizontalScrollView horizontalScrollView = binding7.stickyTabsSV;
                                CommonUtilsKt.setVisible(horizontalScrollView);
                            }
                        } else {
                            SingleVenueMenuBinding binding8 = fragment.binding;
                            // When the sticky row is hidden, the inline tab row is scrolled back
                            // to its start and the tab states are refreshed.
                            if (binding8.stickyTabsSV.getVisibility() == 0) {
                                SingleVenueMenuBinding binding9 = fragment.binding;
                                HorizontalScrollView horizontalScrollView = binding9.stickyTabsSV;
                                CommonUtilsKt.setGone(horizontalScrollView);
                                SingleVenueMenuBinding binding10 = fragment.binding;
                                binding10.tabsSV.scrollTo(0, 0);
                                fragment.refreshTabStates();
                            }
                        }
                        fragment.applyBottomPadding();
                    }
                }
                return;
            }
            default: {
                int i6 = SingleVenueMenuDetailsFragment.ZERO_VALUE;
                if (fragment.getContext() != null) {
                    SingleVenueMenuBinding binding11 = fragment.binding;
                    if (binding11 != null) {
                        HorizontalScrollView horizontalScrollView2 = binding11.tabsSV;
                        if (horizontalScrollView2 != null && horizontalScrollView2.getChildCount() != 0) {
                            View childAt = horizontalScrollView2.getChildAt(horizontalScrollView2.getChildCount() - 1);
                            int right = childAt.getRight();
                            // The content's right edge is the last child's right plus the end
                            // padding. The row is at its end when that edge equals scrollX plus
                            // width, e.g. 1500 + 20 = 440 + 1080. Only exact equality calls
                            // observeMenu.
                            int paddingEnd = horizontalScrollView2.getPaddingEnd() + right;
                            int width = horizontalScrollView2.getWidth();
                            int scrollX = horizontalScrollView2.getScrollX();
                            if (paddingEnd - (scrollX + width) == 0) {
                                fragment.observeMenu();
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
