package app.home3

import android.content.Intent
import android.provider.Settings
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment

/** Confirm action of the location-disabled dialog: opens the system location settings. */
class EnableLocationAction(val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.context ?: return
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
