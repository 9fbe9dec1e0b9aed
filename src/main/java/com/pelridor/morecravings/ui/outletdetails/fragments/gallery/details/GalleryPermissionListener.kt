/*
 * Acts on a storage permission result. When granted, it disables share, shows progress and passes
 * the current page's image URL through a Glide call chain ending in a SaveBitmapTarget for the
 * fragment; when refused, it sets up a dialog asking to enable the permission.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details

import app.ui.widgets.CustomAlertDialog
import app.gallery.SaveBitmapTarget

import com.bumptech.glide.b_2

class GalleryPermissionListener(private val fragment: GalleryDetailsFragment) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            fragment.binding!!.shareIV.isEnabled = false
            val index = fragment.binding!!.imagesVP.getCurrentItem()
            var url: String? = null
            val adapter = fragment.rvAdapter
            // The index must fall within the adapter's images; for example, index 3 with 3 images
            // leaves url null and skips the download.
            if (index >= 0 && index < adapter.images.size) {
                url = adapter.images[index]
            }
            if (url != null) {
                fragment.showProgress()
                val context = fragment.requireContext()
                val bitmap = b_2.b(context).b(context).j().D(url)
                bitmap.B(SaveBitmapTarget(fragment), bitmap)
            }
        } else {
            val listener = CustomAlertDialog(fragment.requireContext(), false)
            listener.setMessage("Enable the permission to access storage", null)
            listener.setSuccessButton("Settings", OpenSettingsListener(fragment))
            listener.setFailureButton("Cancel", null)
        }
    }
}
