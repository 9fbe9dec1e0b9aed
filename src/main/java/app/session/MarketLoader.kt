/*
 * Writes a market JSON object to DataStore in one edit, always storing the serialized market and
 * copying its marketSlug field into the auto-detected slug key only when updateSlug is true.
 */
package app.session

import androidx.datastore.preferences.core.edit
import network.JsonUtils
import org.json.JSONObject

class MarketLoader(
    private val sessionManager: SessionManager,
    private val updateSlug: Boolean,
    private val marketJson: JSONObject
) {

    suspend operator fun invoke() {
        // Both keys change within one edit transaction, so readers never see a new slug paired
        // with the old market.
        sessionManager.context.dataStore.edit {
            if (updateSlug) {
                it[PrefKeys.autoDetectedMarketSlug] =
                    JsonUtils.getString("marketSlug", "", marketJson)
            }
            it[PrefKeys.market] = marketJson.toString()
        }
    }


}
