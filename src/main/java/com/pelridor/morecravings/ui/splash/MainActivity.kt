/*
 * Hosts the app's navigation graph and takes its start page from an intent extra. A fresh start
 * without a target page clears stored intent preferences, may clear the deep-link data and resets
 * two session flags in background coroutines. Back presses go first to overlays, then to the nav
 * host's first child fragment, which decides whether the default back navigation runs. onCreate
 * ends with a root and emulator check that either returns normally or shows a toast and finishes
 * the activity.
 */
package com.pelridor.morecravings.ui.splash

import app.actions.MarketBaseFragment
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.databinding.ActivityMainBinding
import kotlinx.coroutines.launch
import network.JsonUtils
import app.session.TimeLoggerStore
import java.io.File

class MainActivity : BaseActivity() {

    companion object {
        // Java click handlers read this before casting; it only makes sure the class is loaded.
        const val DEFAULT_PAGE_ID = 0

        /**
         * Builds an intent that opens this activity on the given navigation destination id;
         * onCreate reads it back under the same key and uses it as the graph's start destination.
         */
        fun createIntent(
            context: Context,
            targetPageId: Int
        ): Intent =
            Intent(context, MainActivity::class.java).apply {
                putExtra("target_page_id", targetPageId)
            }
    }

    /** The same intent, under the name the Java callers use. */
    object IntentFactory {
        /**
         * JvmStatic lets Java code call IntentFactory.createIntent directly, without going through
         * INSTANCE.
         */
        @JvmStatic
        fun createIntent(context: Context, targetPageId: Int): Intent = MainActivity.createIntent(context, targetPageId)
    }

    /**
     * Both properties are set in onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMainBinding
    lateinit var navHostFragment: NavHostFragment

    /**
     * Takes the first fragment held by the nav host's child fragment manager; a fragment of any
     * other type gives null.
     */
    private fun getActiveFragment(): MarketBaseFragment? {
        val fragmentsList = navHostFragment.childFragmentManager.fragments
        return fragmentsList[0] as? MarketBaseFragment
    }

