/*
 * Passes its string to the callback's second slot with null JSON; the Boolean and JSONObject are
 * ignored.
 */
package app.actions

import org.json.JSONObject

internal class SlugFetchSuccessHandler(
    private val callback: (JSONObject?, String?) -> Unit
) : suspend (String, Boolean, JSONObject) -> Unit {
    override suspend fun invoke(p1: String, p2: Boolean, p3: JSONObject) {
        callback(null, p1)
    }
}
