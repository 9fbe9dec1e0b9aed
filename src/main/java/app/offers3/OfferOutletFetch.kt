/*
 * Looks up a stored offer for one outlet slug and delivers it, or null, to a callback on the main
 * dispatcher. The class wraps this lookup as a coroutine block so it can be launched as a job.
 */
package app.offers3

import app.offers3.OfferCacheManager
import app.outlet.offer.OutletOfferEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OfferCacheManager.getDBOfferForOutlet(outletId: String, callback:(OutletOfferEntity?)->Unit){
    val dao = dao
    val list = dao.getOffersBySlugs(arrayOf(outletId))
    when {
        list.isEmpty() -> {
            withContext(Dispatchers.Main) {
                callback(null)
            }
        }
        else -> {
            // Only the first row is used, even if the query returns more than one.
            val off = list[0]
            // A row with empty JSON and fetch flag 1 is reported as null, the same as no row.
            // Empty JSON with any other flag is still passed on.
            if (off.dataJson.isEmpty() && off.dataFetchFlag == 1)
                withContext(Dispatchers.Main) {
                    callback(null)
                }
            else
                withContext(Dispatchers.Main) {
                    callback(off)
                }
        }
    }
}

/** Runs [getDBOfferForOutlet] as a coroutine job, as the outlet cards launch it. */
class OfferOutletFetch(
    private val manager: OfferCacheManager,
    private val outletSlug: String,
    private val callback: (OutletOfferEntity?) -> Unit,
    completion: Any? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = manager.getDBOfferForOutlet(outletSlug, callback)
}
