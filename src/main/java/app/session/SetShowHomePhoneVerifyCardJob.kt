/*
 * Writes the phone string to the verifyPhoneHomeDisplayFlag preference key through the DataStore
 * of the session manager's context.
 */
package app.session

import androidx.datastore.preferences.core.edit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SetShowHomePhoneVerifyCardJob(
    private val manager: SessionManager,
    private val phone: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Any previous value for this key is replaced, and a failure in the DataStore write
        // propagates to the caller.
        manager.context.dataStore.edit {
            it[PrefKeys.verifyPhoneHomeDisplayFlag] = phone
        }
    }
}
