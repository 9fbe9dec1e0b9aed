/*
 * Persists the phone string under the addPhoneHomeDisplayFlag preference key each time this
 * suspending job runs.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetShowHomeAddPhoneCardJob(
    private val manager: SessionManager,
    private val phone: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The edit lambda sets this one key only and leaves every other stored preference
        // unchanged.
        manager.context.dataStore.edit {
            it[PrefKeys.addPhoneHomeDisplayFlag] = phone
        }
    }
}
