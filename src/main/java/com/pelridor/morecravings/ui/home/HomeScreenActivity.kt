/*
 * Hosts the app's bottom-tab navigation around one NavController. onCreate binds the layout,
 * builds the navigation graph with a start destination taken from the launch intent, and adds a
 * destination listener for the tab bar. Tab clicks (onClickTab) and back presses
 * (onBackNavigation) both act on navHostFragment's controller, so navHostFragment must be set in
 * onCreate before either runs. The "target_id" extra, set by Launcher.startWithTarget, changes
 * back handling: while it is present, backing out of home finishes only this activity instead of
 * the whole task. onResume registers a wishlist broadcast receiver once per instance, and
 * onDestroy unregisters it.
 */
package com.pelridor.morecravings.ui.home

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.actions.LoginLauncher
import app.actions.MarketBaseFragment
import bindings.BottomTabBinding
import common.gone
import common.showKeyboard
import common.visible
import compat.ReceiverCompat
import app.ui.widgets.CustomAlertDialog
import animation.ShakeSuggestionController as CampaignListHandler
import app.home.BottomNavListener
import app.home.DeepLinkLambda
import app.home.HomeViewModel
import app.home.WishlistReceiver
import json.JsonHelper
import app.session.AnalyticsTracker
import app.session.LocationDetector
import app.session.TimeLoggerStore
import app.venues.handlers.VenuesFilterEventHandler
import app.venues.handlers.VenuesActivityFlagHandler
import views.ViewLookup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.home.fragments.venues.VenuesListFragment
import com.pelridor.morecravings.widgets.MCVBottomTab
import com.pelridor.morecravings.widgets.NumKeyboard
import org.json.JSONObject

class HomeScreenActivity: BaseActivity() {

	/**
	 * Assigned in onCreate. setStatusBarColorCompat and showInfoBanner check isInitialized because
	 * they may be called before that.
	 */
	lateinit var binding:BottomTabBinding
	lateinit var navHostFragment:NavHostFragment
	/**
	 * Activity-scoped ViewModel. Its pending flag outlives configuration changes, so a validation
	 * started before a rotation still blocks a new one.
	 */
	private val homeViewModel: HomeViewModel by viewModels()
	/**
	 * Null until the first onResume, then kept, so each activity instance registers at most one
	 * receiver.
	 */
	private var favouriteReceiver:WishlistReceiver? = null
	var pendingUrl:String? = null
	var pendingName:String? = null
	@JvmField var pendingJson:JSONObject? = null
	var pendingOutletId:String? = null

	/**
	 * Once the extra is removed, onBackNavigation takes the normal path, where backing out of home
	 * calls finishAffinity.
	 */
	fun clearTargetId(){
		if(intent.hasExtra("target_id")){
			intent.removeExtra("target_id")
		}
	}

	fun getNavController(): NavController {
		return navHostFragment.navController
	}

