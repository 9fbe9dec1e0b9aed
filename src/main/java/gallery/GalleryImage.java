/*
 * Holds one gallery image's URL, read from the JSON "image" key with an empty-string default.
 */
package gallery;

import ne.Intrinsics;

import org.json.JSONObject;

import network.JsonUtils;

public final class GalleryImage {
    public final String imageUrl;

    public GalleryImage(JSONObject json) {
        Intrinsics.f("json", json);
        this.imageUrl = JsonUtils.optString("image", "", json);
    }
}
