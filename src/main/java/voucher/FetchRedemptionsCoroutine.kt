package voucher

import app.voucher.RedemptionsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Loads page [page] of the redemptions and hands (response, error) to [onPage] on the main thread. */
class FetchRedemptionsCoroutine(
    private val repository: RedemptionsRepository,
    private val page: Int,
    private val onPage: (JSONObject?, String?) -> Unit,
    completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.fetchPage(page) { response, error ->
            withContext(Dispatchers.Main) { onPage(response, error) }
        }
    }
}
