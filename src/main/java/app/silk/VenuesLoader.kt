package app.silk

import api.ApiRequests
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.JsonUtils
import org.json.JSONObject

/**
 * Loads the project silk modal content for [alert] (no technology given) and hands its "data" object
 * to [onLoaded] on the main thread. A failure only takes the loading indicator down.
 */
class VenuesLoader(
    private val alert: AlertDialogView,
    private val onLoaded: (JSONObject) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ApiRequests.create("v1.0/project-silk/modal-content").requestJson(
            JSONObject(),
            onResult = { _, _, _ ->
                withContext(Dispatchers.Main) { alert.activity.dismissLoading() }
            },
            onSuccess = { json ->
                withContext(Dispatchers.Main) {
                    alert.activity.dismissLoading()
                    onLoaded(JsonUtils.objectAt("data", json))
                }
            }
        )
    }
}
