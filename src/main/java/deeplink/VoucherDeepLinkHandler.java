/*
 * Routes a managed voucher deep link once the caller passes a filter, a flag and an optional
 * market. The captured path is split on "/" into a voucher slug and an optional outlet slug, and
 * the captured hash tag becomes a popup type. If the user is logged in, already has a market, and
 * the link brings no market, outlet or filter, HomeScreenActivity starts at once with the voucher
 * id in an extras bundle. Otherwise the request is saved as JSON in the deep_link_manager_db
 * preferences with an after_market_pick trigger point, and the user goes either to login or to the
 * home screen.
 */
package deeplink;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.h_2;

import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.OutsideLaunchActivity;
import com.pelridor.morecravings.ui.home.HomeScreenActivity;
import com.pelridor.morecravings.ui.splash.MainActivity;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

import text.StringExtensions;

import kotlin.Unit;

/**
 * Kotlin lambda of arity three that holds the launching activity, the hash tag holder and the
 * voucher link path.
 */
public final class VoucherDeepLinkHandler extends Lambda implements Function3 {
    /**
     * Mutable holder shared with its creator; element is read when invoke runs, not when the
     * handler is built.
     */
    public final Ref.ObjectRef<String> $hashTagRef;
    public final String $path;
    public final OutsideLaunchActivity $this_with;

    public VoucherDeepLinkHandler(final OutsideLaunchActivity $this_with, final Ref.ObjectRef<String> $hashTagRef, final String $path) {
        // The arity given to Lambda matches the three invoke parameters.
        super(3);
        this.$this_with = $this_with;
        this.$hashTagRef = $hashTagRef;
        this.$path = $path;
    }

