package app.session

class SetShowHomeEmailVerifyCardJob(
    private val manager: SessionManager,
    private val email: QuickFilter<String>
) {
    suspend fun invokeSuspend() {
        BoundsUtils.edit(DataStoreProvider.getDataStore2(manager.context)) {
            // Reads email.value inside the edit block, so later filter changes before running
            // apply.
            it[PreferenceKeys.emailVerifyHomeDisplayFlagV2] = email.value
        }
    }
}
