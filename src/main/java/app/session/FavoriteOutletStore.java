/*
 * Stores favorite outlet ids as the keys of one JSON object in private preferences. Separate keys
 * hold pending-adding, pending-removing and active nested objects per outlet. isFavorite combines
 * those with the stored favorites. insertAll, discard and saveFavorites each read or build the
 * favorites object, write it back and commit. toggleFavorite chooses discard or insertAll from the
 * isFavorite answer and wraps the caller's callback so it also receives an image.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import network.JsonUtils;

public final class FavoriteOutletStore {

    public static FavoriteOutletStore instance;

    public static boolean initialized;

    public final SharedPreferences preferences;

    public final SharedPreferences.Editor editor;

    /**
     * Favorites are one JSON object text whose keys are outlet ids, each mapped to 1.
     */
    public final String favoritesKey;

    public final String backupKey;

    /**
     * The adding, removing and active keys hold nested objects per outlet id; this class only
     * reads them, in getTempOutlets and isFavorite.
     */
    public final String addingKey;

    public final String removingKey;

    public final String activeKey;

    public FavoriteOutletStore(final Context context) {
        this.preferences = context.getSharedPreferences("fav_outlet_preference", 0);
        this.editor = this.preferences.edit();
        this.favoritesKey = "db_wishlist_outlets";
        this.backupKey = "db_wishlist_outlets_backup";
        this.addingKey = "db_wishlist_outlets_temp_adding";
        this.removingKey = "db_wishlist_outlets_temp_removing";
        this.activeKey = "db_wishlist_outlets_temp_active";
    }

    public final JSONObject getFavorites() {
        final SharedPreferences preferences = this.preferences;
        final String favoritesKey = this.favoritesKey;
        String val = preferences.getString(favoritesKey, "{}");
        if (val == null) {
            val = "{}";
        }
        JSONObject jsonObject = JsonUtils.parseObject(val);
        return jsonObject;
    }

    /**
     * true reads the pending-adding set and false the pending-removing set; a missing key parses
     * from "{}" as an empty object.
     */
    public final JSONObject getTempOutlets(final boolean b) {
        final String key = b ? this.addingKey : this.removingKey;
        final SharedPreferences preferences = this.preferences;
        final String s = "{}";
        String val = preferences.getString(key, s);
        if (val == null) {
            val = s;
        }
        JSONObject jsonObject = JsonUtils.parseObject(val);
        return jsonObject;
    }

    /**
     * Checks run in order: pending addition, then the stored favorites, then a pending removal
     * compared with the active entry. An id that is neither pending addition nor stored returns
     * false.
     */
    public final boolean isFavorite(final String s) {
        final JSONObject tempOutlets = this.getTempOutlets(true);
        // A pending-add entry counts only when its nested object is non-empty; an empty one falls
        // through to the favorites check.
        if (tempOutlets.has(s) && JsonUtils.getObject(s, tempOutlets).length() > 0) {
            return true;
        }
        if (this.getFavorites().has(s)) {
            final JSONObject tempOutlets2 = this.getTempOutlets(false);
            if (tempOutlets2.has(s)) {
                final int length = JsonUtils.getObject(s, tempOutlets2).length();
                boolean b2 = true;
                // A stored favorite with no removal entry, or an empty one, stays true.
                if (length > 0) {
                    final JSONObject tempOutlets3 = this.getTempOutlets(false);
                    if (tempOutlets3.has(s)) {
                        // A pending removal only counts if it differs from the active set
                        final Iterator<String> keys = JsonUtils.getObject(s, tempOutlets3).keys();
                        final List<String> list = te.o_2.D(te.k_2.B(keys));
                        final SharedPreferences preferences = this.preferences;
                        // This literal is the same key as activeKey.
                        final String s2 = "db_wishlist_outlets_temp_active";
                        final String s3 = "{}";
                        String val = preferences.getString(s2, s3);
                        if (val == null) {
                            val = s3;
                        }
                        JSONObject jsonObject = JsonUtils.parseObject(val);
                        final Iterator keys2 = JsonUtils.getObject(s, jsonObject).keys();
                        final List list2 = te.o_2.D(te.k_2.B(keys2));
                        // For example, removal keys [a, b] and active keys [b, a] have equal size
                        // and contain each other, so the method returns false. Removal [a] against
                        // active [a, b] returns true.
                        if (list.size() == list2.size() && list.containsAll(list2) && list2.containsAll(list)) {
                            b2 = false;
                        }
                        return b2;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /** Adds the outlet ids to the stored favorites, then calls back with the first id and no images. */
    public final void insertAll(final List<String> ids, final kotlin.jvm.functions.Function2<? super String, ? super List<app.wishlist.OutletImage>, ?> callback) {
        final JSONObject favorites = this.getFavorites();
        try {
            // Existing ids are overwritten with 1, so duplicates leave a single key. put declares
            // the checked JSONException, which rethrow passes on unchecked.
            for (String id : ids) favorites.put(id, 1);
        } catch (final Throwable t) {
            throw rethrow(t);
        }
        this.editor.putString(this.favoritesKey, favorites.toString());
        this.editor.commit();
        // The callback still runs for an empty list and receives "" and an empty image list.
        if (callback != null) callback.invoke(ids.isEmpty() ? "" : ids.get(0), java.util.Collections.emptyList());
    }

    /** Removes the outlet ids from the stored favorites, then calls back like insertAll. */
    public final void discard(final List<String> ids, final kotlin.jvm.functions.Function2<? super String, ? super List<app.wishlist.OutletImage>, ?> callback) {
        final JSONObject favorites = this.getFavorites();
        // Removing an id that is not stored changes nothing.
        for (String id : ids) favorites.remove(id);
        this.editor.putString(this.favoritesKey, favorites.toString());
        this.editor.commit();
        if (callback != null) callback.invoke(ids.isEmpty() ? "" : ids.get(0), java.util.Collections.emptyList());
    }

    /** Adds the outlet to the favorites, or removes it when it is one; the callback gets the id and its image. */
    public final void toggleFavorite(final String id, final app.wishlist.OutletImage image, final kotlin.jvm.functions.Function2<? super String, ? super List<app.wishlist.OutletImage>, ?> callback) {
        final kotlin.jvm.functions.Function2<String, List<app.wishlist.OutletImage>, Object> done = (doneId, images) -> {
            // When an image was given, the callback receives it as a one-element list in place of
            // the empty list passed by insertAll or discard.
            if (callback != null) callback.invoke(doneId, image != null ? java.util.Collections.singletonList(image) : images);
            return null;
        };
        // isFavorite also weighs the pending sets, so the direction of the toggle follows that
        // combined answer, not the favorites key alone.
        if (this.isFavorite(id)) this.discard(java.util.Collections.singletonList(id), done);
        else this.insertAll(java.util.Collections.singletonList(id), done);
    }

    /** Toggles the outlet's favorite state. */
    public final void recordFavStatus(final String id) {
        // With no image and no callback, only the stored favorites change.
        this.toggleFavorite(id, null, null);
    }

    public final void saveFavorites(final JSONArray jsonArray) {
        try {
            final JSONObject jsonObject = new JSONObject();
            // Replaces the whole favorites object: ids missing from the array are dropped, and
            // each array element becomes a key mapped to 1.
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                jsonObject.put(jsonArray.getString(i), 1);
            }
            final String string = jsonObject.toString();
            this.editor.putString(this.favoritesKey, string);
            this.editor.commit();
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object propagates unchanged.
        // The declared return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
