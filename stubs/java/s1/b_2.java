// Stand-in for AndroidX Palette under its short names (s1.b_2 = Palette, b_3 = Palette.Builder,
// d_2 = PaletteAsyncListener, e_2 = Swatch): hands on to the served support-library Palette (palette-v7).
package s1;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;

public final class b_2 {
    /** The dominant swatch, or null. */
    public final e_2 e;

    b_2(Palette palette) {
        Palette.Swatch dominant = palette.getDominantSwatch();
        this.e = dominant == null ? null : new e_2(dominant.getRgb());
    }

    /** Swatch: d = rgb. */
    public static final class e_2 {
        public final int d;

        e_2(int rgb) {
            this.d = rgb;
        }
    }

    /** PaletteAsyncListener: b = onGenerated. */
    public interface d_2 {
        void b(b_2 palette);
    }

    /** Builder: b = generate(listener), in the background; the listener runs on the main thread. */
    public static final class b_3 {
        private final Palette.Builder builder;

        public b_3(Bitmap bitmap) {
            this.builder = Palette.from(bitmap);
        }

        public void b(d_2 listener) {
            builder.generate(palette -> listener.b(palette == null ? null : new b_2(palette)));
        }
    }
}
