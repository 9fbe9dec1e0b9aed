/*
 * Logs an Outlet_gallery_scroll event whenever c receives a position above 0; position 0 logs
 * nothing.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import androidx.viewpager2.widget.ViewPager2
import analytics.EventLogger

class GalleryScrollListener : ViewPager2.OnPageChangeCallback() {
    override fun c(position: Int) {
        if (position > 0) {
            EventLogger.instance?.logEvent(null, "Outlet_gallery_scroll") }
    }
}
