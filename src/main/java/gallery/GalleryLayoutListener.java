/*
 * One-shot layout listener that stores the measured height of the fragment's name text as the
 * fragment's headerHeight. It waits until the fragment has a context, then removes itself from the
 * name text's view tree observer before reading the height, so later layout passes cannot
 * overwrite the value. It expects the binding to exist once a context is present.
 */
package gallery;

import android.view.ViewTreeObserver;

import app.ui.binding.GalleryBinding;

import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.GalleryFragment;

import ne.Intrinsics;

public final class GalleryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GalleryFragment fragment;

    public GalleryLayoutListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        GalleryFragment galleryFragment = this.fragment;
        // When getContext() is null the listener stays registered and runs again on the next layout pass.
        if (galleryFragment.getContext() == null) {
            return;
        }

        GalleryBinding binding = galleryFragment.binding;
        Intrinsics.checkNotNull(binding);

        binding.nameText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        GalleryBinding binding1 = galleryFragment.binding;
        Intrinsics.checkNotNull(binding1);

        int measuredHeight = binding1.nameText.getMeasuredHeight();
        galleryFragment.headerHeight = measuredHeight;
    }
}
