package app.silk

import app.ui.widgets.CustomAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiRequests
import network.JsonUtils
import org.json.JSONObject

class SilkDetailsLoader(
    private val technologySlug: String,
    private val outlet: SilkDetailsAlert,
    private val onResult: (JSONObject) -> Unit,
) {

    /**
     * Sends the modal-content request; both callbacks switch to the main thread because they touch
     * the activity's UI.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val apiRequest = ApiRequests.create(path = "v1.0/project-silk/modal-content")

        val jsonData = JSONObject()
        jsonData.put("technologySlug", technologySlug)
        jsonData.put("technologyOutletSlug", outlet.originLabel)
        apiRequest.requestJson(
            jsonData,
            onFailure = { errorMsg, _, _ ->
                withContext(Dispatchers.Main) {
                    // Loading is hidden on failure too, so the indicator does not stay up behind
                    // the error dialog.
                    outlet.activity.hideLoading()
                    CustomAlertDialog.CustomAlertFactory.show(
                        outlet.activity, errorMsg
                    )
                }
            },
            onResponse = { jsonResponse ->
                withContext(Dispatchers.Main) {
                    outlet.activity.hideLoading()
                    // Only the "data" object of the response is passed to onResult.
                    val json = JsonUtils.objectAt("data", jsonResponse)
                    onResult(json)
                }
            }
        )
    }
}
