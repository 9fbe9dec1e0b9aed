package app.analytics

import android.os.Bundle
import android.util.Log

/**
 * Screen and event logger of the app (the Firebase-style events: a name plus a bundle of
 * parameters). Events go to the log under the tag "AnalyticsEvent". The latest one built is
 * [instance].
 */
open class AnalyticsTracker {
    /** Callers log through `firebase.logEvent(bundle, name)`; it is this logger. */
    @JvmField
    val firebase: AnalyticsTracker = this

    init {
        instance = this
    }

    open fun logEvent(params: Bundle?, name: String) {
        Log.i("AnalyticsEvent", if (params == null) name else "$name $params")
    }

    /** Logs a select_content event for an item: id, name and content type. */
    fun logEvent(itemId: String, itemName: String, contentType: String) {
        logEvent(Bundle().apply {
            putString("item_id", itemId)
            putString("item_name", itemName)
            putString("content_type", contentType)
        }, "select_content")
    }

    fun log(params: Bundle?, name: String) = logEvent(params, name)

    fun track(params: Bundle?, name: String) = logEvent(params, name)

    fun track(itemId: String, itemName: String, contentType: String) =
        logEvent(itemId, itemName, contentType)

    fun trackEvent(params: Bundle?, name: String) = logEvent(params, name)

    /** Logs a screen_view event: screen class, screen name and an optional item. */
    fun trackScreen(screenClass: String, screenName: String, item: String) {
        logEvent(Bundle().apply {
            putString("screen_class", screenClass)
            putString("screen_name", screenName)
            putString("item_name", item)
        }, "screen_view")
    }

    fun logScreen(screenClass: String, screenName: String, item: String) =
        trackScreen(screenClass, screenName, item)

    fun logScreenView(screenClass: String, screenName: String, item: String) =
        trackScreen(screenClass, screenName, item)

    companion object {
        @JvmField
        var instance: AnalyticsTracker? = null
    }
}
