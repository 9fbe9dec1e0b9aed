/*
 * Turns a list of image URLs into RecyclerView pages: each bind hides the page's placeholder and
 * loads that position's URL into its image view, and the item count follows the list size.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImage
import com.pelridor.morecravings.R

/** Pages of the full-screen gallery: one image URL per page. */
class GalleryAdapter(private val context: Context) : RecyclerView.Adapter<GalleryAdapter.PageHolder>() {
    /**
     * Reassigning this list sends no change notification by itself; an empty list means zero
     * pages.
     */
    var images: List<String> = emptyList()

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageIV: ImageView = view.findViewById(R.id.imageIV)
        val placeholderIV: ImageView = view.findViewById(R.id.placeholderIV)
    }

    /**
     * Inflated with attachToParent false, as RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(context).inflate(R.layout.layout_image_rv_vh, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.placeholderIV.visibility = View.GONE
        holder.imageIV.loadImage(context, images[position])
    }

    override fun getItemCount(): Int = images.size
}
