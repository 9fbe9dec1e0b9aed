// Stand-in for Material ShapeAppearanceModel under its short name (not served here); the work is in
// com.google.android.material.shape.ShapeAppearanceModel. a_2 = its Builder (c = setAllCornerSizes, a = build).
package h8;

import com.google.android.material.shape.ShapeAppearanceModel;

public abstract class i_2 {
    public abstract static class a_2 {
        public abstract a_2 c(float cornerSize);

        public abstract ShapeAppearanceModel a();
    }

    /** toBuilder(). */
    public abstract a_2 e();
}
