/*
 * Top-level functions, compiled into a class named JsonFunctions for Java callers, that mostly
 * forward to network.JsonUtils under several names. Some pairs reach the same call: jsonString and
 * optString, jsonArray and getJsonArray, copyJson and deepCopy, parseJson and toJsonObject. Two
 * functions do their own work: getJsonArrayOrNull reads straight from org.json, and jsonObjectOf
 * builds a fresh object from pairs.
 */
@file:JvmName("JsonFunctions")

package utils

import com.google.android.gms.maps.model.LatLng
import network.JsonUtils
import org.json.JSONArray
import org.json.JSONObject

// The JSON helpers of network.JsonUtils under the names the venue list and base activity use.

fun jsonString(key: String, def: String, json: JSONObject?): String = JsonUtils.getString(key, def, json)

/**
 * Same call as jsonString, so the two can be swapped freely.
 */
fun optString(key: String, def: String, json: JSONObject?): String = JsonUtils.getString(key, def, json)

fun jsonObject(key: String, json: JSONObject?): JSONObject = JsonUtils.getJsonObject(key, json)

fun jsonArray(key: String, json: JSONObject?): JSONArray = JsonUtils.getJsonArray(key, json)

fun getJsonArray(key: String, json: JSONObject?): JSONArray = JsonUtils.getJsonArray(key, json)

/**
 * Bypasses JsonUtils. optJSONArray gives null when the key is absent or its value is not an array,
 * and the safe call gives null for a null object.
 */
fun getJsonArrayOrNull(key: String, json: JSONObject?): JSONArray? = json?.optJSONArray(key)

fun jsonArrayItem(array: JSONArray?, index: Int): JSONObject = JsonUtils.getJsonObject(array, index)

/**
 * Same call as jsonArrayItem, written as an extension on the array.
 */
fun JSONArray.getJsonObjectAt(index: Int): JSONObject = JsonUtils.getJsonObject(this, index)

fun JSONArray.getStringAt(index: Int): String = JsonUtils.getString(this, index)

fun jsonBoolean(key: String, json: JSONObject?, def: Boolean): Boolean = JsonUtils.getBoolean(key, json, def)

fun JSONObject.getDoubleOrZero(key: String): Double = JsonUtils.getDouble(this, key)

fun copyJson(json: JSONObject?): JSONObject = JsonUtils.copy(json)

/**
 * Declared on a nullable receiver, so it can be called on null; JsonUtils.copy decides what null
 * gives.
 */
fun JSONObject?.deepCopy(): JSONObject = JsonUtils.copy(this)

fun parseJson(text: String?): JSONObject = JsonUtils.parseObject(text)

fun String.toJsonObject(): JSONObject = JsonUtils.parseObject(this)

/** An object of the given pairs, in order. */
fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject =
    JSONObject().apply { pairs.forEach { (k, v) -> put(k, v ?: JSONObject.NULL) } }

/** Whether this point lies inside the polygon of corners. */
fun LatLng.isInside(polygon: List<LatLng>): Boolean = JsonUtils.isInsidePolygon(this, polygon)
