package app.session

class SetShowHomeAddEmailCardJob(
    private val manager: SessionManager,
    private val email: QuickFilter<String>
) {
    suspend fun invokeSuspend() {
        BoundsUtils.edit(DataStoreProvider.getDataStore2(manager.context)) {
            // Stores the filter's string value, read when the edit runs, not at construction.
            it[PreferenceKeys.addEmailHomeDisplayFlag] = email.value
        }
    }
}
