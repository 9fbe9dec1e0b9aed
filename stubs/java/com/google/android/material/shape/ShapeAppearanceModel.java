// Stand-in for Material ShapeAppearanceModel (not served here): the corner size of a shape.
package com.google.android.material.shape;

public class ShapeAppearanceModel extends h8.i_2 {
    /**
     * Keeps one size for all four corners, unlike Material, whose model keeps each corner's size
     * and treatment apart.
     */
    final float cornerSize;

    public ShapeAppearanceModel() {
        this(0f);
    }

    ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }

    public float getCornerSize() {
        return cornerSize;
    }

    public Builder toBuilder() {
        return new Builder(cornerSize);
    }

    @Override
    public Builder e() {
        return toBuilder();
    }

    public static Builder builder() {
        return new Builder(0f);
    }

    public static final class Builder extends h8.i_2.a_2 {
        private float cornerSize;

        Builder(float cornerSize) {
            this.cornerSize = cornerSize;
        }

        public Builder setAllCornerSizes(float size) {
            cornerSize = size;
            return this;
        }

        @Override
        public Builder c(float size) {
            return setAllCornerSizes(size);
        }

        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(cornerSize);
        }

        @Override
        public ShapeAppearanceModel a() {
            return build();
        }
    }
}
