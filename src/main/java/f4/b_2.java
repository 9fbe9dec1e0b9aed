package f4;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

/**
 * The map-loaded callback of the venue maps: once the map is drawn, a snapshot of it is taken and
 * shown as the map's preview image. Kind 6 is the venue overview (the preview views of its content).
 */
public final class b_2 implements x6.b_2.c_2 {
    public final Object map;
    public final int kind;
    public final Object target;

    public b_2(Object map, int kind, Object target) {
        this.map = map;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        if (this.kind != 6) {
            throw new IllegalArgumentException("kind " + this.kind);
        }
        x6.b_2 googleMap = (x6.b_2) this.map;
        VenueOverviewFragment fragment = (VenueOverviewFragment) this.target;
        googleMap.m(bitmap -> showPreview(fragment, bitmap));
    }

    /** A null bitmap, or a fragment whose view is gone, leaves the preview untouched. */
    private static void showPreview(VenueOverviewFragment fragment, Bitmap bitmap) {
        View root = fragment.getView();
        if (bitmap == null || root == null) {
            return;
        }
        View background = root.findViewById(R.id.mapPreviewIVBG);
        if (background != null) {
            background.setVisibility(View.VISIBLE);
        }
        ImageView preview = root.findViewById(R.id.mapPreviewIV);
        if (preview != null) {
            preview.setVisibility(View.VISIBLE);
            preview.setImageBitmap(bitmap);
        }
    }
}
