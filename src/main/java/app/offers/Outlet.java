/*
 * Builds an outlet record from one JSON object of a listing response, defaulting missing strings
 * to empty. It takes the hotel name from either of two keys. For outlets whose image type is
 * "dac", it rebuilds imageUrl from a base URL plus the best available image variant.
 */
package app.offers;

import kotlin.jvm.internal.Intrinsics;
import network.JsonUtils;
import outlet.ImageSource;

import org.json.JSONObject;

public final class Outlet {
    
    public Outlet(final JSONObject obj) {
        Intrinsics.checkNotNullParameter(obj, "json");
        id = JsonUtils.optString("id", "", obj);
        name = JsonUtils.optString("name", "", obj);
        imageUrl = JsonUtils.optString("outletImage", "", obj);
        slug = JsonUtils.optString("outletSlug", "", obj);
        hotel = JsonUtils.optString("hotel_name", "", obj);
        // read but not stored
        JsonUtils.getNullableString(obj, "marshaCode");
        Intrinsics.areEqual(JsonUtils.optString("offerExist", "", obj), "Y");
        // Any value other than "dac", including a missing one, selects IMAGE_KIT.
        imageSource = Intrinsics.areEqual(JsonUtils.optString("outletImageType", "", obj), "dac") ?
                ImageSource.DAC :
                ImageSource.IMAGE_KIT;
        // hotel_name wins; the hotel key is read only when hotel_name is missing or empty.
        if (hotel.length() == 0)
            hotel = JsonUtils.optString("hotel", "", obj);
        if (imageSource == ImageSource.DAC) {
            final String dacBaseUrl = JsonUtils.optString(
                    "dacImageBaseURL", "", obj);
            // Without a base URL, the plain outletImage value is kept even for DAC outlets.
            if (dacBaseUrl.length() > 0) {
                final JSONObject outletImageNodeJsonObject =
                        JsonUtils.optObject(
                                "outletImageNode", obj);
                final JSONObject imageUrlsJsonObject =
                        JsonUtils.optObject(
                                "imageUrls", outletImageNodeJsonObject);
                // Later non-empty variants override earlier ones, so the order of preference is
                // classicHorizontal, then wideHorizontal, then square. For example, square "s.jpg"
                // with classicHorizontal "c.jpg" yields dacBaseUrl + "c.jpg".
                String dacImage =
                        JsonUtils.optString("square",
                                                   "", imageUrlsJsonObject);
                final String wideHorizontal = JsonUtils.optString(
                                                  "wideHorizontal",
                                                  "", imageUrlsJsonObject);
                if (wideHorizontal.length() != 0)
                    dacImage = wideHorizontal;
                final String classicHorizontal = JsonUtils.optString(
                                                  "classicHorizontal",
                                                  "", imageUrlsJsonObject);
                if (classicHorizontal.length() != 0)
                    dacImage = classicHorizontal;
                // If all three variants are empty, imageUrl stays as outletImage.
                if (dacImage.length() > 0)
                    imageUrl = dacBaseUrl + dacImage;
            }
        }
    }
    
    public final String id;
    public final String name;
    public String imageUrl;
    public final String slug;
    public String hotel;
    public final ImageSource imageSource;
}
