/*
 * Shows a bottom sheet for adding an outlet to wishlists, drawn over a rounded-corner screenshot
 * of the current screen. Construction resets the activity view model's paging state and calls
 * attach, which may first wait for a map snapshot from the venues fragment before calling show.
 * show builds the adapter, the overlay and the sheet, then calls loadWishlists, whose result fills
 * the adapter. Toggling and creating a wishlist both go through toggleWishlistItem, which locks
 * the sheet until WishlistToggleCallback responds. State changes are announced to the activity by
 * broadcasts with a "dialog_state" extra.
 */
package app.wishlist2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment

import app.actions.MarketBaseFragment
import app.common.dpToPx
import app.common.setGone
import app.common.setInvisible
import app.common.setVisible
import app.ui.binding.LayoutAddToWishlistDialogBinding
import app.ui.widgets.CustomAlertDialog
import app.venues.handlers.MarkerImageCallback

import org.json.JSONObject

class WishlistBottomSheet(
    @JvmField val activity: BaseActivity,
    val outletSlug: String,
    @JvmField val onSelected: (List<String>) -> Unit
) {
    /**
     * The root of the content view's hierarchy, so the overlay added in show covers the whole
     * window rather than only the content area.
     */
    @JvmField val contentRoot: ViewGroup =
        activity.findViewById<ViewGroup>(android.R.id.content).rootView as ViewGroup
    /**
     * Holds the masked screenshot that sits behind the sheet as its backdrop.
     */
    @JvmField val snapshotView = ImageView(activity)
    @JvmField var overlayLayout: FrameLayout? = null

    var venuesFragment: VenuesListFragment? = null
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    @JvmField var binding: LayoutAddToWishlistDialogBinding? = null
    lateinit var adapter: WishlistAdapter

    /**
     * Resetting page, isLoading, isEndReached and the cached wishlists before attach makes the
     * first loadWishlists call take the page-zero path that shows the shimmer.
     */
    init {
        activity.viewModel.page = 0
        activity.viewModel.isLoading = false
        activity.viewModel.isEndReached = false
        activity.viewModel.wishlists.clear()
        attach()
    }

    private fun attach() {
        if (activity is HomeScreenActivity) {
            venuesFragment = try {
                // An empty fragment list throws here and is caught, leaving venuesFragment null,
                // so the sheet falls back to showing directly.
                activity.navHostFragment.childFragmentManager.fragments[0]
                    .takeIf { it is MarketBaseFragment && it is VenuesListFragment } as? VenuesListFragment
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            venuesFragment?.run {
                val action = { this@WishlistBottomSheet.show() }
                // Take a map snapshot first so the backdrop shows the map instead of a blank view
                if (bottomSheetBehaviour.e0 != BottomSheetBehavior.STATE_EXPANDED &&
                    map != null
                ) {
                    // This is the venues fragment's own preview view; show hides it again once the
                    // sheet's binding is built.
                    val preview = binding!!.mapPreviewIV
                    preview.setVisible()
                    try {
                        // On success, show runs later through MarkerImageCallback, so this
                        // returns; if the request throws, control falls through to call action
                        // right away.
                        map?.m(MarkerImageCallback(this, action))
                        return
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                action()
                return
            }
        }
        show()
    }

    fun dismiss() {
        // Sent before hiding so listeners learn the dismissal has started.
        Intent("com.pelridor.morecravings.wl_bottom_sheet").apply {
            putExtra("dialog_state", "on_begin_dismiss")
        }.let(activity::sendBroadcast)
        bottomSheetBehavior?.J(BottomSheetBehavior.STATE_HIDDEN)
    }

    fun show() {
        // The adapter's callback asks for more wishlists only when no fetch is in progress, so
        // repeated triggers don't start overlapping requests.
        adapter = WishlistAdapter(activity) {
            if (!activity.viewModel.isLoading) loadWishlists()
        }.also { h ->
            h.onWishlistChanged = { id, add ->
                toggleWishlistItem(
                    this, id, add
                )
            }
            h.onAddClick = { createWishlist() }
            h.items = arrayListOf()
            h.endReached = false
            h.d()
        }
        // Screenshot of the current screen, clipped to rounded corners, used as the backdrop
        val decorView = activity.window?.decorView?.rootView ?: contentRoot
        // The decor view must already be laid out: Bitmap.createBitmap throws for a width or
        // height of zero.
        val snapshot = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        decorView.draw(Canvas(snapshot))
        val cornerMask = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            val paint = Paint().apply {
                isAntiAlias = true
            }
            val rect = Rect(0, 0, snapshot.width, snapshot.height)
            val cornerRect = RectF(rect)
            val radius = dpToPx(16).toFloat()
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = 0xff424242.toInt()
            canvas.drawRoundRect(cornerRect, radius, radius, paint)
            // With SRC_IN the snapshot is kept only where the rounded rectangle was drawn, so the
            // corners outside the radius stay transparent.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            canvas.drawBitmap(snapshot, rect, rect, paint)
        }

        overlayLayout = FrameLayout(activity).apply {
            // Being clickable, the overlay takes touches that would otherwise reach the screen
            // beneath it.
            isClickable = true
            contentRoot.addView(
                this, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            setBackgroundColor(ContextCompat.getColor(activity, R.color.wishlistAddBG))
            addView(
                snapshotView, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            snapshotView.setImageBitmap(cornerMask)
            // The companion keeps a reference to the sheet most recently shown, set just as its
            // overlay is attached.
            instance = this@WishlistBottomSheet
            Intent("com.pelridor.morecravings.wl_bottom_sheet").apply {
                putExtra("dialog_state", "on_show")
            }.let(activity::sendBroadcast)
        }
        // Inflated without attaching and then added by hand, so the root goes into the overlay on
        // top of the snapshot view added before it.
        binding = LayoutAddToWishlistDialogBinding.inflate(
            LayoutInflater.from(
                activity
            ), overlayLayout!!, false
        ).apply {
            overlayLayout!!.addView(root)
            stickyDiv.setGone()
            wishlistRV.adapter = adapter
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            doneTV.setOnClickListener {
                dismiss()
            }
            bottomSheetBehavior?.w(WishlistSheetCallback(this@WishlistBottomSheet))
            wishlistRV.h(StickyDividerScrollListener(this))
            // Registered on the sheet view so BottomSheetLayoutListener gets the binding and the
            // sheet once layout happens.
            bottomSheet.viewTreeObserver.addOnGlobalLayoutListener(
                BottomSheetLayoutListener(
                    this, this@WishlistBottomSheet
                )
            )
            shimmerLayout.addNewView.root.setOnClickListener {
                createWishlist()
            }
            venuesFragment?.binding?.mapPreviewIV?.setGone()
        }
        loadWishlists()
    }

    fun loadWishlists() {
        // Only the first page swaps the list for the shimmer; later pages keep the list visible
        // while loading.
        if (activity.viewModel.page == 0) {
            binding?.run {
                wishlistRV.setInvisible()
                shimmerLayout.root.setVisible()
                shimmerLayout.shimmerView.b()
            }
        }
        activity.viewModel.fetchWishlists(outletSlug) { list: List<WishlistItem>?, _: JSONObject?, error: String? ->
            try {
                hideLoading(this)
                // An error and a list are handled apart; if both are null, only the loading state
                // is cleared and the adapter is left unchanged.
                if (error != null) {
                    adapter.run {
                        endReached = true
                        d()
                    }
                    CustomAlertDialog.CustomAlertFactory.show(activity, error, null, null, null, 28)
                } else if (list != null) {
                    adapter.run {
                        // A successful fetch replaces the adapter's items instead of appending
                        // them, and both branches mark the end as reached.
                        items = list
                        endReached = true
                        d()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        var instance: WishlistBottomSheet? = null

        /**
         * Disabling the sheet before the request means the user can't drag it or make another
         * choice until WishlistToggleCallback runs.
         */
        fun toggleWishlistItem(sheet: WishlistBottomSheet, wishlistId: String, add: Boolean) {
            // Lock the sheet while the request is running
            sheet.binding?.run {
                bottomSheet.isEnabled = false
                sheet.bottomSheetBehavior?.d0 = false
            }
            sheet.activity.viewModel.fetchWishlist(
                add, sheet.outletSlug, wishlistId, WishlistToggleCallback(sheet, wishlistId, add)
            )
        }

        /**
         * Reverses the page-zero loading state that loadWishlists sets up, showing the list again
         * and removing the shimmer.
         */
        fun hideLoading(sheet: WishlistBottomSheet) {
            sheet.binding?.run {
                wishlistRV.setVisible()
                shimmerLayout.shimmerView.c()
                shimmerLayout.root.setGone()
            }
        }
    }

    fun createWishlist() {
        AddWishlistDialog(activity, onResult = { item ->
            item.loading = true
            adapter.run {
                // The new wishlist goes in front: items [A, B] become [new, A, B], and an empty
                // list becomes just [new].
                val updated = if (items.isEmpty()) listOf(item) else arrayListOf(item).apply {
                    addAll(items)
                }
                items = updated
                d()
            }
            binding?.wishlistRV?.d0(0)
            toggleWishlistItem(
                this@WishlistBottomSheet, item.id, true
            )
        }).apply {
            onDismiss = {
                Intent("com.pelridor.morecravings.wl_bottom_sheet").apply {
                    putExtra("dialog_state", "on_dismiss_create_dialog")
                }.let(this@WishlistBottomSheet.activity::sendBroadcast)
            }
        }.let {
            // The dialog is not shown here; the activity shows its loading state while suggestions
            // are fetched, and WishlistFetchCallback receives the dialog to continue from there.
            it.activity.showLoading()
            it.activity.viewModel.fetchWishlistSuggestions(outletSlug, WishlistFetchCallback(it))
        }
    }
}
