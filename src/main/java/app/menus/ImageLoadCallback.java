package app.menus;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;

import com.pelridor.morecravings.ui.singlevenuepage.SingleVenueMenuDetailsFragment;

import app.ui.binding.SingleVenueMenuBinding;

/**
 * Receives the loaded bitmap for one VenueImageGetter drawable and swaps it in.
 */
public final class ImageLoadCallback extends ne.l_2 implements me.l_2 {
    public final SingleVenueMenuDetailsFragment fragment;
    public final LevelListDrawable drawable;
    public ImageLoadCallback(SingleVenueMenuDetailsFragment fragment, LevelListDrawable drawable) {
        super(1);
        this.fragment = fragment;
        this.drawable = drawable;
    }

    @Override public final Object l(Object object) {
                Bitmap bitmap = (Bitmap) object;


                // Does nothing for a null bitmap, when fragment.getContext() is null or when the view
                // (binding) is gone, so a late result leaves the placeholder showing.
                if (bitmap != null && fragment.getContext() != null && fragment.binding != null) {
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(fragment.requireContext().getResources(), bitmap);

                    LevelListDrawable levelListDrawable = drawable;
                    levelListDrawable.addLevel(1, 1, bitmapDrawable);
                    // Shown at two thirds of the bitmap's pixel size: a 900×600 bitmap gets
                    // 600×400 bounds.
                    levelListDrawable.setBounds(0, 0, bitmap.getWidth()*2/3, bitmap.getHeight()*2/3);
                    levelListDrawable.setLevel(1);


                    // Setting the same text again makes it lay out with the loaded image
                    SingleVenueMenuBinding binding = fragment.binding;
                    ne.k_2.c(binding);
                    SingleVenueMenuBinding currentBinding = fragment.binding;
                    ne.k_2.c(currentBinding);

                    CharSequence textEdt1 = currentBinding.infoTV.getText();
                    binding.infoTV.setText(textEdt1);
                }

        return ae.m_2.a;
    }
}
