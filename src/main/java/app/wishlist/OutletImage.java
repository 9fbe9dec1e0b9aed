/*
 * Holds an outlet picture as a full-size URL, a thumbnail URL and a source type, and builds sized
 * request URLs from them. The JSON constructor picks the URLs and the source from a server object.
 * buildSizedUrl and buildThumbnailUrl then append a query whose form depends on the source:
 * IMAGE_KIT carries width and height, DAC only height. UrlResizer does the same for a bare URL,
 * choosing the source from the URL itself.
 */
package app.wishlist;

import java.util.Locale;

import network.JsonUtils;
import org.json.JSONObject;
import outlet.ImageSource;

public final class OutletImage {

    public ImageSource imageType;

    public String imageUrl;

    public String thumbnailUrl;

    /** An empty image (IMAGE_KIT, no URLs) that the caller fills in. */
    public OutletImage() {
        this.imageType = ImageSource.IMAGE_KIT;
        this.imageUrl = "";
        this.thumbnailUrl = "";
    }

    // The names the menu screens use for the same fields and sizing.
    public String getSquareImageUrl() { return thumbnailUrl; }
    public void setSquareImageUrl(String url) { thumbnailUrl = url; }
    public ImageSource getImageSource() { return imageType; }
    public void setImageSource(ImageSource source) { imageType = source; }
    public String buildUrl(int width, int height) { return buildSizedUrl(width, height); }

    public OutletImage(final JSONObject jSONObject) {
        String thumbnailPath;
        final ImageSource dac;
        ne.k_2.f("json", jSONObject);
        // outletImage seeds both URLs. When it is empty, only imageUrl falls back to imageName,
        // and thumbnailUrl stays empty until buildThumbnailUrl copies imageUrl into it.
        String value = JsonUtils.optString("outletImage", "", jSONObject);
        this.imageUrl = value;
        this.thumbnailUrl = value;
        if (this.imageUrl.length() == 0) {
            this.imageUrl = JsonUtils.optString("imageName", "", jSONObject);
        }
        value = JsonUtils.optString("outletImageType", "", jSONObject);
        if (value.length() == 0) {
            value = JsonUtils.optString("imageNameType", "", jSONObject);
        }
        // DAC is taken only when ne.k_2.a accepts the value with "dac"; any other value, empty
        // included, gives IMAGE_KIT.
        if (ne.k_2.a(value, "dac")) {
            dac = ImageSource.DAC;
        }
        else {
            dac = ImageSource.IMAGE_KIT;
        }
        this.imageType = dac;
        if (dac == ImageSource.DAC) {
            final String baseUrl = JsonUtils.optString("dacImageBaseURL", "", jSONObject);
            // DAC URLs are rebuilt from path fragments only when a base URL is present; otherwise
            // the values read above stay.
            if (baseUrl.length() > 0) {
                final JSONObject imageUrls = JsonUtils.optJSONObject("imageUrls", JsonUtils.optJSONObject("outletImageNode", jSONObject));
                final String square = JsonUtils.optString("square", "", imageUrls);
                value = JsonUtils.optString("wideHorizontal", "", imageUrls);
                if (value.length() == 0) {
                    value = square;
                }
                // The full image takes classicHorizontal first, then wideHorizontal, then square.
                // Example: square "s.jpg", wideHorizontal "w.jpg" and an empty classicHorizontal
                // give imageUrl base+"w.jpg" and thumbnailUrl base+"s.jpg". If all three are
                // empty, both URLs keep their earlier values.
                final String classic = JsonUtils.optString("classicHorizontal", "", imageUrls);
                if (classic.length() != 0) {
                    value = classic;
                }
                // The thumbnail prefers the square image, the full image the horizontal one
                if (value.length() > 0) {
                    if (square.length() != 0) {
                        thumbnailPath = square;
                    }
                    else {
                        thumbnailPath = value;
                    }
                    this.imageUrl = baseUrl + value;
                    this.thumbnailUrl = baseUrl + thumbnailPath;
                }
            }
        }
    }

    /**
     * Example with (1024, 700): for IMAGE_KIT, "a.jpg" becomes "a.jpg?tr=w-1024,h-700,q-100"; for
     * DAC it becomes
     * "a.jpg?output-quality=70&interpolation=progressive-bilinear&downsize=*:700px", ignoring n.
     * An empty imageUrl returns "", and the query is appended only when the h_2.v test with the
     * matching marker is false.
     */
    public final String buildSizedUrl(final int n, final int n2) {
        String imageUrl;
        final String s = imageUrl = this.imageUrl;
        if (s.length() == 0) {
            return "";
        }
        if (this.imageType == ImageSource.IMAGE_KIT) {
            if (!androidx.activity.h_2.v(s, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
                imageUrl = s + "?tr=w-" + n + ",h-" + n2 + ",q-100";
            }
        }
        else if (!androidx.activity.h_2.v(s, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?output-quality=")) {
            imageUrl = s + "?output-quality=70&interpolation=progressive-bilinear&downsize=*:" + n2 + "px";
        }
        return imageUrl;
    }

    public final String buildThumbnailUrl(final int n, final int n2) {
        // An empty thumbnail is replaced by imageUrl in the field itself, so later calls and
        // readers of thumbnailUrl see the copied value.
        if (this.thumbnailUrl.length() == 0) {
            this.thumbnailUrl = this.imageUrl;
        }
        if (this.thumbnailUrl.length() == 0) {
            return "";
        }
        if (this.imageType == ImageSource.IMAGE_KIT) {
            if (!androidx.activity.h_2.v(this.thumbnailUrl, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
                return this.thumbnailUrl + "?tr=w-" + n + ",h-" + n2 + ",q-100";
            }
        }
        else if (!androidx.activity.h_2.v(this.thumbnailUrl, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?output-quality=")) {
            return this.thumbnailUrl + "?output-quality=70&interpolation=progressive-bilinear&downsize=*:" + n2 + "px";
        }
        return this.thumbnailUrl;
    }

    public static final class UrlResizer
    {
        /**
         * An empty url is returned as is. The source comes from the URL rather than stored state:
         * ue.m_2.a1 with "/dam/" selects DAC, otherwise IMAGE_KIT. The query is then added under
         * the same marker tests as buildSizedUrl.
         */
        public static String resizeUrl(final int n, final int n2, final String s) {
            ne.k_2.f("url", s);
            if (s.length() == 0) {
                return s;
            }
            ImageSource image_KIT;
            if (ue.m_2.a1(s, "/dam/")) {
                image_KIT = ImageSource.DAC;
            }
            else {
                image_KIT = ImageSource.IMAGE_KIT;
            }
            String s2;
            if (image_KIT == ImageSource.IMAGE_KIT) {
                s2 = s;
                if (!androidx.activity.h_2.v(s, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?tr=")) {
                    return s + "?tr=w-" + n + ",h-" + n2 + ",q-100";
                }
            }
            else {
                s2 = s;
                if (!androidx.activity.h_2.v(s, Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", "?output-quality=")) {
                    return s + "?output-quality=70&interpolation=progressive-bilinear&downsize=*:" + n2 + "px";
                }
            }
            return s2;
        }
    }
}
