/*
 * Records the email string under emailVerifyHomeDisplayFlagV2 in the session manager's preferences
 * DataStore when invoked.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetShowHomeEmailVerifyCardJob(
    private val manager: SessionManager,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Edit returns only after the new value is written; calling again with the same email
        // simply rewrites it.
        manager.context.dataStore.edit {
            it[PrefKeys.emailVerifyHomeDisplayFlagV2] = email
        }
    }
}
