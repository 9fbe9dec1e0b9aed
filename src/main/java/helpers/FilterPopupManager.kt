package helpers

import android.content.Context

/**
 * Remembers how often the filter popup was shown and whether it was turned off, in the app's
 * preferences. One instance is shared across the app.
 */
class FilterPopupManager(context: Context) {

    class PopupConfig(val launchCount: Int, val popupEnabled: Boolean?)

    private val prefs = context.applicationContext.getSharedPreferences("filter_popup", Context.MODE_PRIVATE)

    val popupConfig: PopupConfig
        get() = PopupConfig(
            prefs.getInt(KEY_COUNT, 0),
            if (prefs.contains(KEY_ENABLED)) prefs.getBoolean(KEY_ENABLED, true) else null
        )

    /** Counts one more showing of the popup; a non-null [enabled] turns it on or off for later. */
    fun prepare(enabled: Boolean?) {
        val editor = prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1)
        if (enabled != null) editor.putBoolean(KEY_ENABLED, enabled)
        editor.apply()
    }

    companion object {
        private const val KEY_COUNT = "launch_count"
        private const val KEY_ENABLED = "popup_enabled"

        @JvmField
        var instance: FilterPopupManager? = null
    }
}
