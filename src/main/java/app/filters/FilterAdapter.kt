/*
 * Adapts a list of FilterGroup objects into a RecyclerView whose row 0 shows every selected option
 * as a closable chip and whose later rows each show one group with a collapsible options panel.
 * Row n (n ≥ 1) binds items[n - 1], so every index into items is offset by one against adapter
 * positions. Selection lives in the `selected` flags of the group's taxonomies, or of the
 * locations in its sub-groups, and is read back by countSelected, by the chip row and by
 * getFilterParams. Closing a chip clears that flag, refreshes the owning group row and calls
 * onChangeListener. Callers fill items before binding and call getFilterParams to turn the current
 * selection into JSON.
 */
package app.filters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelridor.morecravings.R
import com.pelridor.morecravings.customviews.TaxonomyView
import com.pelridor.morecravings.ui.filters.FilterGroup
import com.pelridor.morecravings.ui.filters.FiltersActivity

import app.common.colorizeText
import common.dpToPx
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import app.ui.ClickDispatcher
import app.session.NamedItem
import app.silk.ClickHandler
import app.silk.ClickDispatcher as OptionClickListener
import app.ui.widgets.ClosableChipsLayout
import app.ui.widgets.ItemViewHolder

import org.json.JSONArray
import org.json.JSONObject

/**
 * Shows the selected filters as closable chips in the first row, followed by one expandable row per filter group.
 * [onChangeListener] is called whenever a selected filter is removed through its chip.
 */