    /**
     * Back handling continues only when handleBackOverlays returns true. With no
     * MarketBaseFragment found, the default navigation runs. Otherwise the fragment's
     * shouldInterceptBack decides: true clears the deep-link data and then navigates back, while
     * false consumes the press and does nothing.
     */
    override fun onBackNavigation() {
        if (!handleBackOverlays()) return

        val activeFragment = getActiveFragment()
        if (activeFragment == null) {
            super.onBackNavigation()
            return
        }

        if (activeFragment.shouldInterceptBack()) {
            deepLinkManager.clear()
            super.onBackNavigation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar()

        TimeLoggerStore(this)

        // Example: an intent from createIntent(context, R.id.x) sets pageId to R.id.x and keeps
        // the stored data; a plain launcher intent keeps splashFragment and clears it.
        var pageId = R.id.splashFragment
        var clearIntent = true
        if (intent.hasExtra("target_page_id")) {
            pageId = intent.getIntExtra("target_page_id", R.id.splashFragment)
            clearIntent = false
        }

        // Without a target page this is a fresh start: stored intent data is cleared
        if(clearIntent){
            val if_preference = getSharedPreferences("mcv_intent_db_preference", Context.MODE_PRIVATE)
            val if_editor = if_preference.edit()
            if_editor.clear()
            // commit writes synchronously, so the clear has finished before onCreate continues.
            if_editor.commit()

            val deepLinkManager = this.deepLinkManager

            // The deep-link data is dropped only when it has a trigger_point key and its
            // clear_on_start flag is true; a missing flag counts as false.
            if(deepLinkManager.data.has("trigger_point")) {
                if(JsonUtils.getBoolean("clear_on_start", deepLinkManager.data, false)) {
                    deepLinkManager.clear()
                }
            }
            // The in-memory state flags change at once, but the stored resets run later in
            // sessionManager's scope. Code that reads state therefore sees the new values before
            // the coroutines finish.
            sessionManager.apply {
                state.userDetailsLoaded = false
                scope.launch { resetUserDataLoading() }
            }
            sessionManager.apply {
                state.silkAlertShown = true
                scope.launch { resetProjSilkFlagAlertFlagOnly() }
            }

        }

        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.hide()

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // The navigation graph starts at the requested page
        navHostFragment.navController.setGraph(
            navHostFragment.navController.navInflater.inflate(R.navigation.nav_graph).apply {
                setStartDestination(pageId)
            },
            null
        )

        /**
         * Terminates the application on a rooted device or an emulator. Otherwise the
         * activity continues to boot up.
         */
        val superUser = File("/system/app/Superuser.apk")
        val superuserBinary = File("/system/bin/su")

        // A return to the label ends this block and leads to the rooted-device toast and finish.
        // That happens when the Superuser package file or the su binary exists, when su can be
        // executed, or when the busybox package is installed.
        run rootCheck@{
            if (superUser.exists() || superuserBinary.exists()) return@rootCheck

            val process: Process? = try {
                Runtime.getRuntime().exec("su")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                try {
                    packageManager.getPackageInfo("stericson-busybox", PackageManager.GET_ACTIVITIES)
                    return@rootCheck
                } catch (busyBoxNotFoundException: PackageManager.NameNotFoundException) {
                    busyBoxNotFoundException.printStackTrace()
                    if ("release".equals("debug", ignoreCase = true)) {
                        return
                    }
                    // Reaching this point means no root sign was found. A plain return from
                    // onCreate lets the activity boot. Each emulator toast is followed by finish
                    // and a return, so the rooted toast below is skipped.
                    val fingerprint = Build.FINGERPRINT
                    if (fingerprint.startsWith("google/sdk_gphone_") &&
                        fingerprint.endsWith(":user/release-keys") &&
                        Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone") &&
                        Build.BRAND == "google" && Build.MODEL.startsWith("sdk_gphone")
                    ) {
                        showToast("You are running MoreCravings on an emulator. Application is shutting down due to security reasons.")
                        finish()
                        return
                    }
                    // If the fingerprint, hardware, model, manufacturer and host all look like a
                    // real device, the device still counts as an emulator when both brand and
                    // device start with generic, or when the product name matches an emulator
                    // pattern. Otherwise onCreate returns normally. If any of these first
                    // conditions fails, execution drops to the emulator shutdown below.
                    if (!fingerprint.startsWith("generic") && !fingerprint.startsWith("unknown") &&
                        !Build.HARDWARE.contains("goldfish") && !Build.HARDWARE.contains("ranchu") &&
                        !Build.MODEL.contains("google_sdk") && !Build.MODEL.contains("Emulator") &&
                        !Build.MODEL.contains("Android SDK built for x86") &&
                        !Build.MANUFACTURER.contains("Genymotion") && Build.HOST != "Build2"
                    ) {
                        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
                            showToast("You are running MoreCravings on an emulator. Application is shutting down due to security reasons.")
                            finish()
                            return
                        }
                        val product = Build.PRODUCT
                        if (!product.contains("sdk_google") && product != "google_sdk" &&
                            !product.contains("sdk") && !product.contains("sdk_x86") &&
                            !product.contains("vbox86p") && !product.contains("emulator") &&
                            !product.contains("simulator")
                        ) {
                            return
                        }
                    }
                    showToast("You are running MoreCravings on an emulator. Application is shutting down due to security reasons.")
                    finish()
                    return
                }
            }
            if (process == null) return@rootCheck

            try {
                // su started successfully, which counts as rooted; the child process is ended
                // before the rooted shutdown.
                process.destroy()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Reached when a su binary or busybox was found or su could be executed
        showToast("This device is rooted. More Cravings is closing down for security reasons.")
        finish()
    }
}
