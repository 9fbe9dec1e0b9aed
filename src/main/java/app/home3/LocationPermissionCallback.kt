package app.home3

/** Hands whether a location could be had (location services on and permitted) to the callback. */
class LocationPermissionCallback(val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        callback(enabled)
    }
}
