/*
 * Stores the country string under autoDetectedUserCountry, replacing whatever value that
 * preference key held before.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetUserAutoDetectedCountryJob(
    private val manager: SessionManager,
    private val country: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The value is stored exactly as passed, with no validation or normalization here.
        manager.context.dataStore.edit {
            it[PrefKeys.autoDetectedUserCountry] = country
        }
    }
}