class FilterAdapter(
    val context: Context,
    @JvmField val onChangeListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Groups in display order; index i here is shown at adapter position i + 1 because position 0
     * is the chip row.
     */
    @JvmField val items = ArrayList<FilterGroup>()
    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * One extra row for the selected-chips header, so an empty items list still shows the chip row
     * alone.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    } //end fun

    /**
     * View type 0 is only ever returned for position 0 and marks the chip row; type 1 marks a
     * filter group row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }

    /**
     * Both holder classes extend ItemViewHolder, so binding is delegated to each holder's
     * setPosition with the raw adapter position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).setPosition(position)
    }

    /**
     * Type 1 builds a group row; any other type, in practice 0, builds the chip row from a
     * LinearLayout root.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> FilterViewHolder(inflater.inflate(R.layout.layout_filter_rv_item, parent, false))
            else -> SelectedFilterViewHolder(
                inflater.inflate(R.layout.layout_selected_filter_vh, parent, false) as LinearLayout
            )
        } //end when
    } //end fun

    /**
     * Binds one filter group: its title with a count of selected options, its options panel, and
     * the expand or collapse state of that panel.
     */
    inner class FilterViewHolder(itemView: View) : ItemViewHolder(itemView) {

        @JvmField val adapter: FilterAdapter = this@FilterAdapter

        val titleView: TextView = itemView.findViewById(R.id.titleTV)
        @JvmField val dropdownView: View = itemView.findViewById(R.id.dropdownIV)
        val optionsHolder: LinearLayout = itemView.findViewById(R.id.optionsHolderLL)
        @JvmField val optionsContainer: ConstraintLayout = itemView.findViewById(R.id.optionsHolderSV)
        private val clickableView: View = itemView.findViewById(R.id.clickableView)
        val bonvoyView: View = itemView.findViewById(R.id.bonvoyIV)
        /**
         * Color resolved once per holder and applied only to the "(count)" part of the title.
         */
        val selectedColor: Int = ContextCompat.getColor(context, R.color.primaryTextMagenta)

        //-------------------------------------------------------------------------------- Initializer
        init {
            // Row clicks are routed to ClickHandler together with this adapter, the code 1 and
            // this holder.
            clickableView.setOnClickListener(ClickHandler(this@FilterAdapter, 1, this))
        } //end init

        //------------------------------------------------------------------------------ Set Position
        override fun setPosition(pos: Int) {
            // Subtract one to skip the chip row, so position 3 binds items[2].
            val a = items[pos - 1]

            if (a.slug == "project-silk") {
                bonvoyView.setVisible()
            } else
                bonvoyView.setGone()


            // For example, a group named Area with two selected options is titled "Area (2)" with
            // "(2)" colored; a sort group never shows a count.
            val count = countSelected(a)

            titleView.text = if (count > 0 && a.slug != "sort") {
                val add = "(" + count + ")"
                colorizeText(selectedColor, "${a.name} $add", add)
            } //end if
            else
                a.name

            // Groups with sub-groups get one header per sub-group holding its locations; flat
            // groups list their taxonomies through bindOptions.
            if (a.groups.isNotEmpty()) {
                optionsHolder.removeAllViews()


                a.groups.forEachIndexed { i, group ->
                    val header = FilterHeaderView(context, null)
                    // The header inflates its own layout the first time it is used
                    if (header.childCount <= 0) {
                        val view = LayoutInflater.from(header.context)
                            .inflate(R.layout.layout_location_taxonomy_view, header, false)
                        header.addView(view)
                        header.titleView = view.findViewById(R.id.titleTV)
                        header.contentView = view.findViewById(R.id.optionsHolderLL)
                    }
                    header.layoutParams = LinearLayout.LayoutParams(-1, -2)
                    optionsHolder.addView(header)

                    val callback = ToggleTaxonomyLambda(this)
                    val contentView = header.contentView
                    if (contentView != null) {
                        header.titleView?.text = group.city

                        // Existing child views are reused only when their number already matches
                        // the location count; otherwise the content view is emptied and rebuilt.
                        val alreadyInflated = contentView.childCount == (group.locations.size)
                        if (!alreadyInflated) {
                            contentView.removeAllViews()
                        }

                        group.locations.forEachIndexed { i2: Int, location: Outlet ->

                            val v = if (alreadyInflated) {
                                contentView.getChildAt(i2) as TaxonomyView
                            } else {
                                TaxonomyView(header.context, null)
                            }




                            if (!alreadyInflated) {
                                v.layoutParams =
                                    LinearLayout.LayoutParams(-1, -2)
                                contentView.addView(v)
                            }


                            // The second argument is true only when the sub-group holds more than
                            // one location.
                            v.bind(location, group.locations.size > 1, false)
                            // The tag carries the option's index and the header is passed to the
                            // dispatcher, so a click can be traced back to a sub-group and a
                            // location.
                            v.tag = i2
                            v.setOnClickListener(OptionClickListener(callback, 1, header))
                        }

                    }
                    // The header's tag records which sub-group it shows, matching the order of
                    // a.groups.
                    header.tag = i
                }


            } else {
                bindOptions(a, false)
            } //end if

            // The panel state follows the group's `selected` flag and is applied without
            // animation, because rebinding must not replay transitions.
            if (a.selected) {
                showOptions(a, false)
            } else {
                toggleOptions(false)
            } //end if

            // Invisible rather than gone, so the sort row keeps the arrow's space and its title
            // stays aligned with the other rows.
            if (a.slug == "sort") {
                dropdownView.setInvisible()
            } else {
                dropdownView.setVisible()
            } //end if
        } //end fun

        //--------------------------------------------------------------------------------------- Toggle
        fun toggleOptions(forward: Boolean) {
            val container = optionsContainer
            // Forward animates from 0 up to the container's current height through
            // CollapseAnimatorListener, then hides the options once the animation ends.
            if (forward) {
                val targetHeight = container.height
                val anim = ValueAnimator.ofInt(0, targetHeight)
                anim.interpolator = AccelerateInterpolator()
                anim.duration = 300
                anim.addUpdateListener(CollapseAnimatorListener(this, targetHeight))
                anim.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        optionsHolder.setGone()
                    }
                })
                anim.start()
            } else {
                // The immediate collapse hides the options, shrinks the container and resets the
                // arrow to point down.
                optionsHolder.setGone()

                val layoutParams = container.layoutParams
                // The container is set to 1dp rather than 0, and showOptions uses the same 1dp as
                // its starting height.
                layoutParams.height = 1.dpToPx()
                container.layoutParams = layoutParams

                dropdownView.rotation = 0f
            } //end if
        } //end fun

        //---------------------------------------------------------------------------------- Show Options
        fun showOptions(a: FilterGroup, animate: Boolean) {
            optionsHolder.setVisible()

            // A positive FiltersActivity.launchCount is used as the row height in pixels;
            // otherwise each row is 42dp.
            val pref = FiltersActivity.launchCount
            val rowHeight = if (pref > 0) {
                pref
            } else {
                42.dpToPx()
            }

            var groupHeight = 0

            // For example, two sub-groups with 3 and 2 locations at 42dp per row give 2×56 + 5×42
            // = 322dp; a flat group with 4 taxonomies gives 168dp.
            if (a.groups.isNotEmpty()) {
                a.groups.forEach {
                    //Needs to add the header title
                    groupHeight += (56.dpToPx())

                    groupHeight += (rowHeight * it.locations.size)
                }
            } else {

                groupHeight = a.taxonomies.size * rowHeight
            }



            val layoutParams = optionsHolder.layoutParams
            layoutParams.height = groupHeight
            optionsHolder.layoutParams = layoutParams

            // When animating, the container starts at 1dp and ExpandAnimatorListener grows it
            // toward groupHeight over 300 ms.
            if (animate) {
                val layoutParams = optionsContainer.layoutParams
                layoutParams.height = 1.dpToPx()
                optionsContainer.layoutParams = layoutParams

                val lAnimator = ValueAnimator.ofInt(0, groupHeight)
                lAnimator.interpolator = AccelerateInterpolator()
                lAnimator.duration = 300
                lAnimator.addUpdateListener(ExpandAnimatorListener(this, groupHeight))
                lAnimator.start()
            } else {
                val layoutParams = optionsContainer.layoutParams
                layoutParams.height = groupHeight
                optionsContainer.layoutParams = layoutParams

                // A 180° rotation points the arrow up for an expanded panel; toggleOptions(false)
                // sets it back to 0.
                dropdownView.rotation = 180f
            }
        } //end fun

        //--------------------------------------------------------------------------------- Bind Options
        fun bindOptions(a: FilterGroup, animate: Boolean) {
            val c = a.slug


            // The title is refreshed only on the animated path; setPosition already sets it before
            // calling this without animation.
            if (animate) {
                val count = countSelected(a)

                titleView.text = if (count > 0 && c != "sort") {
                    val add = "(" + count + ")"
                    colorizeText(selectedColor, "${a.name} $add", add)
                } else {
                    a.name
                } //end if
            }

            var tmpContainer = optionsHolder

            // Existing option views are reused only on an animated rebind of the same group, which
            // the slug stored in the holder's tag identifies; every other call rebuilds them.
            val alreadyInflated = animate && c == (tmpContainer.tag as? String)
            if (!alreadyInflated) {
                tmpContainer.removeAllViews()
            }
            tmpContainer.tag = c

            // For a sort group that offers a nearest-to-me option, options whose slug contains
            // "nearest_to_me" are flagged; otherwise any option whose slug contains "title_a_z" is
            // flagged.
            val className = if (c.contains("sort", ignoreCase = true)
                    && a.taxonomies.any { it.slug.contains("nearest_to_me", ignoreCase = true) })
                "nearest_to_me"
            else
                "title_a_z"

            a.taxonomies.forEachIndexed { i, item ->

                try {
                    val v = if (alreadyInflated) {
                        tmpContainer.getChildAt(i) as TaxonomyView
                    } else {
                        TaxonomyView(context, null)
                    }


                    if (!alreadyInflated) {
                        v.layoutParams = LinearLayout.LayoutParams(-1, -2)
                        tmpContainer.addView(v)
                    }


                    // The last flag is true only for filterable groups with more than one
                    // taxonomy.
                    v.bind(item, item.slug.isNotEmpty() && item.slug.contains(className), a.filterable && a.taxonomies.size > 1)
                    v.tag = i
                    v.setOnClickListener(ClickDispatcher(4, this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } //end fun


    }//end inner class

    /**
     * Rebuilds the chip row from the current selection across all groups and lays the chips out to
     * the row's width.
     */
    inner class SelectedFilterViewHolder(val container: LinearLayout) : ItemViewHolder(container) {

        val paddingHorizontal = 16.dpToPx()
        val paddingVertical = 8.dpToPx()
        /**
         * Zero until the first global layout pass; after that the cached width lets rebinding lay
         * out the chips at once.
         */
        var measuredWidth  = 0

        /**
         * Runs when a chip is closed; the chip's tag holds the Outlet that setPosition attached to
         * it.
         */
        val chipAdapter: ClosableChipsLayout = ClosableChipsLayout(context, container) { chip ->
            val reference = chip.tag as? Outlet
            reference?.apply {
                // A rank other than -1 is the index of a group with sub-groups; otherwise
                // selectedIndex holds the group index, as set by setPosition for flat groups.
                val groupIndex = if(this.rank != -1) {
                    this.rank
                } else {
                    this.selectedIndex
                }
                // Out-of-range indexes are ignored, so an outdated chip cannot index past items.
                if (groupIndex < 0) return@apply
                if (groupIndex >= this@FilterAdapter.items.size) return@apply
                val filterGroup = this@FilterAdapter.items[groupIndex]

                if (filterGroup.groups.isNotEmpty()) {
                    // Inside a group with sub-groups, selectedIndex is the sub-group index, so it
                    // must be within that group's sub-group list.
                    if (filterGroup.groups.size > this.selectedIndex) {
                        filterGroup.groups[this.selectedIndex]
                            .locations.forEach {
                                if (it.outletId == this.outletId) {
                                    it.selected = false
                                    // Adding one converts the group index into its adapter
                                    // position past the chip row.
                                    this@FilterAdapter.notifyItemChanged(groupIndex + 1)
                                    onChangeListener()
                                }

                            }
                    }

                } else {
                    filterGroup.taxonomies.forEach {
                        if (it.outletId == this.outletId) {
                            it.selected = false
                            this@FilterAdapter.notifyItemChanged(selectedIndex + 1)
                            onChangeListener()
                        }
                    }
                }
            }
        }

        override fun setPosition(pos: Int) {

            // Each selected option is stamped with where it was found so that the close callback
            // can locate it later.
            val selectedItems = arrayListOf<Outlet>()

            items.forEachIndexed { index: Int, it: FilterGroup ->

                if (it.groups.isNotEmpty()) {
                    it.groups.forEachIndexed { groupIndex, group ->
                        group.locations.forEach {
                            if (it.selected) {
                                // For grouped options, rank holds the group index and
                                // selectedIndex holds the sub-group index.
                                it.rank = index
                                it.selectedIndex = groupIndex
                                selectedItems.add(it)
                            }
                        }
                    }
                } else {
                    it.taxonomies.forEach {
                        if (it.selected) {
                            // For flat options, selectedIndex holds the group index and rank is
                            // left unchanged.
                            it.selectedIndex = index
                            selectedItems.add(it)
                        }
                    }

                }
            }



            val uiChips = ArrayList<NamedItem>()

            selectedItems.forEach {
                // Options labeled "sort" never get a chip, so a sort choice cannot be closed from
                // this row.
                if (it.label != "sort") {
                    val uiChip = NamedItem(it.outletId, it.outletName)
                    uiChip.tag = it
                    uiChip.enabled = (it.label != "sort")
                    uiChips.add(uiChip)
                }
            }

            // The chip list is replaced as a whole on every bind rather than updated item by item.
            chipAdapter.chips.clear()
            chipAdapter.chips.addAll(uiChips)

            // Bottom padding is added only when chips are present, so an empty chip row takes no
            // extra height.
            if (uiChips.isNotEmpty()) {
                container.setPadding(paddingHorizontal, 0, paddingHorizontal, paddingVertical)

            } else {
                container.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            }

            if (measuredWidth > 0) {
                chipAdapter.layoutChips(measuredWidth)
            } else {
                // Before the first measurement, layout waits for the global layout pass; the
                // listener removes itself so it runs only once.
                container.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Remove the listener to avoid multiple callbacks
                        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Get the width of the parent view
                        measuredWidth = container.measuredWidth
                        chipAdapter.layoutChips(measuredWidth)
                    }
                })
            }
        }
    }

    /**
     * Builds the request parameters keyed by group slug; filterable groups map to an array of
     * selected ids, other groups to the slug of their selected option.
     */
    fun getFilterParams(): JSONObject {
        val params = JSONObject()
        items.forEach {
            val isMultiple = it.filterable
            val slug = it.slug
            val taxonomies = it.taxonomies

            if (isMultiple) {

                val result = JSONArray()

                val groups = it.groups
                // When a group has sub-groups, only their locations are read and its flat
                // taxonomies are ignored.
                if (groups.size > 0) {
                    groups.forEach { group ->

                        group.locations.forEach { city ->
                            if (city.selected) {
                                result.put(city.outletId)
                            }
                        }
                    }

                } else {
                    taxonomies.forEach {

                        if (it.selected) {
                            result.put(it.outletId)
                        }
                    }
                } //end if

                // Groups with no selection are left out rather than sent as empty arrays.
                if (result.length() > 0) {
                    params.put(slug, result)
                }

            } else {
                // Only the first selected taxonomy counts; for example, a sort group with
                // "title_a_z" selected yields {"sort": "title_a_z"}, and with nothing selected the
                // key is omitted.
                val result = (taxonomies.find { it.selected }?.slug ?: "")
                if (result.isNotEmpty()) {
                    params.put(slug, result)
                }
            } //end if
        }

        return params
    } //end fun

    companion object {

        /**
         * Counts the selected options in one group, looking at sub-group locations when sub-groups
         * exist and at the flat taxonomies otherwise, so a group with no options returns 0.
         */
        fun countSelected(a: FilterGroup): Int {
            var count = 0


            if (a.groups.isNotEmpty()) {
                a.groups.forEach {
                    it.locations.forEach {
                        if (it.selected) {
                            count += 1
                        }
                    }
                }

            } else {
                a.taxonomies.forEach {
                    if (it.selected) {
                        count += 1
                    }
                }
            }


            return count
        }
    } //end companion object

} //end class
