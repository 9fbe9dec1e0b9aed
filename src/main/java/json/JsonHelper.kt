package json

import network.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

/** JSON reading under the name the home screen uses; see network.JsonUtils. */
object JsonHelper {
    /** The array under [key], or an empty array. */
    @JvmStatic
    fun extract(key: String, json: JSONObject?): JSONArray = JsonUtils.getJsonArray(key, json)
}
