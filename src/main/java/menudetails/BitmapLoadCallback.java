/*
 * Handles the result of a bitmap load started by MenuImageGetter by adding the bitmap as level 1
 * of the shared LevelListDrawable and switching to that level. The drawable then draws the image
 * instead of its level-0 placeholder. It also resets nameText's text, so the TextView renders
 * again with the new drawable. It returns the unit value whatever happens.
 */
package menudetails;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;

import app.ui.binding.ProfileBinding2;
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment;

public final class BitmapLoadCallback extends ne.l_2 implements me.l_2 {
    public final MenuDetailsFragment fragment;
    public final LevelListDrawable drawable;

    public BitmapLoadCallback(MenuDetailsFragment fragment, LevelListDrawable drawable) {
        super(1);
        this.fragment = fragment;
        this.drawable = drawable;
    }

    @Override
    public final Object l(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A null bitmap leaves the placeholder level in place.
        if (bitmap != null) {
            MenuDetailsFragment fragment = this.fragment;
            // Nothing is touched when fragment.getContext() returns null or the binding is gone.
            if (fragment.getContext() != null && fragment.binding != null) {
                var drawable = this.drawable;

                Resources res = fragment.requireContext().getResources();
                BitmapDrawable bitmapDrawable = new BitmapDrawable(res, bitmap);
                drawable.addLevel(1, 1, bitmapDrawable);

                // The bounds are two-thirds of the bitmap size, rounded down by integer division.
                // For example, 300x150 becomes 200x100.
                drawable.setBounds(0, 0, bitmap.getWidth() * 2 / 3, bitmap.getHeight() * 2 / 3);
                drawable.setLevel(1);

                ProfileBinding2 binding = fragment.binding;
                ne.k_2.c(binding);
                var showMoreTextView = binding.nameText;

                ProfileBinding2 binding2 = fragment.binding;
                ne.k_2.c(binding2);
                // nameText is given back the text it already holds, so the TextView redraws with
                // the drawable's new bounds.
                var menuText = binding2.nameText.getText();
                showMoreTextView.setText(menuText);
            }
        }
        return ae.m_2.a;
    }
}
