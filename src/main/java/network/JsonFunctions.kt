@file:JvmName("JsonFunctions")

package network

import org.json.JSONArray
import org.json.JSONObject

// The JSON helpers of JsonUtils as top-level functions, as the booking screen imports them.

fun getString(key: String, def: String, json: JSONObject?): String = JsonUtils.getString(key, def, json)

fun getJsonObject(key: String, json: JSONObject?): JSONObject = JsonUtils.getJsonObject(key, json)

fun getJsonArray(key: String, json: JSONObject?): JSONArray = JsonUtils.getJsonArray(key, json)

fun getJsonObjectAt(array: JSONArray?, index: Int): JSONObject = JsonUtils.getJsonObject(array, index)

fun getDouble(json: JSONObject?, key: String): Double = JsonUtils.getDouble(json, key)
