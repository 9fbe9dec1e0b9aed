package app.session

class SetShowHomePhoneVerifyCardJob(
    private val manager: SessionManager,
    private val phone: QuickFilter<String>
) {
    suspend fun invokeSuspend() {
        BoundsUtils.edit(DataStoreProvider.getDataStore2(manager.context)) {
            // Stores phone.value as read at edit time; the key holds text.
            it[PreferenceKeys.verifyPhoneHomeDisplayFlag] = phone.value
        }
    }
}
