package com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens this app's details screen in the system settings, where the user can grant permissions. */
class OpenSettingsListener(private val fragment: GalleryDetailsFragment) : me.a_2<ae.m_2> {
    override fun d(): Any {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
        fragment.startActivity(intent)
        return ae.m_2.a
    }
}
