/*
 * Passes its JSON object to the callback's first slot and leaves the string null.
 */
package app.actions

import org.json.JSONObject

internal class SlugFetchResultHandler(
    private val callback: (JSONObject?, String?) -> Unit
) : suspend (JSONObject) -> Unit {
    override suspend fun invoke(p1: JSONObject) {
        callback(p1, null)
    }
}
