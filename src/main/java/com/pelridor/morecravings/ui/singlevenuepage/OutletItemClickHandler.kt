/*
 * Handles a tap on an item in the outlet's offers grid. For a ClaimableVoucher, Offer or
 * PromotionItem, it tracks an analytics event, packs navigation arguments into a Bundle and
 * navigates to the matching detail screen. Any other type does nothing. After a handled tap it
 * also logs Outlet_offer_click through EventLogger.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import android.content.Context
import android.os.Bundle
import app.offers2.PromotionItem
import app.session.AnalyticsTracker
import app.ui.binding.ProductScreenBinding
import app.voucher.ClaimableVoucher
import com.pelridor.morecravings.R
import offers.Offer
import org.json.JSONObject
import analytics.EventLogger

class OutletItemClickHandler(
    private val contentBinding: ProductScreenBinding,
    private val fragment: VenueOverviewFragment
) : (Any) -> Unit {
    override fun invoke(data: Any) {

        when (data) {
            is ClaimableVoucher -> {
                // Tracking is skipped when no AnalyticsTracker instance exists; navigation still
                // follows.
                AnalyticsTracker.instance?.let {
                    val eventJson = JSONObject().put(
                        "Outlet Name", fragment.outlet.outletName)
                        .put("Voucher_name", data.title)
                    it.track("Voucher_outlet_select", eventJson)
                }
                val bundle =
                    Bundle().apply {
                        putString("type", if (data.isManaged) "managed" else "normal")
                        putString("voucher_id", data.voucherId)
                        putString("outlet_slug", fragment.outlet.slug)
                        // The outlet name sent on is read from the displayed price text, not from
                        // the outlet object.
                        putString("outlet_name", contentBinding.priceText.text.toString())
                        putString("market_slug", fragment.sessionManager.marketSlug())
                        putString("image_url", data.image)
                    }
                fragment.navigateAnimatedBundleDefaults(R.id.voucherDetailsFragment3, bundle)
            }
            is Offer -> {

                // The page title falls back to the offer name when the tag line is empty; for
                // example, tag line "" and name "Brunch" give "Brunch".
                val pageTitle = data.tagLine.ifEmpty {
                    data.name
                }
                // No click event is tracked when both the tag line and the name are empty.
                if (pageTitle.isNotEmpty()) {
                    AnalyticsTracker.instance?.let {
                        val eventJson = JSONObject().put("Outlet Name", fragment.outlet.outletName)
                            .put("Event Name", pageTitle)
                        it.track("Offer_outlet_click", eventJson)
                    }
                }
                val bundle =
                    Bundle().apply {
                        putString("campaign_slug", data.campaignSlug)

                        putString("outlet_slug", fragment.outlet.slug)
                        putString("campaign_name", pageTitle.ifEmpty { data.name })
                        putBoolean("initial_open", true)
                    }

                fragment.navigateAnimatedBundleDefaults(R.id.offerVenueDetailsFragment4, bundle)
            }
            is PromotionItem -> {

                AnalyticsTracker.instance?.let {
                    val eventJson = JSONObject().put("Outlet Name", fragment.outlet.outletName)
                        .put("Event Name", data.name)
                    it.track("Upcoming_Events_click", eventJson)
                }
                // Save promo JSON to SharedPreferences
                val prefs = fragment.requireContext().getSharedPreferences("mcv_intent_db_preference", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                val eventId = data.id
                // The key embeds the event id, so id 42 gives event_details_json_outlet_42; the
                // same id goes into the bundle as event_id.
                editor.putString("event_details_json_outlet_${eventId}", data.json.toString())
                // commit writes synchronously, so the stored JSON is saved before navigation
                // starts.
                editor.commit()

                val bundle =
                    Bundle().apply {
                        putString("event_id", eventId)
                        putString("outlet_slug", fragment.outlet.slug)
                        putString("outlet_open_status", fragment.outlet.openStatus)
                        putString("outlet_name", contentBinding.priceText.text.toString())
                        putBoolean("opened_as_target", true)
                        putBoolean("with_data", false)
                    }

                fragment.navigateAnimatedBundleDefaults(R.id.eventDetailsFragment2, bundle)
            }
            else -> {
                // Unknown item types return here, so the Outlet_offer_click log below runs only
                // for the three handled types.
                return
            }
        }
        EventLogger.instance?.logEvent(null, "Outlet_offer_click")
    }
}
