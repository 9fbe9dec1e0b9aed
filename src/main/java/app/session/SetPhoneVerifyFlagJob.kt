/*
 * Writes the given Boolean to the verifyPhone preference key whenever this job is invoked as a
 * suspending function.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetPhoneVerifyFlagJob(
    private val manager: SessionManager,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Edit commits the change atomically and suspends until it is persisted; the scope
        // argument plays no part.
        manager.context.dataStore.edit {
            it[PrefKeys.verifyPhone] = enabled
        }
    }
}