    /**
     * filter must be a JSONObject and market a String or null, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object filter, final Object showFilterPopup, final Object market) {
        try {
            final JSONObject jsonObject = (JSONObject)filter;
            final String targetMarket = (String)market;
            final OutsideLaunchActivity this_with = this.$this_with;
            // Kept on the activity so the direct-route test and the saved JSON below both see the
            // link's market; null means none.
            this_with.marketOverride = targetMarket;
            final String popupTargetFor = OutsideLaunchActivity.getPopupType(this_with, this.$hashTagRef.element);
            // Example: path "ab12/riverside" gives slug "ab12" and outlet slug "riverside"; "ab12"
            // alone gives an empty outlet slug.
            final List parts = StringExtensions.split(this.$path, new String[] { "/" }, 0, 6);
            final boolean empty = ((Collection)parts).isEmpty();
            final String noUrl = "";
            Object slug;
            Object outletSlug;
            if (empty ^ true) {
                slug = parts.get(0);
                if (parts.size() > 1) {
                    outletSlug = parts.get(1);
                }
                else {
                    outletSlug = "";
                }
            }
            else {
                // With no parts, both slugs are empty.
                outletSlug = (slug = "");
            }
            Object voucherSlug = slug;
            // An empty first part falls back to the whole path as the voucher id.
            if (((CharSequence)slug).length() == 0) {
                voucherSlug = this.$path;
            }
            // Logged in with a market and nothing else to apply: open the voucher directly.
            if (this_with.getSessionManager().isLoggedIn() && this_with.getSessionManager().getSelectedMarket().length() > 0 && this_with.marketOverride == null && ((CharSequence)outletSlug).length() == 0 && jsonObject.length() == 0) {
                int targetId;
                if (((CharSequence)outletSlug).length() == 0) {
                    targetId = R.id.offerDetailsFragment;
                }
                else {
                    targetId = R.id.voucherDetailsFragment2;
                }
                final Bundle bundle = new Bundle();
                // The voucher id goes under managed_voucher_id, the key the saved record also
                // uses.
                bundle.putString("managed_voucher_id", (String)voucherSlug);
                bundle.putString("url_hash_tag", popupTargetFor);
                bundle.putBoolean("open_from_outside", true);
                String deeplinkUrl;
                // A null deeplinkUrl is sent as an empty string, so the key is always present.
                if ((deeplinkUrl = this_with.deeplinkUrl) == null) {
                    deeplinkUrl = "";
                }
                bundle.putString("deeplink_url", deeplinkUrl);
                final Unit instance = Unit.INSTANCE;
                // HomeScreenActivity gets the destination id in target_id and the arguments in
                // bundle_extra.
                final Intent intent = new Intent(this_with, HomeScreenActivity.class);
                intent.putExtra("target_id", targetId);
                intent.putExtra("bundle_extra", bundle);
                this_with.startActivity(intent);
            }
            else {
                // Store the deep link so it is handled after the market pick.
                final SharedPreferences.Editor edit = this_with.getSharedPreferences("deep_link_manager_db", 0).edit();
                final JSONObject data = h_2.q("target_activity", "HomeScreenActivity", "trigger_point", "after_market_pick");
                // Arguments for the destination: every saved voucher link carries type,
                // open_from_outside, managed_voucher_id and the popup type.
                final JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("type", (Object)"deep_link");
                jsonObject2.put("open_from_outside", true);
                jsonObject2.put("managed_voucher_id", voucherSlug);
                jsonObject2.put("url_hash_tag", popupTargetFor);
                // Without an outlet the offer details screen is the target and the filter is kept
                // only if it has keys; with an outlet the voucher details screen is the target and
                // the filter is not saved.
                if (((CharSequence)outletSlug).length() == 0) {
                    jsonObject2.put("target_fragment_id", R.id.offerDetailsFragment);
                    if (jsonObject.length() > 0) {
                        jsonObject2.put("filter_json", (Object)jsonObject.toString());
                    }
                }
                else {
                    jsonObject2.put("target_fragment_id", R.id.voucherDetailsFragment2);
                    // The outlet case marks the voucher as managed, repeats the id as voucher_id,
                    // and sends the outlet name and image URL as empty strings because the link
                    // holds neither.
                    jsonObject2.put("voucher_type", (Object)"managed");
                    jsonObject2.put("voucher_id", voucherSlug);
                    jsonObject2.put("outlet_slug", outletSlug);
                    jsonObject2.put("outlet_name", (Object)"");
                    jsonObject2.put("image_url", (Object)"");
                }
                String deeplinkUrl2 = noUrl;
                if (this_with.deeplinkUrl != null) {
                    deeplinkUrl2 = this_with.deeplinkUrl;
                }
                jsonObject2.put("deeplink_url", (Object)deeplinkUrl2);
                // Same value that was set from market at the start of invoke.
                final String marketOverride = this_with.marketOverride;
                if (marketOverride != null) {
                    jsonObject2.put("target_market", (Object)marketOverride);
                    // The home screen then takes the link's market (HomeFragment, for a waiting link without a market).
                    this_with.getSessionManager().clearMarket();
                }
                final Unit instance2 = Unit.INSTANCE;
                data.put("arguments", (Object)jsonObject2);
                data.put("clear_on_start", true);
                // Replaces any record saved earlier under data_json, so only the latest link is
                // kept.
                edit.putString("data_json", data.toString());
                // commit writes synchronously, so the record is stored before the next activity is
                // started.
                edit.commit();
                // Users who are not logged in go to the login page of MainActivity; others go
                // straight to the home screen.
                if (!this_with.getSessionManager().isLoggedIn()) {
                    final Intent intent2 = new Intent(this_with, MainActivity.class);
                    intent2.putExtra("target_page_id", R.id.loginMobileFragment);
                    intent2.putExtra("open_as_login", true);
                    this_with.startActivity(intent2);
                }
                else {
                    HomeScreenActivity.Launcher.start(this_with);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The original throwable passes through unchanged; if it comes after commit, the saved
            // record and any cleared market stay as they are.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
