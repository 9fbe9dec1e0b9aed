// Stand-in for Google Maps' MapStyleOptions under its short name (z6.b_2): C = loadRawResourceStyle.
package z6;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class b_2 {
    public final String json;

    public b_2(String json) {
        this.json = json;
    }

    public static b_2 C(Context context, int rawResourceId) {
        try (InputStream in = context.getResources().openRawResource(rawResourceId)) {
            return new b_2(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Resources.NotFoundException("Failed to read resource " + rawResourceId + ": " + e);
        }
    }
}
