/*
 * Each function forwards unchanged to one JsonUtils method, so the null-safe fallbacks there hold
 * here too. JvmName lets Java callers reach them as static methods of JsonFunctions.
 */
@file:JvmName("JsonFunctions")

package json

import network.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

// The JSON helpers of network.JsonUtils under the names the search and offer screens use.

fun jsonString(key: String, def: String, json: JSONObject?): String = JsonUtils.getString(key, def, json)

fun jsonObject(key: String, json: JSONObject?): JSONObject = JsonUtils.getJsonObject(key, json)

fun jsonArray(key: String, json: JSONObject?): JSONArray = JsonUtils.getJsonArray(key, json)

fun optJsonArray(key: String, json: JSONObject?): JSONArray? = JsonUtils.optJsonArray(key, json)

/**
 * An out-of-range index or a non-object element yields a new empty JSONObject.
 */
fun jsonObjectAt(array: JSONArray?, index: Int): JSONObject = JsonUtils.getJsonObject(array, index)

fun jsonInt(json: JSONObject?, key: String, def: Int): Int = JsonUtils.getInt(json, key, def)

fun jsonDouble(json: JSONObject?, key: String): Double = JsonUtils.getDouble(json, key)

fun jsonCopy(json: JSONObject?): JSONObject = JsonUtils.copy(json)

fun String.toJsonObject(): JSONObject = JsonUtils.parseObject(this)

/**
 * A null receiver or unparsable text gives an empty object.
 */
fun String?.parseJsonObject(): JSONObject = JsonUtils.parseObject(this)
