/*
 * Posts the technology slug and the outlet's origin label to the project-silk modal-content
 * endpoint, then on the main thread clears the loading indicator and either shows the error
 * message in a dialog or passes the response's "data" object to onResult.
 */
package app.silk

import app.ui.widgets.CustomAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import api.ApiRequests
import network.JsonUtils
import org.json.JSONObject

class SilkDetailsLoader(
    private val technologySlug: String,
    private val outlet: SilkDetailsAlert,
    private val onResult: (JSONObject) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val apiRequest = ApiRequests.create(path = "v1.0/project-silk/modal-content")

        val jsonData = JSONObject()
        jsonData.put("technologySlug", technologySlug)
        jsonData.put("technologyOutletSlug", outlet.originLabel)
        // Both callbacks switch to the main dispatcher before they touch the outlet's activity.
        apiRequest.requestJson(
            jsonData,
            onResult = { errorMsg, _, _ ->
                withContext(Dispatchers.Main) {
                    outlet.activity.dismissLoading()
                    CustomAlertDialog.CustomAlertFactory.show(
                        outlet.activity, errorMsg, null, null, null, 28
                    )
                }
            },
            onSuccess = { jsonResponse ->
                withContext(Dispatchers.Main) {
                    // Loading is dismissed before onResult runs, so the caller's handler starts
                    // with the indicator already gone.
                    outlet.activity.dismissLoading()
                    val json = JsonUtils.objectAt("data", jsonResponse)
                    onResult(json)
                }
            }
        )
    }
}
