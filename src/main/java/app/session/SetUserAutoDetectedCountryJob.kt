package app.session

class SetUserAutoDetectedCountryJob(
    private val manager: SessionManager,
    private val country: String
) {
    suspend fun invokeSuspend() {
        BoundsUtils.edit(DataStoreProvider.getDataStore2(manager.context)) {
            // Writes the country exactly as given; an empty string is stored unchanged.
            it[PreferenceKeys.autoDetectedUserCountry] = country
        }
    }
}
