/*
 * Parses one menu entry from JSON into an id, a name and an image spec. The spec's a and b hold
 * two image paths and its c holds the ImageSource, ready for MenuGridAdapter to pick a URL.
 * Equality and hashing use only the JSON object and the outlet image.
 */
package app.menu;

import app.wishlist.OutletImage;

import ne.Intrinsics;

import network.JsonUtils;

import org.json.JSONObject;

import outlet.ImageSource;

public final class MenuGridItem {
    public final k2.c_2 imageSpec;
    public final String name;
    /**
     * The source object is kept and is the basis of equals and hashCode, not the parsed fields.
     */
    public final JSONObject json;
    public final String id;
    public final OutletImage outletImage;

    public MenuGridItem(JSONObject jSONObject, OutletImage outletImage) {
        Intrinsics.f("json", jSONObject);
        this.json = jSONObject;
        this.outletImage = outletImage;
        this.id = JsonUtils.getString("id", "", jSONObject);
        this.name = JsonUtils.getString("name", "", jSONObject);
        k2.c_2 imageItemBinding = new k2.c_2();
        String string = JsonUtils.getString("image", "", jSONObject);
        // "image" fills both a and b. When it is empty, a falls back to "imageName" and b stays
        // empty; the adapter later copies a into b.
        imageItemBinding.a = string;
        imageItemBinding.b = string;
        if (string.length() == 0) {
            imageItemBinding.a = JsonUtils.getString("imageName", "", jSONObject);
        }
        String stringLowerCase = JsonUtils.getString("menuImageType", "", jSONObject);
        if (stringLowerCase.length() == 0) {
            stringLowerCase = JsonUtils.getString("imageNameType", "", jSONObject);
        }
        // Only "dac", taken from menuImageType or else imageNameType, selects DAC; every other
        // value, including empty, gives IMAGE_KIT.
        if (Intrinsics.areEqual(stringLowerCase, "dac")) {
            imageItemBinding.c = ImageSource.DAC;
        } else {
            imageItemBinding.c = ImageSource.IMAGE_KIT;
        }
        if (imageItemBinding.c == ImageSource.DAC) {
            String string2 = JsonUtils.getString("dacImageBaseURL", "", jSONObject);
            // The DAC URLs are built only when a base URL is present; otherwise the
            // "image"/"imageName" values remain.
            if (string2.length() > 0) {
                JSONObject jsonObject = JsonUtils.getJsonObject("imageUrls", JsonUtils.getJsonObject("menuImageNode", jSONObject));
                String stringLowerCase2 = JsonUtils.getString("square", "", jsonObject);
                String stringLowerCase3 = JsonUtils.getString("wideHorizontal", "", jsonObject);
                if (stringLowerCase3.length() == 0) {
                    stringLowerCase3 = stringLowerCase2;
                }
                // The horizontal path is chosen in order: classicHorizontal, then wideHorizontal,
                // then square, each used only if non-empty.
                String stringLowerCase4 = JsonUtils.getString("classicHorizontal", "", jsonObject);
                if (stringLowerCase4.length() != 0) {
                    stringLowerCase3 = stringLowerCase4;
                }
                if (stringLowerCase3.length() > 0) {
                    // Falls back to the horizontal image when no square one is given.
                    String squareImage = stringLowerCase2.length() == 0 ? stringLowerCase3 : stringLowerCase2;
                    // For example, base "B/" with square "" and classicHorizontal "c.jpg" gives a
                    // = b = "B/c.jpg". With square "s.jpg", wideHorizontal "" and
                    // classicHorizontal "" instead, a = b = "B/s.jpg".
                    imageItemBinding.a = string2.concat(stringLowerCase3);
                    imageItemBinding.b = string2.concat(squareImage);
                }
            }
        }
        this.imageSpec = imageItemBinding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MenuGridItem)) {
            return false;
        }
        MenuGridItem menuGridItem = (MenuGridItem) obj;
        // org.json's JSONObject does not override equals, so this check passes only for the same
        // JSONObject instance.
        if (!Intrinsics.areEqual(this.json, menuGridItem.json)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outletImage, menuGridItem.outletImage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals; a null outletImage contributes 0.
        int iHashCode = this.json.hashCode() * 31;
        OutletImage outletImage = this.outletImage;
        return iHashCode + (outletImage == null ? 0 : outletImage.hashCode());
    }

    @Override
    public final String toString() {
        return "MenuGridItem(json=" + this.json + ", outletImage=" + this.outletImage + ")";
    }
}
