/*
 * Persists sizeString under the venueHorizontalListStringV3 preference key in the session
 * manager's DataStore.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetVenueImgSizeJob(
    private val manager: SessionManager,
    private val sizeString: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The string is stored unparsed, so code that reads this key must interpret its format
        // itself.
        manager.context.dataStore.edit {
            it[PrefKeys.venueHorizontalListStringV3] = sizeString
        }
    }
}
