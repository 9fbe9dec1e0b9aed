/*
 * Saves the email string under the addEmailHomeDisplayFlag key when invoked with a coroutine
 * scope, overwriting any earlier value.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetShowHomeAddEmailCardJob(
    private val manager: SessionManager,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The write finishes inside this suspending call, so the job returns only after the
        // DataStore has stored it.
        manager.context.dataStore.edit {
            it[PrefKeys.addEmailHomeDisplayFlag] = email
        }
    }
}
