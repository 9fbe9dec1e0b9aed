/*
 * Handles every click wired to this listener: the integer kind chosen at construction picks a
 * branch in onClick, and target is cast to the screen, dialog, view or adapter that branch needs.
 * Each branch reads state from its target and then navigates, opens a dialog, sends an OTP or
 * voucher request, toggles filter options or logs an analytics event. The listener keeps no state
 * between clicks beyond its two constructor values, so kind and target must be paired when it is
 * created. A mismatched target makes the branch's cast throw ClassCastException on the first
 * click.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.auth.handlers.OtpResponseHandler
import app.auth.handlers.SendEmailAction
import app.auth.handlers.ShowOtpDialogAction
import app.auth.login.LoginRepository
import app.auth.login.OtpApiDataCallback
import app.auth.login.SmsApiDataCallback
import app.actions.navigateAnimatedBundleDefaults
import app.common.hideKeyboard
import app.common.openUrl
import app.common.setGone
import app.common.setVisible
import app.country.picker.CountryPickerDialog
import app.filters.FilterAdapter
import app.location.LocationPicker
import app.location.LocationStatusHandler
import app.network.ApiClient
import app.outlet.TagRowBuilder
import app.profile.ConfirmDialog
import app.profile.FailureDialogDismissAction
import app.session.AnalyticsTracker
import app.session.AppUtils
import app.session.LocationDetector
import settings.AppSettings
import app.specialcode.SpecialCodeInputView
import app.ui.widgets.CustomAlertDialog
import network.JsonUtils
import app.venues.handlers.HomeActivityLocationRequest
import app.venues.handlers.VenuesRetryAction
import app.voucher2.AvailVoucherClaimResponseHandler
import app.voucher2.AvailVoucherErrorHandler
import app.wishlist.CreateWishlistDialog
import app.wishlist.CreateWishlistDialogCallback
import app.wishlist2.AddWishlistDialog
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.customviews.TaxonomyView
import com.pelridor.morecravings.customviews.UserActionView
import com.pelridor.morecravings.ui.auth.CountrySelectedListener
import com.pelridor.morecravings.ui.auth.OTPFragment
import com.pelridor.morecravings.ui.auth.RegisterFragment
import com.pelridor.morecravings.ui.auth.login.LoginMobileFragment
import com.pelridor.morecravings.ui.filters.FilterGroup
import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment
import com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer.AvailOfferDetailsFragment
import com.pelridor.morecravings.ui.home.fragments.offers.OffersFragment
import com.pelridor.morecravings.ui.home.fragments.profile.AboutFragment
import com.pelridor.morecravings.ui.home.fragments.profile.SettingsFragment
import com.pelridor.morecravings.ui.home.fragments.profile.edit.ChangeMobOTPFragment
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditMobMailFragment
import com.pelridor.morecravings.ui.home.fragments.profile.edit.mailMobEdit.EditOTPFragment
import com.pelridor.morecravings.ui.home.fragments.profile.subscriptions.MySubscriptionsFragment
import com.pelridor.morecravings.ui.home.fragments.profile.voucher.MyVoucherFragment
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment
import com.pelridor.morecravings.ui.home.fragments.wishlist.WishListFragment
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.RenameWishlistHandler
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import com.pelridor.morecravings.ui.outletdetails.fragments.OutletOverviewFragment
import com.pelridor.morecravings.ui.outletdetails.fragments.booking.BookNowFragment
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.GalleryFragment
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.MenuFragment
import com.pelridor.morecravings.ui.outletdetails.fragments.menu.details.MenuDetailsFragment
import com.pelridor.morecravings.ui.outletdetails.fragments.offers.EventDetailsFragment
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.AvailVoucherFragment
import com.pelridor.morecravings.ui.singlevenuepage.VenueDetailsActivity
import com.pelridor.morecravings.ui.terms.TermsActivity
import org.json.JSONObject

/**
 * Shared click listener: [kind] selects the handler and [target] is the screen or view it acts on.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    /**
     * The clicked view is used only by some branches: for its tag (filters, tags, gallery, menu
     * tabs) or to hide the keyboard (venues). Every other branch works only through target.
     */
    override fun onClick(view: View) {
        // Any kind not matched below falls to the else branch, which expects a LocationPicker
        // target.
        when (kind) {
            0 -> run {
                val actionView = target as UserActionView
                // A null location shows a toast instead of opening a map, so no intent is built
                // with missing coordinates.
                if (actionView.location != null) {
                    // The analytics event is skipped when no tracker instance exists, but the map
                    // still opens.
                    val analytics = AnalyticsTracker.instance
                    if (analytics != null) {
                        val json = JSONObject()
                        json.put("Outlet Name", actionView.outletName)
                        analytics.track("Directions_outlet_click", json)
                    }

                    // The query is latitude and longitude joined by a comma, so a location at
                    // 12.5, 77.6 gives a URL ending in query=12.5,77.6.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.google.com/maps/search/?api=1&query=" + actionView.location?.latitude + "," + actionView.location?.longitude)
                    )
                    // startActivity throws when no installed app can handle the VIEW intent. The
                    // exception is caught and printed so the click does nothing instead of
                    // crashing.
                    try {
                        actionView.context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Toast.makeText(
                        actionView.context,
                        actionView.context.getString(R.string.invalid_location),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> run {
                val otpFragment = target as OTPFragment
                // Resends are handled only after the countdown has run out; a tap while
                // remainingMillis is above zero does nothing.
                if (otpFragment.remainingMillis <= 0L) {
                    // Once maxResends reaches zero, no further OTP is sent. The countdown
                    // callbacks are removed and a support dialog is built instead.
                    if (otpFragment.maxResends <= 0) {
                        try {
                            // removeCallbacks is wrapped in try because the exception handling
                            // here keeps a failure from blocking the dialog setup below.
                            otpFragment.timerHandler?.removeCallbacks(otpFragment.countdownTask)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val dialog = CustomAlertDialog(otpFragment.requireContext(), false)
                        dialog.setMessage(otpFragment.getString(R.string.support_text), otpFragment.getString(R.string.having_trouble))
                        dialog.setFailureButton(otpFragment.getString(R.string.contact_support), SendEmailAction(otpFragment))
                        dialog.setSuccessButton(otpFragment.getString(R.string.continue_as_a_guest), ShowOtpDialogAction(otpFragment))
                        // Making the dialog non-dismissible leaves its two buttons, contact
                        // support and continue as a guest, as the only ways out.
                        dialog.setDismissible(false)
                    } else {
                        // The counter drops before the request is sent, so a failed request still
                        // uses up one resend.
                        otpFragment.maxResends--
                        otpFragment.showProgress()
                        val vm = otpFragment.viewModel
                        // One OtpResponseHandler serves both paths. Only the callback wrapper
                        // differs: OtpApiDataCallback for phone and SmsApiDataCallback for email.
                        val handler = OtpResponseHandler(otpFragment)
                        if (vm.loginWithPhone) {
                            // Spaces are stripped before sending, so a number typed as "98 765
                            // 4321" goes out as "9876543321" along with the stored country code.
                            val normalized = vm.mobile.replace(" ", "")
                            // A fresh id from AppUtils.generateUniqueId() is made for each send,
                            // and the repository runs in the view model's scope, tying the request
                            // to that view model's lifetime.
                            LoginRepository(vm.viewModelScope).sendPhoneOTP(
                                normalized, vm.countryCode, AppUtils.generateUniqueId(), true,
                                OtpApiDataCallback(handler)
                            )
                        } else {
                            // The email path sends the address with surrounding whitespace
                            // trimmed, and uses no country code.
                            LoginRepository(vm.viewModelScope).sendEmailOTP(
                                vm.mail.trim(), AppUtils.generateUniqueId(), true,
                                SmsApiDataCallback(handler)
                            )
                        }
                    }
                }
            }

            2 -> run {
                val registerFragment = target as RegisterFragment
                // The keyboard is hidden through the pinFour field so it does not cover the
                // picker; the safe call skips this when the binding is null.
                registerFragment.binding?.pinFour?.hideKeyboard()
                val act = registerFragment.activity
                // The picker needs a BaseActivity. If the fragment is detached or hosted
                // elsewhere, the click is ignored.
                if (act is BaseActivity) {
                    val dialog = CountryPickerDialog(act)
                    CountryPickerDialog.show(dialog, CountrySelectedListener(registerFragment), 5)
                }
            }

            3 -> run {
                val fragment = target as LoginMobileFragment
                // The binding is force-unwrapped, so this branch assumes the fragment's view still
                // exists when the click arrives.
                fragment.binding!!.confirmButton.hideKeyboard()
                // In phone mode the login screen is reopened through navigation with an argument
                // bundle. Otherwise finishIfNotSignedIn decides what happens next.
                if (fragment.viewModel.loginWithPhone) {
                    val args = Bundle()
                    args.putBoolean("open_with_mobile", !fragment.viewModel.loginWithPhone)
                    fragment.navigateAnimatedBundleDefaults(R.id.loginMobileFragment, args)
                } else {
                    fragment.finishIfNotSignedIn()
                }
            }

            4 -> run {
                val viewHolder = target as FilterAdapter.FilterViewHolder
                // The tapped option's index is stored in the view's tag. A view without an Int tag
                // ends the branch before any option changes.
                val position = (view as TaxonomyView).tag as? Int ?: return@run
                val adapter = viewHolder.adapter
                // The group is looked up at one less than the value returned by c().
                val group = adapter.items[viewHolder.c() - 1]
                // Toggle the tapped option; single-select groups clear the others, a selected sort option stays selected
                for ((index, option) in group.taxonomies.withIndex()) {
                    // In a single-select group (filterable false) every other option is cleared.
                    // For example, with A selected and B tapped, A becomes false and B becomes
                    // true. In a multi-select group the loop stops after toggling the tapped
                    // option, leaving the others as they were.
                    val multiSelect = group.filterable
                    if (index == position) {
                        if (group.slug == "sort" && option.selected) {
                            return@run
                        }
                        option.selected = !option.selected
                        if (multiSelect) {
                            break
                        }
                    } else if (!multiSelect) {
                        option.selected = false
                    }
                }
                // The adapter call, the rebind of this holder's options and the change listener
                // run only when the loop did not return early on a selected sort option.
                adapter.e(0)
                viewHolder.bindOptions(group, true)
                adapter.onChangeListener()
            }

            5 -> run {
                val homeFragment = target as HomeFragment
                // The true argument is passed along with the location-settings check started from
                // this click.
                homeFragment.checkLocationSettings(true)
            }

            6 -> run {
                val fragment = target as AvailOfferDetailsFragment
                // The terms text is read from the offer's JSON under "terms", with an empty string
                // as the fallback when the key is missing.
                TermsActivity.start(
                    fragment.requireContext(),
                    fragment.getString(R.string.terms_of_offer),
                    JsonUtils.getString("terms", "", fragment.offerData)
                )
            }

            7 -> run {
                val offersFragment = target as OffersFragment
                offersFragment.selectAllTab()
            }

            8 -> run {
                val aboutFragment = target as AboutFragment
                // The link opens through the shared openUrl helper using the fragment's context.
                openUrl(aboutFragment.requireContext(), "https://social.example/brandpage/?utm_source=ig_embed")
            }

            9 -> run {
                val settingsFragment = target as SettingsFragment
                // The session theme is set first, so updateMenuSelection reflects the new value
                // when it redraws the menu.
                settingsFragment.sessionManager.setAppTheme(2)
                settingsFragment.updateMenuSelection()
                // The same value 2 is also passed to AppSettings after the menu is updated.
                AppSettings.setTestModeEnabled(2)
            }

            10 -> run {
                val fragment = target as ChangeMobOTPFragment
                val home = fragment.activity
                // Back navigation is delegated to the host activity, only when that host is a
                // BaseActivity.
                if (home is BaseActivity) {
                    home.onBackNavigation()
                }
            }

            11 -> run {
                val dialog = target as ConfirmDialog
                // FailureDialogDismissAction runs in the dismiss callback, after the dismiss has
                // been handled, not before.
                dialog.dismiss { FailureDialogDismissAction(dialog).invoke() }
            }

            12 -> run {
                val editMobMailFragment = target as EditMobMailFragment
                // The keyboard is hidden before finishIfNotSignedIn, which may close the screen.
                editMobMailFragment.binding!!.root.hideKeyboard()
                editMobMailFragment.finishIfNotSignedIn()
            }

            13 -> run {
                val fragment = target as EditOTPFragment
                (fragment.binding!!.otp1Field as View).hideKeyboard()
                val home = fragment.activity
                if (home is BaseActivity) {
                    home.onBackNavigation()
                }
            }

            14 -> run {
                val inputView = target as SpecialCodeInputView
                // The keyboard is hidden only while the view has a context. The entered code is
                // still read and passed on either way.
                if (inputView.context != null) {
                    inputView.editText?.hideKeyboard()
                }
                // A missing edit text or text yields an empty string, so applyHandler always
                // receives a non-null string; a null applyHandler means nothing happens.
                val input = inputView.editText?.text?.toString() ?: ""
                inputView.applyHandler?.invoke(inputView, input)
            }

            15 -> run {
                val subscriptionsFragment = target as MySubscriptionsFragment
                // Both the subscriptions and voucher branches just run the screen's
                // finishIfNotSignedIn check.
                subscriptionsFragment.finishIfNotSignedIn()
            }

            16 -> run {
                val myVoucherFragment = target as MyVoucherFragment
                myVoucherFragment.finishIfNotSignedIn()
            }

            17 -> run {
                val fragment = target as VenuesListFragment
                view.hideKeyboard()
                // The Location_select event is logged before the picker opens, even if the host is
                // not a BaseActivity and no picker is shown.
                AnalyticsTracker.instance?.trackEvent("Location_select")
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    // The selected market slug is compared with the current one.
                    val selectedCity = fragment.sessionManager.getSelectedMarketSlug()
                    val currentCity = fragment.sessionManager.getMarketSlug()
                    val retryAction = VenuesRetryAction(fragment)
                    // The retry action is passed only when the two slugs differ. For example,
                    // selected "city-a" against current "city-b" passes VenuesRetryAction, while
                    // equal slugs pass null.
                    activity.createMarketPicker(
                        true,
                        if (selectedCity != currentCity) retryAction else null,
                        HomeActivityLocationRequest(fragment)
                    )
                }
            }

            18 -> run {
                val fragment = target as WishListFragment
                val activity = fragment.activity
                if (activity != null) {
                    // The dialog opens with empty strings for both its name fields and the false
                    // flag. CreateWishlistDialogCallback reports back to the wishlist fragment.
                    CreateWishlistDialog(activity, false, "").show(
                        "", "", CreateWishlistDialogCallback(fragment)
                    )
                }
            }

            19 -> run {
                val dialog = target as AddWishlistDialog
                // The text currently in the name field becomes the default name, and the kind is
                // marked as "suggestion".
                dialog.defaultName = dialog.binding.nameEditText.text.toString()
                dialog.suggestionKind = "suggestion"
                // Only the first tick icon is left visible, so a single choice appears selected in
                // the dialog.
                dialog.binding.wishlistName1TickIV.setVisible()
                dialog.binding.wishlistName2TickIV.setGone()
                dialog.binding.nameETTickIV.setGone()
            }

            20 -> run {
                val fragment = target as WishlistDetailsFragment
                // Renaming starts only after the menu-hide animation finishes, through the
                // callback passed to animateMenuHide.
                fragment.animateMenuHide { RenameWishlistHandler(fragment).invoke() }
            }

            21 -> run {
                val fragment = target as OutletOverviewFragment
                // The Read_more_click event is logged only when isLoading holds false. A true or
                // null value skips the event.
                if (fragment.viewModel.isLoading.value == false) {
                    val analytics = AnalyticsTracker.instance
                    if (analytics != null) {
                        val json = JSONObject()
                        json.put("Outlet Name", fragment.outletName)
                        analytics.track("Read_more_click", json)
                    }
                }
                val readMore = fragment.viewModel.isLoading
                // j receives the negation of isLoading's current value, with null treated as
                // false. So false becomes true, and true or null becomes false or true
                // respectively.
                readMore.j(!(fragment.viewModel.isLoading.value ?: false))
            }

            22 -> run {
                val adapter = target as TagRowBuilder
                // The tag row stores each tag's JSONObject on its view. Views whose tag is not a
                // JSONObject are ignored.
                val json = view.tag as? JSONObject
                if (json != null) {
                    adapter.onSelected.invoke(json)
                }
            }

            23 -> run {
                val fragment = target as BookNowFragment
                (fragment.activity as? OutletDetailsActivity)?.shareOutlet()
            }

            24 -> run {
                val fragment = target as GalleryFragment
                (view.tag as? String)?.let { fragment.loadGalleries(it) }
            }

            25 -> run {
                val fragment = target as MenuFragment
                // This finishes the whole host activity, not just the menu fragment; a detached
                // fragment does nothing.
                fragment.activity?.finish()
            }

            26 -> run {
                val fragment = target as MenuDetailsFragment
                (view.tag as? String)?.let { fragment.selectTab(it, false) }
            }

            27 -> run {
                val fragment = target as EventDetailsFragment
                // The context check keeps requireContext below from throwing when the fragment is
                // detached.
                if (fragment.context != null) {
                    AnalyticsTracker.instance?.trackOutletClick(fragment.viewModel.outletSlug, "Promotion Details Tab")
                    val context = fragment.requireContext()
                    val vm = fragment.viewModel
                    // The venue screen opens with the outlet slug and event id from the view
                    // model; the last two arguments are null.
                    VenueDetailsActivity.VenueDetailsLauncher.start(context, vm.outletSlug, vm.eventId, null, null)
                }
            }

            28 -> run {
                val fragment = target as AvailVoucherFragment
                // Guests never send a claim request, so the click does nothing for them.
                if (fragment.sessionManager.isGuest().not()) {
                    // The quantity is read from the count view's tag and falls back to 1 when the
                    // tag is not an Int.
                    val quantity = fragment.binding!!.countTV.tag as? Int ?: 1
                    fragment.showProgress()
                    // Progress and the button's loading state start before the request. Clearing
                    // them is left to the error and response handlers.
                    fragment.binding!!.claimButton.startLoading()
                    val apiClient = ApiClient(fragment.requireContext())
                    apiClient.setEndpoint("vouchers/v1.0/normal/claim")
                    val postData = JSONObject().apply {
                        put("voucher_id", fragment.voucherId)
                        put("outlet_slug", fragment.outletSlug)
                        put("number_of_vouchers", quantity)
                    }
                    // The error handler and the response handler are passed as function types.
                    apiClient.postJson(postData, AvailVoucherErrorHandler(fragment) as (String?, String?, Boolean?, JSONObject?) -> Unit, AvailVoucherClaimResponseHandler(fragment) as (JSONObject?) -> Unit)
                }
            }

            else -> run {
                val picker = target as LocationPicker
                // The detecting-location text is set before LocationDetector is created, so the
                // message shows while detection runs.
                picker.locationDetailText.text = picker.activity.getString(R.string.detecting_your_location)
                // The result comes back through LocationStatusHandler, which takes a Boolean, a
                // JSONObject and a String, any of which may be null.
                LocationDetector(picker.activity, null, LocationStatusHandler(picker) as (Boolean?, JSONObject?, String?) -> Unit)
            }
        }
    }
}
