/*
 * Saves the given image-size string under one DataStore preferences key, overwriting any earlier
 * value.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetVenueListingImgSize(private val sessionManager: SessionManager, private val imgSizeString: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // edit suspends until the new value has been written to disk.
        sessionManager.context.dataStore.edit { preferences ->
            preferences[PrefKeys.venueListStringV2] = imgSizeString
        }
    }
}
