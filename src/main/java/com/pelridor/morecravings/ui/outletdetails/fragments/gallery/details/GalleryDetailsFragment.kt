package com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.h_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.u0_2
import androidx.viewpager2.widget.ViewPager2

import app.actions.MarketBaseFragment
import binding.GalleryDetailsBinding
import app.callbacks.ClickDispatcher
import app.ui.clicks2.ClickHandler
import app.common.setGone
import common.setInvisible
import viewmodel.ViewModelFactory
import com.pelridor.morecravings.ui.outletdetails.fragments.gallery.details.GalleryAdapter
import app.gallery.GalleryStateViewModel

import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.widgets.IndefinitePagerIndicator

import views.ViewFinder

import org.json.JSONArray
import org.json.JSONException
import app.common.concat

class GalleryDetailsFragment : MarketBaseFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Non-null only between onCreateView and K; the !! uses here and in GalleryPermissionListener
     * rely on that window.
     */
    @JvmField var binding: GalleryDetailsBinding? = null
    var activeIndex = INITIAL_INDEX
    lateinit var rvAdapter: GalleryAdapter
    /**
     * Page indices already seen by the page callback; each is added once and nothing in this class
     * clears the list.
     */
    val viewedPages: MutableList<Int> = mutableListOf()
    /**
     * Created lazily on first use from the store h_2.i yields, the activity's default creation
     * extras and a ViewModelFactory; the application must be an MCVApplication or the cast throws.
     */
    val viewModel: GalleryStateViewModel by u0_2.a(
        this,
        GalleryStateViewModel::class,
        { h_2.i(this, "requireActivity().viewModelStore") },
        { requireActivity().defaultViewModelCreationExtras },
        { ViewModelFactory(requireActivity().application as MCVApplication) }
    )

    override fun I(savedInstanceState: Bundle?) {
        super.I(savedInstanceState)
        // When y is null the title is left as is and activeIndex keeps INITIAL_INDEX; missing keys
        // fall back to an empty title and INITIAL_INDEX.
        y?.let { args ->
            viewModel.title = args.getString("title", "")
            activeIndex = args.getInt("active_index", INITIAL_INDEX)
            args.getString("outlet_slug", "")
        }
        rvAdapter = GalleryAdapter(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_gallery_details, container, false)
        // Views are checked in the order backIV, imagesVP, pagerIndicator, shareIV, titleTV; the
        // first missing one throws a NullPointerException naming its resource.
        val backIV = ViewFinder.findView(view, R.id.backIV) as AppCompatImageView?
        if (backIV != null) {
            val imagesVP = ViewFinder.findView(view, R.id.imagesVP) as ViewPager2?
            if (imagesVP != null) {
                val pagerIndicator = ViewFinder.findView(view, R.id.pagerIndicator) as IndefinitePagerIndicator?
                if (pagerIndicator != null) {
                    val shareIV = ViewFinder.findView(view, R.id.shareIV) as AppCompatImageView?
                    if (shareIV != null) {
                        val titleTV = ViewFinder.findView(view, R.id.titleTV) as TextView?
                        if (titleTV != null) {
                            binding = GalleryDetailsBinding(view as FrameLayout, backIV, imagesVP, pagerIndicator, shareIV, titleTV)
                            return view
                        } else {
                            throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.titleTV)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.shareIV)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.pagerIndicator)))
                }
            } else {
                throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.imagesVP)))
            }
        } else {
            throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(R.id.backIV)))
        }
    }

    override fun K() {
        super.K()
        // Only the binding is released; rvAdapter, activeIndex and viewedPages keep their values
        // after this.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setGone(binding!!.shareIV)
        binding!!.titleTV.text = viewModel.title
        binding!!.imagesVP.adapter = rvAdapter
        binding!!.pagerIndicator.attachTo(binding!!.imagesVP)
        binding!!.imagesVP.a(object : ViewPager2.OnPageChangeCallback() {
            override fun c(pageIndex: Int) {
                // Swiping to pages 1, 2, 1 records [1, 2]; the second visit to page 1 is skipped.
                if (!viewedPages.contains(pageIndex)) {
                    viewedPages.add(pageIndex)
                    // Looks up the image of the page; the result is not used.
                    rvAdapter.images.getOrNull(pageIndex)
                }
            }
        })
        try {
            // Image URLs come as a JSON array string under gallery_image_json in the
            // mcv_intent_db_preference file, opened in private mode (0).
            val prefs = requireContext().getSharedPreferences("mcv_intent_db_preference", 0)
            // A missing key yields an empty string, which JSONArray rejects with a JSONException;
            // the catch then skips the rest, leaving the adapter's images, the start page and the
            // indicator as they were.
            val imagesArray = JSONArray(prefs.edit().let { prefs.getString("gallery_image_json", "") } ?: "")
            val images = mutableListOf<String>()
            for (i in 0 until imagesArray.length()) {
                images.add(imagesArray.getString(i))
            }
            rvAdapter.images = images
            rvAdapter.notifyDataSetChanged()
            // activeIndex is applied only when below the image count; with 3 images, an
            // activeIndex of 5 is never passed on.
            if (activeIndex < rvAdapter.images.size) {
                binding!!.imagesVP.c(activeIndex, false)
            }
            // With zero or one image the indicator is made invisible.
            if (rvAdapter.images.size <= 1) {
                setInvisible(binding!!.pagerIndicator)
            }
        } catch (e: JSONException) {
        }
        binding!!.backIV.setOnClickListener(ClickHandler(29, this))
        binding!!.shareIV.setOnClickListener(ClickDispatcher(25, this))
    }
}
