/*
 * Saves a venue list deep link for the home screen to open after a market is picked, then sends
 * the user to login or to the home screen. Unlike the offer and voucher handlers there is no
 * direct route: the filter, the popup flag and, when given, the market and link URL are always
 * written as JSON to the deep_link_manager_db preferences before any activity starts.
 */
package deeplink;

import kotlin.Unit;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.h_2;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.OutsideLaunchActivity;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.splash.MainActivity;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Kotlin lambda of arity three holding only the launching activity.
 */
public final class VenueListDeepLinkHandler extends Lambda implements Function3 {
    public final OutsideLaunchActivity $this_with;

    public VenueListDeepLinkHandler(final OutsideLaunchActivity $this_with) {
        super(3);
        this.$this_with = $this_with;
    }

    @Override
    public final Object invoke(final Object filter, final Object showFilterPopup, final Object market) {
        try {
            final JSONObject jsonObject = (JSONObject)filter;
            final boolean booleanValue = (boolean)showFilterPopup;
            final String targetMarket = (String)market;
            final OutsideLaunchActivity this_with = this.$this_with;
            // Store the deep link so the venue list opens after the market pick.
            final SharedPreferences.Editor edit = this_with.getSharedPreferences("deep_link_manager_db", 0).edit();
            final JSONObject data = h_2.q("target_activity", "HomeScreenActivity", "trigger_point", "after_market_pick");
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("type", (Object)"deep_link");
            jsonObject2.put("open_from_outside", true);
            jsonObject2.put("show_filter_popup", booleanValue);
            // Here the target is the string "venue_list_fragment", not a resource id.
            jsonObject2.put("target_fragment_id", (Object)"venue_list_fragment");
            // Stored even when it has no keys, in which case it is "{}".
            jsonObject2.put("filter_json", (Object)jsonObject.toString());
            // The market and the link URL are stored only together; with no market neither key is
            // written.
            if (targetMarket != null) {
                // The home screen then takes the link's market (HomeFragment, for a waiting link without a market).
                this_with.getSessionManager().clearMarket();
                jsonObject2.put("target_market", (Object)targetMarket);
                String deeplinkUrl;
                if ((deeplinkUrl = this_with.deeplinkUrl) == null) {
                    deeplinkUrl = "";
                }
                jsonObject2.put("deeplink_url", (Object)deeplinkUrl);
            }
            final Unit instance = Unit.INSTANCE;
            data.put("arguments", (Object)jsonObject2);
            data.put("clear_on_start", true);
            // Replaces any earlier record under data_json; commit writes it synchronously before
            // the next activity is started.
            edit.putString("data_json", data.toString());
            edit.commit();
            if (!this_with.getSessionManager().isLoggedIn()) {
                // The intent comes from MainActivity's companion, aimed at the login page.
                final Intent createIntent = MainActivity.Companion.createIntent(this_with, R.id.loginMobileFragment);
                createIntent.putExtra("open_as_login", true);
                this_with.startActivity(createIntent);
            }
            else {
                HomeScreenActivity.Launcher.start(this_with);
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original throwable passes through unchanged; if it comes after commit, the saved
            // record stays.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
