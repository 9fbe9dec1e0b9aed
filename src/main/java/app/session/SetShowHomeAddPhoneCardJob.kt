package app.session

class SetShowHomeAddPhoneCardJob(
    private val manager: SessionManager,
    private val phone: QuickFilter<String>
) {
    suspend fun invokeSuspend() {
        BoundsUtils.edit(DataStoreProvider.getDataStore2(manager.context)) {
            // This display flag holds the filter's current string, not a boolean.
            it[PreferenceKeys.addPhoneHomeDisplayFlag] = phone.value
        }
    }
}
