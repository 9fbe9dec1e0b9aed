/*
 * Stores the given market slug under the auto-detected market slug key, usable as a DataStore edit
 * transform.
 */
package app.session

import androidx.datastore.preferences.core.MutablePreferences

class AutoDetectedMarketSlugWriter(private val slug: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p: MutablePreferences) {
        p[PrefKeys.autoDetectedMarketSlug] = slug
    }
}
