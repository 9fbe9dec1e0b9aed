package analytics

import app.analytics.AnalyticsTracker

/** The event logger each screen holds; the latest one built is [instance]. */
class EventLogger : AnalyticsTracker() {
    init {
        instance = this
    }

    companion object {
        @JvmField
        var instance: EventLogger? = null
    }
}
