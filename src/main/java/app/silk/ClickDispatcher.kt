/*
 * Routes one click to one of many screen-specific handlers, chosen by an integer action code fixed
 * when the listener is created. The same listener type is attached to dialogs, list adapters and
 * fragments, and each code casts its own pair of target and payload to the types that branch
 * expects. List branches turn the holder's adapter position into an item index, check bounds, and
 * then fire a callback, record an analytics event or open a venue screen. Fragment branches decide
 * how to act on an offer, open the terms page or navigate to the menu.
 */
package app.silk

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.actions.callPhoneNumber
import app.actions.navigateAnimatedBundleDefaults
import app.common.isValidUrl
import app.common.openUrl
import app.cuisines.CuisinesAdapter
import app.filters.FilterHeaderView
import app.offer.detail.OfferBundleFactory
import app.offer.detail.OfferData
import app.offer.detail.OfferDetailsLoadedCallback
import app.offers2.OfferListAdapter
import app.outlet.offers.VoucherListAdapter
import app.search.handlers.SearchResultsAdapter2
import app.session.AnalyticsTracker
import holders.BindingHolder
import app.wishlist.details.OutletsAdapter
import app.wishlist2.WishlistAdapter
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.customviews.TaxonomyView
import com.pelridor.morecravings.ui.home.fragments.offerDetails.offerVenueDetails.OfferVenueDetailsFragment
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment
import com.pelridor.morecravings.ui.terms.TermsActivity
import com.pelridor.morecravings.ui.webview.WebViewActivity
import network.JsonUtils
import offers.OfferRowAdapter
import org.json.JSONArray
import org.json.JSONObject
import outlet.Outlet
import outlet.OutletAdapter
import transitions.ActivityTransitionOptions

/**
 * One instance serves one click source. Target and payload carry no declared type, so whoever
 * creates the listener must pair them with the action code exactly as the matching branch casts
 * them, or the click throws ClassCastException.
 */
