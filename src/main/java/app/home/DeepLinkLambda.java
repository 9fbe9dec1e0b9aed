/*
 * Two-argument callback that opens a venue's details screen for a deep link. It passes on the
 * outlet name and slug it receives, together with a JSON payload built from the link URL and menu
 * id captured at construction.
 */
package app.home;

import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity;

import me.p_2;

import ne.k_2;
import ne.l_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeepLinkLambda extends l_2 implements p_2 {
    public final HomeScreenActivity activity;
    public final String deepLinkUrl;
    public final String menuId;

    public DeepLinkLambda(HomeScreenActivity homeScreenActivity, String str, String str2) {
        super(2);
        this.activity = homeScreenActivity;
        this.deepLinkUrl = str;
        this.menuId = str2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        try {
            String str = (String) obj;
            String str2 = (String) obj2;
            k_2.f("outletName", str);
            k_2.f("outletSlug", str2);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("type", "deep_link");
            jSONObject.put("open_from_outside", true);
            // org.json removes the key when put is given null, so a null menuId or deepLinkUrl
            // leaves that key out of the payload.
            jSONObject.put("menu_id", this.menuId);
            jSONObject.put("deeplink_url", this.deepLinkUrl);
            int i = VenueDetailsActivity.DEFAULT_VALUE;
            VenueDetailsActivity.VenueDetailsLauncher.INSTANCE.start(this.activity, str, str2, jSONObject, this.deepLinkUrl);
            return ae.m_2.a;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the erased T lets a checked exception pass through a method that
        // declares none. The RuntimeException return type is never produced; it lets callers write
        // throw sneakyThrow(e).
        throw (T) thrown;
    }
}
