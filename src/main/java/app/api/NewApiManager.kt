package app.api

import app.network2.CoroutineApiManager

/** A request manager for one endpoint of the app's API. */
fun newApiManager(path: String): CoroutineApiManager = CoroutineApiManager().apply { setEndpoint(path) }
