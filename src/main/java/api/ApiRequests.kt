package api

import android.os.Bundle
import app.network2.CoroutineApiManager
import org.json.JSONObject

/**
 * Small builders for request bodies, event properties and navigation arguments, and the
 * factories of the coroutine API client (a CoroutineApiManager aimed at one endpoint).
 */
object ApiRequests {

    /** A JSON object holding the one pair. */
    @JvmStatic
    fun jsonOf(key: String, value: Any?): JSONObject = JSONObject().put(key, value ?: JSONObject.NULL)

    @JvmStatic
    fun createJson(key: String, value: Any?): JSONObject = jsonOf(key, value)

    @JvmStatic
    fun jsonObjectOf(key: String, value: Any?): JSONObject = jsonOf(key, value)

    @JvmStatic
    fun createJSONObject(key: String, value: Any?): JSONObject = jsonOf(key, value)

    @JvmStatic
    fun createJsonObject(key: String, value: Any?): JSONObject = jsonOf(key, value)

    @JvmStatic
    fun eventProperties(key: String, value: Any?): JSONObject = jsonOf(key, value)

    @JvmStatic
    fun createProperties(key: String, value: Any?): JSONObject = jsonOf(key, value)

    @JvmStatic
    fun buildParams(key: String, value: Any?): JSONObject = jsonOf(key, value)

    @JvmStatic
    fun paramsOf(key: String, value: Any?): JSONObject = jsonOf(key, value)

    /** A bundle holding the one pair, under the value's own type. */
    @JvmStatic
    fun bundleOf(key: String, value: Any?): Bundle = Bundle().apply {
        when (value) {
            null -> putString(key, null)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Double -> putDouble(key, value)
            else -> putString(key, value.toString())
        }
    }

    @JvmStatic
    fun createBundle(key: String, value: Any?): Bundle = bundleOf(key, value)

    @JvmStatic
    fun appendQuery(url: String, query: String): String = url + query

    /** A client for the endpoint at [path]. */
    @JvmStatic
    fun create(path: String): CoroutineApiManager = CoroutineApiManager().apply { setEndpoint(path) }

    /** ApiRequests(url = ...): a client for the endpoint at [url]. */
    operator fun invoke(url: String): CoroutineApiManager = create(url)

    @JvmStatic
    fun create(scope: Any?, url: String): CoroutineApiManager = create(url)

    @JvmStatic
    fun createRequest(endpoint: String): CoroutineApiManager = create(endpoint)

    @JvmStatic
    fun newRequest(scope: Any?, path: String): CoroutineApiManager = create(path)

    /** A client with the given timeout (seconds); bit 1 of [mask] keeps the default timeout. */
    @JvmStatic
    fun createManager(scope: Any?, timeout: Long, mask: Int, path: String): CoroutineApiManager =
        (if (mask and 1 != 0) CoroutineApiManager() else CoroutineApiManager(timeout)).apply { setEndpoint(path) }

    @JvmStatic
    fun coroutineApi(scope: Any?, timeout: Long, mask: Int, path: String): CoroutineApiManager =
        createManager(scope, timeout, mask, path)

    @JvmStatic
    fun coroutineApi(path: String): CoroutineApiManager = create(path)
}
