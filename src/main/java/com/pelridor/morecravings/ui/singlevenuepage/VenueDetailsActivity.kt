/*
 * Hosts the venue detail screens in a navigation graph. onCreate sets a slide-in from the right
 * and parses an optional deep_link_json extra into the activity's VenueStateViewModel. It then
 * starts venue_nav_graph with the outlet image, name, slug and animation flag taken from the
 * launching Intent. VenueDetailsLauncher builds those Intents from an Outlet, from a name, slug
 * and image, or from a name and slug with a payload or URL. Back navigation consults the visible
 * fragment first.
 */
package com.pelridor.morecravings.ui.singlevenuepage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.actions.MarketBaseFragment
import app.menus.VenueStateViewModel
import app.session.AppUtils
import app.wishlist.OutletImage
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.databinding.ActivityVenueDetailsBinding
import org.json.JSONException
import org.json.JSONObject
import outlet.Outlet
import transitions.ActivityTransitionOptions

class VenueDetailsActivity : BaseActivity() {
    lateinit var venueViewModel: VenueStateViewModel
    private lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is kept in this activity's store, so fragments using
        // ActivityViewModelStoreGetter share the same instance.
        venueViewModel = ViewModelProvider(this).get(VenueStateViewModel::class.java)

        window.enterTransition = Slide().apply {
            slideEdge = Gravity.RIGHT
            duration = 300
            interpolator = AccelerateInterpolator()
        }
        val binding = ActivityVenueDetailsBinding.inflate(layoutInflater, null,  false)
        setContentView(binding.root)
        setupStatusBar()

        if (intent.hasExtra("deep_link_json")) {
            // Malformed JSON prints the stack trace and leaves offerJson null instead of failing
            // onCreate.
            venueViewModel.offerJson = intent.getStringExtra("deep_link_json")?.let {
                try {
                    JSONObject(
                        it
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
            }
            // Removing the extra makes later hasExtra checks on this same Intent object return
            // false.
            intent.removeExtra("deep_link_json")
        }

        navHostFragment =
            supportFragmentManager.B(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        val graph = navController.navInflater.b(R.navigation.venue_nav_graph)

        val bundle = Bundle().apply {
            // Missing extras become empty strings, so every argument except outlet_image_initial
            // is always present in the bundle.
            putString("outlet_image", intent.getStringExtra("outlet_image") ?: "")

            // outlet_image_initial is passed only when the Intent carried it: start sets it to an
            // empty string, and startFromOutlet never sets it.
            if (intent.hasExtra("outlet_image_initial")) {
                putString("outlet_image_initial", intent.getStringExtra("outlet_image_initial") ?: "")
            }

            putString("outlet_name", intent.getStringExtra("outlet_name") ?: "")
            putString("outlet_slug", intent.getStringExtra("slug") ?: "")
            putBoolean("with_anime", intent.getBooleanExtra("with_anime", false))
        }
        navController.setGraph(graph, bundle)
    }

    /**
     * The fragment currently shown can cancel the back navigation.
     */
    override fun onBackNavigation() {
        // Window flags are cleared before the check below, so they are cleared even when back is
        // cancelled.
        clearWindowFlags()
        val currentFragment = navHostFragment.getChildFragmentManager().c.g().firstOrNull()
        // Back is swallowed when the fragment is a MarketBaseFragment whose shouldInterceptBack
        // returns false; every other case, including other fragment types, goes to super.
        if (currentFragment is MarketBaseFragment && !(currentFragment.shouldInterceptBack())) {
            return
        }
        super.onBackNavigation()
    }

    // The status bar colour is left unchanged on this screen.
    override fun setStatusBarColorCompat(colorResId: Int) {

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    object VenueDetailsLauncher {
        @JvmStatic
        fun startFromOutlet(
            activity: BaseActivity,
            outlet: Outlet,
        ) {
            // The outlet's full JSON is cached under outlet_data_ plus its id, so id 17 gives
            // outlet_data_17; an empty id caches nothing.
            val prefs = activity.getSharedPreferences("mcv_intent_db_preference", Context.MODE_PRIVATE)
            val editor = prefs.edit()

            val venueId = outlet.outletId
            if (venueId.isNotEmpty()) {
                editor.putString("outlet_data_$venueId", outlet.originalJson.toString())
                editor.commit()
            }
            val intent =
                Intent(activity, VenueDetailsActivity::class.java).apply {
                    putExtra("outlet_id", venueId)
                    putExtra("slug", outlet.slug)
                    putExtra("outlet_image", outlet.image.url)
                    putExtra("outlet_name", outlet.outletName)
                    putExtra("with_anime", false)
                    putExtra("outlet_name", outlet.outletName)
                }

            val activityOptions =
                ActivityTransitionOptions.create(activity)
            activity.startActivity(intent, activityOptions.options.toBundle())
        }

        @JvmStatic
        fun startWithImage(
            activity: BaseActivity,
            name: String,
            slug: String,
            imageUrl: String?,
            payload: JSONObject?,
        ) {
            val intent =
                Intent(activity, VenueDetailsActivity::class.java).apply {
                    putExtra("outlet_id", "")
                    putExtra("slug", slug)
                    putExtra("outlet_image", imageUrl)
                    putExtra("outlet_name", name)
                    // The initial image is requested at twice the screen size with a 1.55
                    // width-to-height ratio; for example, a 1080 px screen gives height 696 and a
                    // resize to 2160 by 1392.
                    val screenWidth = AppUtils.getScreenWidth(activity)
                    val height = (screenWidth / 1.55).toInt()
                    val initialImage = OutletImage.UrlResizer.resizeUrl(screenWidth * 2, height * 2, imageUrl)
                    putExtra("outlet_image_initial", initialImage)
                    // deep_link_json is added only when a payload is given, and onCreate then
                    // parses it into the view model.
                    payload?.let {
                        putExtra("deep_link_json", it.toString())
                    }
                    putExtra("with_anime", false)
                    putExtra("outlet_name", name)
                }
            val activityOptions = ActivityTransitionOptions.create(activity)

            activity.startActivity(intent, activityOptions.options.toBundle())
        }

        @JvmStatic
        fun start(
            context: Context,
            name: String,
            slug: String,
            payload: JSONObject?,
            url: String?,
        ) {
            val intent =
                Intent(context, VenueDetailsActivity::class.java).apply {
                    putExtra("outlet_id", "")
                    putExtra("slug", slug)
                    putExtra("outlet_image", "")
                    putExtra("outlet_name", "")
                    putExtra("outlet_image_initial", "")

                    payload?.let {
                        putExtra("deep_link_json", it.toString())
                    }
                    // deeplink_url is added only when a URL is given; onCreate does not read it.
                    url?.let {
                        putExtra("deeplink_url", it)
                    }
                    putExtra("with_anime", false)
                    putExtra("outlet_name", name)
                }
            // Unlike the other two launchers, this one passes no transition options and accepts a
            // plain Context.
            context.startActivity(intent)
        }
    }
}
