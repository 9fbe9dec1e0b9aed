package app.session

import storage.BoundsUtils

class SetVenueListingImgSize(private val sessionManager: SessionManager, private val imgSizeString: String) {
    suspend operator fun invoke() {
        // Stores imgSizeString as given under venueListStringV2, replacing any earlier value.
        BoundsUtils.edit(sessionManager.context.getDataStore2()) { preferences ->
            preferences[PreferenceKeys.venueListStringV2] = imgSizeString
        }
    }
}
