/*
 * Hosts the offer details navigation graph. It inflates the layout as the content view, sets the
 * status bar colour and makes offerDetailsFragment the graph's start destination. When the
 * launching intent carries campaign_slug, it sets the graph again with that slug as the start
 * destination's arguments.
 */
package com.pelridor.morecravings.ui.home.fragments.offerDetails

import android.graphics.Color
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R

class OfferDetailsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_offer_details, null, false)
            ?: throw NullPointerException("rootView")
        setContentView(rootView as ConstraintLayout)
        supportActionBar?.let {
            it.f()
        }
        setStatusBarColorCompat(Color.parseColor("#606B72"))
        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navHost.navController.apply {
            val navGraph = graph
            val startDestId = R.id.offerDetailsFragment
            navGraph.setStartDestination(startDestId)
            graph = navGraph
            // Reassigning graph alone passes no arguments, so setGraph with the bundle is what
            // delivers campaign_slug to the start fragment; a null extra becomes an empty string.
            if (intent.hasExtra("campaign_slug")) {
                val navGraph = graph
                val args = bundleOf(
                    Pair("campaign_slug", intent.getStringExtra("campaign_slug") ?: "")
                )
                setGraph(navGraph, args)
            }
        }
    }
}
