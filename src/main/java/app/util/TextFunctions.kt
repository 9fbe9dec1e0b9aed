@file:JvmName("TextFunctions")

package app.util

import network.JsonUtils
import org.json.JSONObject

/** True for a null or empty text, or one of only whitespace. */
fun isBlankOrEmpty(text: String?): Boolean = text.isNullOrBlank()

/** The JSON object written in [text]; an empty object when it does not parse. */
fun parseJsonObject(text: String?): JSONObject = JsonUtils.parseObject(text)
