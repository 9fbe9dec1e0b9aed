/*
 * Stores the given slug under userClearedMarketSlug, replacing any earlier value.
 */
package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.datastore.preferences.core.edit

class SetAutoDetectedUserClearedMarketSlugJob(
    private val sessionManager: SessionManager,
    private val slug: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The slug is written as given; an empty or blank string is stored without any check.
        sessionManager.dataStore2.edit { preferences ->
            preferences[PrefKeys.userClearedMarketSlug] = slug
        }
    }
}
