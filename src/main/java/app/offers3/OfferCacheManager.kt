/*
 * Keeps a local cache of per-outlet offer data and refreshes it from the server only for slugs
 * whose cached row is stale or empty. A caller passes outlet slugs to fetchOfferForOutlets. The
 * cached rows are read and fresh slugs are dropped, and the remaining slugs get fetch flag 1
 * before one network request is sent. The results are written back as rows with flag 0. Listeners
 * run on the main thread, and a broadcast follows each network round trip. Use the shared instance
 * only after initialize has run, since it is set nowhere else.
 */
package app.offers3

import android.content.Context
import android.content.Intent
import app.cache.OutletOfferDao
import app.common.adjustToServerTime
import app.common.formatDate
import app.common.parseDate
import app.network2.CoroutineApiManager
import app.outlet.offer.OutletOfferEntity
import app.session.SessionManager
import com.pelridor.morecravings.MCVApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.JsonUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class OfferCacheManager(
    appContext: Context,
    @JvmField val scope: CoroutineScope,
    val dao: OutletOfferDao) {

    /**
     * Makes sure the session singleton exists before anything uses this manager.
     */
    init {
        if (SessionManager.instance == null) {
            SessionManager.instance = SessionManager(appContext)
        }
    }

    companion object Initializer {
        @JvmField
        var instance: OfferCacheManager? = null

        /**
         * The instance is only created while none exists, so later calls keep the first scope and
         * DAO.
         */
        fun initialize(appContext: Context, scope: CoroutineScope,
                       dao: OutletOfferDao) {
            if (instance == null) {
                synchronized(this) {
                    instance = OfferCacheManager(appContext, scope, dao)
                }
            }
        }
    }

    /**
     * The callback runs on the main thread only after every cached row has been deleted.
     */
    fun clear(callback: (() -> Unit)? = null) {
        scope.launch {
            dao.deleteAll()
            withContext(Dispatchers.Main) {
                callback?.invoke()
            }
        }
    }

    /**
     * An empty slug array returns at once and never invokes the listener.
     */
    fun fetchOfferForOutlets(outletSlugs: Array<String>,
                             listener: ((List<OutletOfferEntity>, Boolean) -> Unit)) {
        if (outletSlugs.isEmpty()) {
            return
        }
        scope.launch {
            val fetchedOffers = dao.getOffersBySlugs(outletSlugs)
            var fetchOfferForOutletSlugs = arrayListOf(*outletSlugs)
            val curDate = Date()
            for (fetchedOffer in fetchedOffers) {
                val offerTime = fetchedOffer.time.parseDate(
                    "dd-MM-yyyy HH:mm:ss",
                    true) ?: continue
                // A row stamped 30 seconds ago gives 30 and may be skipped. One stamped 90 seconds
                // ago, or in the future (a negative value), is requested again.
                val diffSeconds =
                    (curDate.time-offerTime.time)/ 1000
                // Entries younger than a minute that are being fetched or already hold data need no new request
                if (diffSeconds in 0L until 60L &&
                    (fetchedOffer.dataFetchFlag == 1 ||
                    fetchedOffer.dataFetchFlag == 0 &&
                    fetchedOffer.dataJson.isNotEmpty())) {
                    fetchOfferForOutletSlugs.remove(fetchedOffer.slug)
                }
            }
            // Every slug is fresh, so the cached rows go to the listener with false and no request
            // is made.
            if (fetchOfferForOutletSlugs.isEmpty()) {
                withContext(Dispatchers.Main) {
                    listener.invoke(fetchedOffers, false)
                }
                return@launch
            }
            val requestTime = formatDate(
                Date().adjustToServerTime(), "dd-MM-yyyy HH:mm:ss")
            // Flag 1 marks a slug as in flight, so another call within a minute skips it. If no
            // row exists yet, the update changes zero rows, and a placeholder with empty data is
            // inserted instead.
            for (slug in fetchOfferForOutletSlugs) {
                if (dao.updateFetchFlag(slug, 1) == 0) {
                    dao.insertOffers(listOf(OutletOfferEntity(null, slug, "",
                        requestTime, 1)))
                }
            }
            val networkManager = CoroutineApiManager()
            networkManager.setEndpoint("outlet/v3.0/offer-voucher/listings")
            val requestJson = JSONObject()
            val nsArray = JSONArray()
            for (slug in fetchOfferForOutletSlugs) {
                nsArray.put(slug)
            }
            requestJson.put("outletSlugs", nsArray)
            // This three-argument callback resets the flags to 0 so the slugs can be requested
            // again at once. It then reports an empty list with true.
            networkManager.requestJson(requestJson, {response, _, _ ->
                for (slug in fetchOfferForOutletSlugs) {
                    dao.updateFetchFlag(slug, 0)
                }
                withContext(Dispatchers.Main) {
                    listener.invoke(emptyList(), true)
                    val context = MCVApplication.instance
                    if (context != null) {
                        try {
                            context.sendBroadcast(Intent("com.pelridor.morecravings.on_fetch_offers_for_outlets"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }) { response ->
                val outletOfferEntities = ArrayList<OutletOfferEntity>()
                val curRespDate = Date()
                val respTime = formatDate(curRespDate.adjustToServerTime(), "dd-MM-yyyy HH:mm:ss")
                val dataJson = JsonUtils.getJsonObject("data", response)
                val jsonKeyIter = dataJson.keys()
                while(jsonKeyIter.hasNext()) {
                    val slug = jsonKeyIter.next()
                    val offerOutletJson = JsonUtils.getValue(slug, dataJson).toString()
                    val curOfferSlug = OutletOfferEntity(null, slug, offerOutletJson,
                        respTime, 0)
                    outletOfferEntities.add(curOfferSlug)
                }
                if (outletOfferEntities.isNotEmpty()) {
                    dao.insertOffers(outletOfferEntities)
                }
                // The listener gets only the rows from this response, not the fresh cached rows
                // that were skipped earlier.
                withContext(Dispatchers.Main) {
                    listener.invoke(outletOfferEntities, true)
                    val context = MCVApplication.instance
                    if (context != null) {
                        try {
                            context.sendBroadcast(Intent("com.pelridor.morecravings.on_fetch_offers_for_outlets"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
