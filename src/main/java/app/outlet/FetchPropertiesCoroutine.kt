/*
 * Posts to the property listings endpoint and passes the callback either the onResult string with
 * a null object, or null with the response's "data" object.
 */
package app.outlet

import api.ApiRequests
import network.JsonUtils
import org.json.JSONObject

suspend fun  fetchProperties(requestBody:JSONObject,callback: (String?, JSONObject?) -> Unit) = ApiRequests(url = "property/v1.0/listings")
    .requestJson(
        requestBody,
        onResult = { it, loaded, percent_ ->
            run {
                callback(it,null)
            }
        },
        onSuccess = { jsonObject ->
            val data = JsonUtils.getJsonObject("data", jsonObject)
            callback(null,data)

        }
    )
