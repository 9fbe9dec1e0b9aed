package app.session

class SetPhoneVerifyFlagJob(
    private val manager: SessionManager,
    private val enabled: Boolean
) {
    suspend fun invokeSuspend() {
        BoundsUtils.edit(DataStoreProvider.getDataStore2(manager.context)) {
            // Overwrites the stored phone-verify flag with the constructor value; nothing is read
            // first.
            it[PreferenceKeys.verifyPhone] = enabled
        }
    }
}
