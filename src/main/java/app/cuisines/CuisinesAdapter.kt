/*
 * Keeps the cuisines in items, the list that CuisinesCallback appends each loaded page to before
 * notifying the adapter. It shows one full-width CuisineRVItemView per entry, and a holder fills
 * its cell by reading items at its position.
 */
package app.cuisines

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.silk.ClickDispatcher
import app.ui.widgets.ItemViewHolder
import com.pelridor.morecravings.ui.home.fragments.home.cuisines.CuisineRVItemView
import cuisine.Cuisine

/**
 * Grid of cuisines, one CuisineRVItemView per cell; a tap hands the cuisine to onCuisineSelected.
 */
class CuisinesAdapter(val context: Context, val onCuisineSelected: (Cuisine) -> Unit) : RecyclerView.e_2() {
    val items = ArrayList<Cuisine>()

    inner class OutletViewHolder(val itemView2: CuisineRVItemView) : ItemViewHolder(itemView2) {
        init {
            // The listener is set once, when the holder is built, so a recycled cell keeps it
            // while setPosition changes only the cell's data.
            itemView2.setOnClickListener(ClickDispatcher(this@CuisinesAdapter, 2, this))
        }

        override fun setPosition(position: Int) {
            itemView2.setData(items[position])
        }
    }

    override fun a(): Int = items.size

    override fun g(parent: RecyclerView, viewType: Int): RecyclerView.b0_2 {
        val view = CuisineRVItemView(context, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return OutletViewHolder(view)
    }

    /**
     * Every holder this adapter creates is an OutletViewHolder, a subtype of ItemViewHolder, so
     * the cast holds.
     */
    override fun f(holder: RecyclerView.b0_2, position: Int) {
        (holder as ItemViewHolder).setPosition(position)
    }
}
