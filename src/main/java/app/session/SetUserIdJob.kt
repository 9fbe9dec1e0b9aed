package app.session

class SetUserIdJob(
    private val manager: SessionManager,
    private val userId: String
) {
    suspend fun invokeSuspend() {
        BoundsUtils.edit(DataStoreProvider.getDataStore2(manager.context)) {
            // Replaces any stored user id; this job does not check the value.
            it[PreferenceKeys.userId] = userId
        }
    }
}
