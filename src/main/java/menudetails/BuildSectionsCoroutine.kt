/*
 * Turns one page of SubmenuGroup data into views. invoke starts build as a suspend block, and
 * build appends one section view and its holder per group through the MenuSectionsController,
 * which holds the container, inflater, sectionViews and loading flag it writes to.
 */
package menudetails

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.menu.SubmenuGroup
import com.pelridor.morecravings.R
import com.pelridor.morecravings.widgets.MCVProgressBar
import kotlinx.coroutines.CoroutineScope
import network.JsonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Adds one section view per group to the controller's container (name, description, group prices,
 * then one row per dish with its prices and add-ons). While more pages remain a loader is left at
 * the end; otherwise the controller is marked complete. onCompletion gets this batch's section names.
 */
class BuildSectionsCoroutine(
    private val groups: List<SubmenuGroup>,
    private val controller: MenuSectionsController,
    private val moreToLoad: Boolean,
    private val onCompletion: (List<String>) -> Unit,
    continuation: Continuation<*>?
) : (CoroutineScope, Continuation<in Unit>) -> Any? {

    /**
     * build has no suspension point, so the block runs to its end on the calling thread and the
     * value returned is its Unit result, not a suspend marker.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { build() }.startCoroutineUninterceptedOrReturn(continuation)

    private fun build() {
        val inflater = controller.inflater
        controller.removeProgressBar()
        for (group in groups) {
            // Inflated unattached; the section is added further down with MATCH_PARENT width and
            // the item spacing as its bottom margin.
            val view = inflater.inflate(R.layout.layout_menu_section_view, controller.container, false)
            val holder = controller.SectionViewHolder(view)
            holder.nameView.text = group.menuName
            holder.descView.text = group.description
            holder.descView.visibility = if (group.description.isEmpty()) View.GONE else View.VISIBLE
            // Each group-level entry may yield a price row and an add-on row. A missing key reads
            // as an empty name, which addPriceRow and addAddonRow skip.
            for (i in 0 until group.submenuJson.length()) {
                val price = JsonUtils.getJsonObjectAt(group.submenuJson, i)
                addPriceRow(holder.bundleHolder, JsonUtils.getString("groupPricepointName", "", price),
                    JsonUtils.getString("groupPricepointPriceWithCurrency", "", price))
                addAddonRow(holder.bundleHolder, JsonUtils.getString("groupaddonName", "", price),
                    JsonUtils.getString("groupaddonPriceWithCurrency", "", price))
            }
            for (item in group.items) {
                // The first price point's price goes on the dish-name row and its own name is not
                // shown. E.g. points Small 5 and Large 8 give the rows (dish, 5) and (Large, 8). A
                // dish with no points gets an empty price.
                addPriceRow(holder.menuHolder, item.name, item.pricePoints.firstOrNull()?.price ?: "")
                if (item.description.isNotEmpty()) {
                    holder.menuHolder.addView(TextView(controller.context).apply { text = item.description })
                }
                item.pricePoints.drop(1).forEach { addPriceRow(holder.menuHolder, it.name, it.price) }
                item.addons.forEach { addAddonRow(holder.menuHolder, it.addonName, it.addonPrice) }
            }
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = controller.itemSpacing
            controller.container.addView(view, params)
            controller.sectionViews.add(holder)
        }
        if (moreToLoad) {
            val loader = MCVProgressBar(controller.context, null)
            controller.container.addView(loader)
            loader.startAnimation()
        } else {
            controller.loading = true
        }
        // Names go out in group order, one per group, whether or not a name is empty.
        onCompletion(groups.map { it.menuName })
    }

    private fun addPriceRow(parent: LinearLayout, name: String, price: String) {
        // A blank name drops the whole row even when a price is present.
        if (name.isEmpty()) return
        val row = controller.inflater.inflate(R.layout.layout_menu_group_price_view_new, parent, false)
        row.findViewById<TextView>(R.id.nameTV).text = name
        row.findViewById<TextView>(R.id.priceTV).text = price
        parent.addView(row)
    }

    private fun addAddonRow(parent: LinearLayout, name: String, price: String) {
        if (name.isEmpty()) return
        val row = controller.inflater.inflate(R.layout.layout_menu_group_price_extras_view, parent, false)
        // E.g. name Cheese and price 1.50 give the add_bracket text for Cheese, then two spaces
        // and +1.50. An empty price still leaves the +.
        row.findViewById<TextView>(R.id.addOnTV).text = controller.context.getString(R.string.add_bracket, name) + "  +" + price
        parent.addView(row)
    }
}