	/**
	 * Dispatches on the clicked view's id. Any id other than the home, offers, wishlist and
	 * profile tabs is handled as the venues tab. Most branches return early when the tab's
	 * destination is already current, so repeated taps don't stack copies.
	 */
	fun onClickTab(v:View){
		val navController = navHostFragment.navController
		when(v.id){
			R.id.homeTab -> {
				if(navController.currentDestination?.id == R.id.homeFragment){
					return
				}
				AnalyticsTracker.instance?.trackEvent("Home_click")
				// popBackStack(home, false) returns true only if home was on the stack, after
				// popping everything above it. A fresh navigate happens only when home is not on
				// the stack.
				if(navController.popBackStack(R.id.homeFragment,false)) return
				navController.navigate(R.id.homeFragment)
			}
			R.id.offersTab -> {
				// Offers and venues both need a selected market. With an empty market id, a toast
				// is shown and navigation stays where it is.
				if(sessionManager.selectedMarketId().isEmpty()){
					showToast(getString(R.string.please_select_a_market_to_proceed))
					return
				}
				if(navController.currentDestination?.id == R.id.offersFragment){
					return
				}
				navController.navigate(R.id.offersFragment)
				AnalyticsTracker.instance?.trackEvent("Offers_bottom_click")
			}
			R.id.wishlistTab -> {
				// currentDestination is always a leaf destination, never a graph. So this guard
				// compares against wishListFragment, while the navigate below targets the wishlist
				// graph.
				if(navController.currentDestination?.id == R.id.wishListFragment){
					return
				}
				navController.navigate(R.id.wishListGraph)
				AnalyticsTracker.instance?.trackEvent("Wishlists_ribbon_click")
			}
			R.id.profileTab -> {
				if(sessionManager.isGuest()){
					if(navController.currentDestination?.id == R.id.guestProfileFragment){
						return
					}
					AnalyticsTracker.instance?.trackEvent("Profile_click")
					// popUpTo(home, inclusive = false) clears everything above home before pushing
					// the guest profile, so back from it lands on home.
					navController.navigate(R.id.guestProfileFragment, null, navOptions {
						popUpTo(R.id.homeFragment){ inclusive = false }
					})

					return
				}
				if(navController.currentDestination?.id == R.id.profileFragment){
					return
				}
				AnalyticsTracker.instance?.trackEvent("Profile_click")
				if(sessionManager.isGuest()){
					CustomAlertDialog(this,false).run {
						setMessage(getString(R.string.auth_description1),getString(R.string.authorization_required))
						setSuccessButton(getString(R.string.continue_),me.a_2<ae.m_2>(LoginLauncher(this@HomeScreenActivity)))
						setFailureButton(getString(R.string.cancel), null)
					}
					return
				}
				navController.navigate(R.id.profileFragment)
			}
			else -> {
				if(sessionManager.selectedMarketId().isEmpty()){
					showToast(getString(R.string.please_select_a_market_to_proceed))
					return
				}
				AnalyticsTracker.instance?.trackEvent("Venues_click")
				// A tap on venues while already on venues resets the list in place instead of
				// navigating: the pending request is cancelled, the list scrolls to the top, and
				// tag, module and filters are cleared.
				if(navController.currentDestination?.id == R.id.venuesListFragment){
					val fragment = navHostFragment.childFragmentManager.fragments.firstOrNull()
					// Skips fragments whose view or context is gone. The binding null check here
					// is what the !! calls below rely on.
					if(fragment is VenuesListFragment && fragment.binding != null && fragment.context != null){
						try {
							// While the shimmer placeholder is visible, the whole reset is
							// skipped.
							if(fragment.isShimmerVisible()) return
							fragment.viewModel.pendingRequest.cancel()
							if(fragment.rvAdapter.itemCount > 0) fragment.binding!!.searchRV.layoutManager?.scrollToPosition(0)
							// Read before anything is cleared. Example: a tap with "pizza" typed
							// clears it and shows no keyboard; a second tap finds the field empty
							// and opens the keyboard.
							val wasEmpty = fragment.binding!!.searchET.text.isNullOrEmpty()
							fragment.rvAdapter.setSelectedTag("")
							fragment.rvAdapter.setSelectedModule("")
							fragment.viewModel.filters = JSONObject()
							fragment.updateFilterIndicator()
							var didResetLocation = false
							// With cached venues, results come straight from the cache and the map
							// markers are redrawn, with no new request. Without a cache, a set
							// location is cleared and shouldRefresh is raised instead.
							if (fragment.viewModel.venuesCache.isNotEmpty()) {
								fragment.viewModel.locationCoordinates = ""
								fragment.viewModel.locationName = ""
								fragment.clearSearch()
								fragment.binding?.searchET?.setTextWithoutListener("")
								fragment.onSearchResults(fragment.viewModel.venuesCache, fragment.viewModel.totalResults, null, fragment.viewModel.searchQuery)
								val map = fragment.map
								if (map != null) {
									fragment.updateMapMarkers(map, JsonHelper.extract("properties", fragment.getSavedProperties()))
								}
							} else {
								if (fragment.viewModel.locationCoordinates.isNotEmpty()) {
									fragment.viewModel.shouldRefresh = true
									fragment.viewModel.locationCoordinates = ""
									fragment.viewModel.locationName = ""
									didResetLocation = true
								}
								if (fragment.viewModel.searchQuery.isNotEmpty()) {
									// setText lets the field's own listener react, unlike
									// setTextWithoutListener above.
									fragment.binding?.searchET?.setText("")
								} else if (didResetLocation) {
									// Runs when the query is already empty but a location was
									// reset. In that case clearing the text would change nothing,
									// so setSearchKeyword("", false) is called directly.
									fragment.setSearchKeyword("", false)
								}
							}
							if (wasEmpty) {
								fragment.binding?.searchET?.showKeyboard()
							}
							// Below API 30 (R), the bottom sheet is also forced back to
							// half-expanded.
							if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R && fragment.bottomSheetBehaviour.state != BottomSheetBehavior.STATE_HALF_EXPANDED){
								fragment.bottomSheetBehaviour.state = BottomSheetBehavior.STATE_HALF_EXPANDED
							}
						} catch (ex: Exception) {ex.printStackTrace()}
					}
				}
				else {
					navController.navigate(R.id.venuesListFragment)
				}
			}
		}
	}

	/**
	 * Steps run in a fixed order: a visible keyboard only gets dismissed, then overlays, then the
	 * hosted fragment, and only then the back stack. Each earlier step can consume the press.
	 */
	override fun onBackNavigation() {
		if(isKeyboardVisible()) {
			dismissKeyboard()
			return
		}
		if(!handleBackOverlays()) return

		val fragment = navHostFragment.childFragmentManager.fragments[0]
		// A MarketBaseFragment that returns false from shouldInterceptBack ends back handling
		// here.
		if(fragment is MarketBaseFragment && !fragment.shouldInterceptBack()) return
		val navController = navHostFragment.navController
		val backStackTop = navController.currentDestination?.id
		// When launched with a target, being on home (or having no destination) finishes only this
		// activity. Otherwise one entry is popped, and the base handler runs only if nothing could
		// be popped.
		if(intent.hasExtra("target_id")){
			if(backStackTop == null || backStackTop == R.id.homeFragment) {
				finish()
			}
			else if(!navController.popBackStack()){
				super.onBackNavigation()
			}
			return
		}
		
		// On a normal launch, home closes the task with finishAffinity. The four top-level tab
		// destinations navigate to home rather than popping.
		if(backStackTop == null || backStackTop == R.id.homeFragment){
			finishAffinity()
		}
		else if(backStackTop == R.id.venuesListFragment || backStackTop == R.id.wishListFragment ||
			backStackTop == R.id.offersFragment || backStackTop == R.id.profileFragment) {
			navController.navigate(R.id.homeFragment)
		}
		else if(navHostFragment.childFragmentManager.fragments.getOrNull(0) is MarketBaseFragment && !(navHostFragment.childFragmentManager.fragments[0] as MarketBaseFragment).shouldInterceptBack()){
			// the visible fragment keeps the back press for itself
		}
		else {
			super.onBackNavigation()
		}
	}

	/**
	 * When a VenuesListFragment is hosted, it shows a fresh shake suggestion and turns off
	 * canShowPopup; any earlier suggestion is dismissed first so two never overlap. Without that
	 * fragment, the base popup is shown.
	 */
	override fun showFilterPopup() {
		val fragment = navHostFragment.childFragmentManager.fragments.firstOrNull { it is VenuesListFragment }
		if(fragment != null){
			if((fragment as VenuesListFragment).context == null) return
			val activity = fragment.activity as? BaseActivity
			if(activity != null) {
				activity.canShowPopup = false
				fragment.shakeSuggestion?.dismiss()
				fragment.shakeSuggestion = null
				fragment.shakeSuggestion =
				CampaignListHandler(activity).apply{
					onVisibilityChanged = VenuesActivityFlagHandler(fragment)
					showSuggestion(VenuesFilterEventHandler(fragment))
				}
			}
			return
		}
		super.showFilterPopup()
	}

	/**
	 * Before binding exists, the call does nothing at all, including the status bar color.
	 */
	override fun setStatusBarColorCompat(color: Int) {
		if(::binding.isInitialized){
			applyStatusBarColor(color)
			binding.divider?.setBackgroundColor(color)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val rootView = layoutInflater.inflate(R.layout.activity_home_screen, null, false)
		// every required child view is looked up in turn; the id of the first missing one ends up in the error
		var missingId = R.id.bottomHolder
		binding = run bind@{
			if(ViewLookup.findChildViewById<ConstraintLayout>(rootView, missingId) == null) return@bind null
			missingId = R.id.homeTab
			val homeTab = ViewLookup.findChildViewById<MCVBottomTab>(rootView, missingId) ?: return@bind null
			missingId = R.id.infoTV
			val infoTV = ViewLookup.findChildViewById<TextView>(rootView, missingId) ?: return@bind null
			missingId = R.id.keyboardView
			if(ViewLookup.findChildViewById<NumKeyboard>(rootView, missingId) == null) return@bind null
			missingId = R.id.navHostFragment
			if(ViewLookup.findChildViewById<FragmentContainerView>(rootView, missingId) == null) return@bind null
			missingId = R.id.offersTab
			val offersTab = ViewLookup.findChildViewById<MCVBottomTab>(rootView, missingId) ?: return@bind null
			missingId = R.id.profileTab
			val profileTab = ViewLookup.findChildViewById<MCVBottomTab>(rootView, missingId) ?: return@bind null
			missingId = R.id.statusBarView
			val statusBarView = ViewLookup.findChildViewById<View>(rootView, missingId) ?: return@bind null
			missingId = R.id.venuesTab
			val venuesTab = ViewLookup.findChildViewById<MCVBottomTab>(rootView, missingId) ?: return@bind null
			missingId = R.id.wishlistTab
			val wishlistTab = ViewLookup.findChildViewById<MCVBottomTab>(rootView, missingId) ?: return@bind null
			// bottomHolder, keyboardView and navHostFragment are only checked for presence; the
			// binding receives the root and the views captured above.
			BottomTabBinding(rootView as ConstraintLayout, homeTab, infoTV, offersTab, profileTab, statusBarView, venuesTab, wishlistTab)
		} ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
		setContentView(rootView)
		TimeLoggerStore(this)
		supportActionBar?.hide()
		setupStatusBar()
		dismissKeyboard()
		binding.titleText.gone()
		// Valid right after setContentView, because the FragmentContainerView creates its fragment
		// while the layout is inflated.
		navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
		if(sessionManager.isGuest()){
			binding.tabThree.setTitle("Profile")
		}

		val profileDestinations = listOf(
			R.id.profileFragment,
			R.id.profileEditFragment,
			R.id.dietaryFragment,
			R.id.dranoLixFragment,
			R.id.mySubscriptionsFragment,
			R.id.myVoucherFragment,
			R.id.guestProfileFragment,
			R.id.settingsFragment,
			R.id.specialCodesFragment,
			R.id.contactSupportFragment
		)
		val offersDestinations = listOf(
			R.id.offersFragment,
			R.id.voucherDetailsFragment2,
			R.id.offerDetailsFragment,
			R.id.offerVenueDetailsFragment3,
			R.id.availInstantFragment,
			R.id.instantSuccessFragment
		)
		navHostFragment.navController.addOnDestinationChangedListener(BottomNavListener(profileDestinations, this, offersDestinations))
		// With no extra, the graph starts at home.
		val target = if(intent.hasExtra("target_id")) intent.getIntExtra("target_id", R.id.homeFragment) else R.id.homeFragment
		// Launcher.startWithTarget can store a null bundle. hasExtra is still true then, and the
		// ?: Bundle() fallback covers it.
		val bundle = if(intent.hasExtra("bundle_extra")) (intent.getBundleExtra("bundle_extra") ?: Bundle())
			.let { args ->
				var startArgs = args
				// A bundle carrying outlet_menu_id opens that menu directly, and the graph then
				// starts with an empty bundle instead of these arguments. An empty id opens
				// nothing.
				if(args.containsKey("outlet_menu_id")){
					val outletMenuId = args.getString("outlet_menu_id","")
					val deeplinkUrl = args.getString("deeplink_url","")
					startArgs = Bundle()
					if(outletMenuId.isNotEmpty()) openMenu(outletMenuId,DeepLinkLambda(this,deeplinkUrl, outletMenuId))
				}
				// Removed so that later reads of this intent find no bundle.
				intent.removeExtra("bundle_extra")
				startArgs
			}
			else Bundle()
		navHostFragment.navController.let {
			val inflater = it.navInflater
			val graph = inflater.inflate(R.navigation.home_nav_graph)
			// The start destination must be set before setGraph, which creates the start
			// destination with the given arguments.
			graph.setStartDestination(target)
			it.setGraph(graph, bundle)
		}
		if(target == R.id.homeFragment) AnalyticsTracker.instance?.trackEvent("Homepage_app_open")
		// onResume validates the session too, but guards its call with homeViewModel.pending.
		validateSession(null)
		if(!sessionManager.isGuest()){
			fetchUserProfile(false, null) { }
		}
	}

	/**
	 * Selects at most one tab. An id that matches none of the five leaves every tab deselected.
	 */
	fun selectTab(@IdRes id:Int){
		binding.tabOne.setTabSelected(id == R.id.homeTab)
		binding.tabFour.setTabSelected(id == R.id.venuesTab)
		binding.tabFive.setTabSelected(id == R.id.wishlistTab)
		binding.tabTwo.setTabSelected(id == R.id.offersTab)
		binding.tabThree.setTabSelected(id == R.id.profileTab)
	}

	/**
	 * After restore, only profile destinations re-select their tab here. Any failure is printed
	 * and ignored.
	 */
	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)
		try {
			val profileDestinations = listOf(
				R.id.profileFragment,
				R.id.profileEditFragment,
				R.id.dietaryFragment,
				R.id.dranoLixFragment,
				R.id.mySubscriptionsFragment,
				R.id.myVoucherFragment,
				R.id.guestProfileFragment,
				R.id.settingsFragment,
				R.id.specialCodesFragment,
				R.id.contactSupportFragment
			)
			val destination = navHostFragment.navController.currentDestination
			if(destination != null && destination.id in profileDestinations) {
				selectTab(R.id.profileTab)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	override fun onResume() {
		super.onResume()
		openSearchScreen()
		// pending stays true until the validation callback clears it, so resumes in the meantime
		// start no second validation.
		if(!homeViewModel.pending) {
			homeViewModel.pending = true
			validateSession { homeViewModel.pending = false }
		}
		if(favouriteReceiver == null) {
			val receiver = WishlistReceiver(this)
			favouriteReceiver = receiver
			try {
				// From API 26, registration goes through ReceiverCompat; older versions use plain
				// registerReceiver. A registration failure is printed and ignored.
				if(Build.VERSION.SDK_INT >= 26)
					ReceiverCompat.register(this, receiver, IntentFilter("com.pelridor.morecravings.favourite_change_filter"))
				else registerReceiver(receiver, IntentFilter("com.pelridor.morecravings.favourite_change_filter"))
			}
			catch (ex:Exception){
				ex.printStackTrace()
			}
		}
	}

	/**
	 * Shows a banner and changes window flags, then races a timeout against LocationDetector.
	 * Whichever finishes first clears the banner and flags and reports. The timeout sets
	 * stillRunning to false, so a later detector result is dropped; a detector result first
	 * removes the timeout.
	 */
	fun detectLocation(result:(ok:Boolean, longLat:String) -> Unit) {
		binding.titleText.visible()
		binding.titleText.setBackgroundColor(ContextCompat.getColor(this,R.color.green))
		binding.titleText.text = getString(R.string.detecting_your_location)
		window?.setFlags(16,16)
		val handler = Handler(Looper.getMainLooper())
		var stillRunning = true
		val locationTimeout = Runnable {
			if(stillRunning) {
				stillRunning = false
				binding.titleText.gone()
				clearWindowFlags()
				result(false,"")
			}
		}
		val isFine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
		// The timeout is 38 s when fine location is granted and 60 s otherwise. On timeout, result
		// receives (false, "").
		val duration = if(isFine) 38000L else 60000L
		handler.postDelayed(locationTimeout, duration)
		LocationDetector(this, null) { ok, _, data ->
			if(stillRunning){
				handler.removeCallbacks(locationTimeout)
				binding.titleText.gone()
				clearWindowFlags()
				result(ok,data)
			}
		}
	}

	/** Shows the market picker; onPicked runs once a market was chosen. */
	fun openMarketPicker(onPicked: () -> Unit) {
		createMarketPicker(false, null, onPicked)
	}

	/**
	 * Fades the banner background between the green and red colors over 250 ms, then hides it 2000
	 * ms after the fade ends, about 2.25 s in total.
	 */
	fun showInfoBanner(text: String) {
		if(!::binding.isInitialized) return
		binding.titleText.visible()
		binding.titleText.text = text
		val cWhite = ContextCompat.getColor(this, R.color.green)
		val cRed = ContextCompat.getColor(this,R.color.red)
		val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(),cWhite,cRed)
		colorAnimation.duration = 250L
		colorAnimation.addUpdateListener { animator ->
			binding.titleText.setBackgroundColor(animator.animatedValue as Int)
		}
		colorAnimation.addListener(object: AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				Handler(Looper.getMainLooper()).postDelayed({
					binding.titleText.gone()
				}, 2000)
			}
		})
		colorAnimation.start()
	}

	/**
	 * The receiver is unregistered before super.onDestroy. A failure is printed and does not stop
	 * destruction.
	 */
	override fun onDestroy() {
		val receiver = favouriteReceiver
		if (receiver != null) {
			try {
				unregisterReceiver(receiver)
			}
			catch (ex:Exception){
				ex.printStackTrace()
			}
		}
		super.onDestroy()
	}

	companion object {
		/** The target id that names no destination (a resource id is never 0). */
		const val NO_TARGET_ID = 0
	}

	/**
	 * start opens home as the start destination. startWithTarget also passes the target id and
	 * arguments, which onCreate reads and which switch back handling to the target-aware path.
	 */
	object Launcher {
		@JvmStatic
		fun start(context: Context) {
			context.apply {
				startActivity(
					Intent(this, HomeScreenActivity::class.java)
				)
			}
		}

		@JvmStatic
		fun startWithTarget(context: Context, targetId: Int, arguments: Bundle?) {
			context.apply {
				startActivity(
					Intent(this, HomeScreenActivity::class.java).apply {
						putExtra("target_id", targetId)
						putExtra("bundle_extra", arguments)
					}
				)
			}
		}
	}
}
