package app.session

class SetVenueImgSizeJob(
    private val manager: SessionManager,
    private val sizeString: String
) {
    suspend fun invokeSuspend() {
        BoundsUtils.edit(DataStoreProvider.getDataStore2(manager.context)) {
            // The size is kept as raw text, written unparsed under the V3 key.
            it[PreferenceKeys.venueHorizontalListStringV3] = sizeString
        }
    }
}
