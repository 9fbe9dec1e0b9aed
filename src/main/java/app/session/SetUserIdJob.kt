/*
 * Saves the user id string to the userId preference key when this suspending job is invoked.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetUserIdJob(
    private val manager: SessionManager,
    private val userId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Runs as a single DataStore transaction, so concurrent edits to the same store cannot
        // interleave with it.
        manager.context.dataStore.edit {
            it[PrefKeys.userId] = userId
        }
    }
}