class ClickDispatcher(
    val target: Any?,
    val action: Int,
    val payload: Any?
) : View.OnClickListener {

    /**
     * The suppression covers the cast of target to a function type in code 1. Generic parameters
     * are erased, so the runtime can only check that target is a Function2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        // Codes 0 through 11 are handled explicitly; any other value falls to the last branch,
        // which treats target as a BindingHolder.
        when (action) {
            0 -> {
                val f = target as AlertDialogView
                val tagIds = payload as JSONArray
                // The dialog is dismissed before the selected tag ids are handed to onResult.
                f.dismiss(null)
                f.onResult(tagIds)
                AnalyticsTracker.instance?.trackEvent("View_venues_silk")
            }
            1 -> {
                val cb = target as (FilterHeaderView, TaxonomyView) -> Unit
                val headerView = payload as FilterHeaderView
                // The clicked view itself is passed to the callback, so this listener must be set
                // on a TaxonomyView; the header view comes from the payload.
                cb(headerView, view as TaxonomyView)
            }
            2 -> {
                val a = target as CuisinesAdapter
                val vh = payload as CuisinesAdapter.OutletViewHolder
                val pos = vh.absoluteAdapterPosition
                // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is
                // unbound or being removed, so such clicks are ignored instead of indexing with
                // -1.
                if (pos < 0) return
                val o = a.items[pos]
                a.onCuisineSelected(o)
            }
            3 -> {
                val holder = target as OfferRowAdapter.OfferRowHolder
                val adapter = payload as OfferRowAdapter
                val position = holder.absoluteAdapterPosition
                // The offer index is three times the row position, so row 2 reads offers[6]. The
                // bounds check drops rows whose index runs past the list, and nothing happens when
                // no onItemClick is set.
                val index = position.times(3)
                if (index >= 0 && index < adapter.offers.size) {
                    adapter.onItemClick?.let { block ->
                        val offer = adapter.offers[index]
                        block(offer)
                    }
                }
            }
            4 -> {
                val a = target as OutletAdapter.OutletViewHolder
                val b = payload as OutletAdapter
                val pos = a.absoluteAdapterPosition

                // Both bounds are checked because a stale holder can report -1, or a position
                // beyond a list that has since shrunk.
                if (pos < b.items.size && pos >= 0) {
                    val outletAny = b.items[pos]
                    // Outlets with an empty id are skipped entirely, with neither tracking nor
                    // navigation.
                    if (outletAny.outletId.isNotEmpty()) {
                        AnalyticsTracker.instance?.trackOutletClick(
                            outletAny.name,
                            b.sourceLabel
                        )

                        val ctx = b.context
                        // The venue screen opens only when the adapter's context is a
                        // BaseActivity; with any other context the click does nothing after the
                        // analytics event.
                        val activity = if (ctx is BaseActivity) ctx else null

                        activity?.let { activity ->
                            a.outletView.imageIV
                            a.outletView.nameTV
                            a.outletView.contentHolder
                            VenueDetailsActivity.VenueDetailsLauncher.startFromOutlet(
                                activity,
                                outletAny
                            )
                        }
                    }
                }
            }


            5 -> {
                val f = target as OfferVenueDetailsFragment
                val offer = payload as OfferData
                // Two conditions together force the call-only path: the venue's booking setting
                // equals "reservations-not-accepted", and the offer's action is promo_code, call
                // or booking_link. For example, a "link" offer at such a venue still opens its URL
                // below.
                val blacklistVms = f.viewModel.outletBooking == "reservations-not-accepted"
                val blacklist = offer.actionType == "promo_code" ||
                        offer.actionType == "call" ||
                        offer.actionType == "booking_link"

                if (blacklistVms && blacklist) {
                    // Reservations are not accepted: only offer calling the venue
                    if (f.viewModel.outletContact.isNotEmpty()) {
                        f.callPhoneNumber(f.viewModel.outletContact)
                    } else {
                        f.showShortToast(f.getString(R.string.no_contact_number_found))
                    }
                } else {
                    // Action types other than the five listed match no branch, so the click does
                    // nothing.
                    when (offer.actionType) {
                        "call" -> {
                            // The offer's own action string is preferred as the number and the
                            // venue contact is the fallback; a toast is shown when both are empty.
                            var number = offer.offerAction
                            if (number.isEmpty()) {
                                number = f.viewModel.outletContact
                            }
                            if (number.isNotEmpty()) f.callPhoneNumber(number)
                            else f.showShortToast(f.getString(R.string.no_contact_number_found))
                        }

                        "link" -> {
                            openUrl(f.requireContext(), offer.offerAction)
                        }

                        "voucher" -> {
                            val bookingFactory = OfferBundleFactory(f, offer)

                            // A user who is neither logged in nor a guest gets a profile fetch
                            // first, with OfferDetailsLoadedCallback given the same factory. The
                            // early return keeps d() from running here in that case.
                            if (!(f.sessionManager.isLoggedIn() || f.sessionManager.isGuestUser())) {
                                val activity = f.activity as? BaseActivity
                                activity?.fetchUserProfile(
                                    true,
                                    null,
                                    OfferDetailsLoadedCallback(f, bookingFactory)
                                )
                                return
                            }
                            bookingFactory.d()
                        }

                        "promo_code", "booking_link" -> {
                            // This branch is reached only when the call-only path above did not
                            // apply. Both fields default to an empty string when missing from
                            // bookingDetails.
                            val bookingDetails = offer.bookingDetails
                            val bt = JsonUtils.getStringOrDefault("bookingType", "", bookingDetails)
                            val blu = JsonUtils.getStringOrDefault("bookingUrl", "", bookingDetails)
                            val offerName = offer.offerName

                            // For opentable or sevenrooms, bookingUrl must be a valid URL or
                            // nothing opens. For the call types it is dialled as a phone number.
                            // Any other type, including an empty one, opens offerAction in the web
                            // view instead.
                            when (bt) {
                                "opentable", "sevenrooms" -> {
                                    if (blu.isValidUrl()) {
                                        WebViewActivity.WebViewLauncher.start(
                                            f.requireContext(),
                                            offerName,
                                            blu
                                        )
                                    }
                                }
                                "call", "click-to-call" -> {
                                    if (blu.isNotEmpty()) f.callPhoneNumber(blu)
                                    else f.showShortToast(f.getString(R.string.no_contact_number_found))
                                }
                                else -> {
                                    WebViewActivity.WebViewLauncher.start(f.requireContext(), offerName, offer.offerAction)
                                }
                            }
                        }
                    }
                }
            }

            6 -> {
                val a = target as OfferListAdapter
                val vh = payload as OfferListAdapter.VenueOfferViewHolder
                val pos = vh.absoluteAdapterPosition
                // Same guard as code 2: a holder without a position is ignored.
                if (pos < 0) return
                val offer = a.dataList[pos]
                a.onItemClicked(offer)
            }
            7 -> {
                val vh = target as WishlistAdapter.ItemViewHolder
                val a = payload as WishlistAdapter
                // The position is shifted down by one, so adapter position 0 has no item and
                // position 1 reads items[0]. The check drops anything outside the list.
                val pos = vh.absoluteAdapterPosition - 1
                if (pos >= 0 && a.items.size > pos) {
                    val item = a.items[pos]
                    AnalyticsTracker.instance?.let {
                        // Custom names are reported as "Pre-existing Custom" and all others as
                        // "Pre-existing Suggestion". The last argument is the state the item is
                        // about to take, the opposite of its current wishlisted flag.
                        val source =
                            if (item.nameType == "custom") "Pre-existing Custom" else "Pre-existing Suggestion"
                        it.trackWishlistConfirm(
                            source,
                            item.name,
                            item.nameType != "custom",
                            !item.wishlisted
                        )
                    }
                    // The item and the holder are marked loading before the change is requested.
                    // The row therefore shows progress while onWishlistChanged handles the toggle
                    // with the item id and the new state.
                    item.loading = true
                    vh.setLoading(true)
                    a.onWishlistChanged?.invoke(item.id, !item.wishlisted)
                }
            }
            8 -> {
                val a = target as OutletsAdapter.OutletViewHolder
                val b = payload as OutletsAdapter
                val pos = a.absoluteAdapterPosition

                if (pos < b.items.size && pos >= 0) {
                    val outlet = b.items[pos]
                    // The list can hold entries that are not Outlet, and only Outlets with a
                    // non-empty id lead to tracking and the venue screen. The analytics source
                    // here is always "Wishlist".
                    if (outlet is Outlet && outlet.outletId.isNotEmpty()) {
                        AnalyticsTracker.instance?.trackOutletClick(outlet.name, "Wishlist")

                        val ctx = b.context
                        val activity = if (ctx is BaseActivity) ctx else null

                        activity?.let { activity ->
                            a.outletView.imageIV
                            a.outletView.nameTV
                            a.outletView.contentHolder
                            VenueDetailsActivity.VenueDetailsLauncher.startFromOutlet(
                                activity,
                                outlet
                            )
                        }
                    }
                }
            }
            9 -> {
                val holder = target as VoucherListAdapter.VoucherRowHolder
                val adapter = payload as VoucherListAdapter
                val position = holder.absoluteAdapterPosition
                // Same tripled index as code 3: holder position 1 reads items[3]. The click is
                // dropped when that index is out of range or no clickHandler is set.
                val index = position.times(3)

                if (index >= 0 && index < adapter.items.size) {
                    adapter.clickHandler?.let { block ->
                        val item = adapter.items[index]
                        block(item)
                    }
                }
            }
            10 -> {
                val vh = target as SearchResultsAdapter2.OutletViewHolder
                val a = payload as SearchResultsAdapter2
                val pos = vh.absoluteAdapterPosition
                // The indices test rejects both the -1 position and positions past the end in one
                // check.
                if (pos in a.items.indices) {
                    val outletAny = a.items[pos]
                    if (outletAny is Outlet && outletAny.outletId.isNotEmpty()) {
                        AnalyticsTracker.instance?.trackOutletClick(
                            outletAny.name,
                            "Search Listing"
                        )

                        val ctx = a.context
                        val activity = if (ctx is BaseActivity) ctx else null

                        activity?.let { activity ->
                            vh.outletView.imageIV
                            vh.outletView.nameTV
                            vh.outletView.contentHolder
                            VenueDetailsActivity.VenueDetailsLauncher.startFromOutlet(
                                activity,
                                outletAny
                            )
                        }
                    }
                }
            }

            11 -> {
                val fragment = target as VenueOverviewFragment
                val content = payload as String
                // The fragment may be detached when the click arrives; checking activity first
                // keeps requireActivity from throwing.
                if (fragment.activity != null) {
                    val activity = fragment.requireActivity()
                    val title = fragment.getString(R.string.outlet_policies)
                    // Persist T&C content to SharedPreferences for the TermsActivity
                    val preferences = activity.getSharedPreferences("mcv_intent_db_preference", Context.MODE_PRIVATE)
                    val editor = preferences.edit()
                    editor.putString("key_web_terms_content", content)
                    // commit writes synchronously, so the content is stored before the next
                    // activity is started; apply would return before the write finished.
                    editor.commit()

                    val intent = Intent(activity, TermsActivity::class.java).apply {
                        putExtra("terms_title", title)
                        // The title and an animation flag go in the intent extras, while the
                        // content itself travels only through the stored preference.
                        putExtra("with_anime", true)
                    }
                    // The launch uses transition options built from the current activity.
                    activity.startActivity(intent, ActivityTransitionOptions.fromActivity(activity).options.toBundle())
                }
            }
            else -> {
                val holder = target as BindingHolder
                val fragment = payload as VenueOverviewFragment
                val view = holder.moreButton as TextView
                // The more button is disabled at once so repeated taps cannot start a second
                // navigation; nothing in this listener enables it again.
                view.isEnabled = false
                // The event records the view model's venueCity under the "Outlet Name" key.
                AnalyticsTracker.instance?.track("Menu_viewall_outlet_click", JSONObject().apply {
                    put("Outlet Name", fragment.viewModel.venueCity)
                })
                // Navigation arguments are built from the fragment, and the current gallery page
                // is added to them.
                val args = VenueOverviewFragment.buildArguments(fragment)
                try {
                    // When the binding or pager is null the position defaults to 0; any exception
                    // from putting it is swallowed and navigation continues.
                    args.putInt("gallery_position", fragment.contentBinding?.galleryPager?.currentItem ?: 0)
                } catch (e: Exception) {
                    // the gallery position is optional; navigate without it
                }
                // Navigates to the single venue menu destination with the default animated
                // transitions.
                fragment.navigateAnimatedBundleDefaults(R.id.singleVenueMenuFragment, args)
            }
        }
    }
}
