/*
 * Lets the user pick how many vouchers to claim from one offer or promotion of an outlet. onCreate
 * copies the navigation arguments into a view model shared with the host activity, and
 * onCreateView inflates the layout and assembles the binding by hand. onViewCreated then reads the
 * venue JSON cached for this campaign and outlet, and fills in the outlet image, name and expiry.
 * It hands the offer whose id matches to bindOffer, which sets the claim limit maxCount. The
 * button listeners are wired only after that, so the count controls start from the capped limit.
 */
package com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.widgets.MCVButton
import app.actions.MarketBaseFragment
import common.formatDate
import common.loadImage
import common.parseDate
import app.common.setGone
import app.offer.callbacks.AvailOfferViewModel
import app.offer.callbacks.OfferImageRequestListener
import app.offer.detail.OfferData
import app.session.IntentPreferences
import app.session.NamedItem
import app.ui.binding.AvailOfferBinding
import viewmodel.ViewModelFactory
import network.JsonUtils
import java.util.ArrayList

class AvailOfferFragment : MarketBaseFragment() {
    companion object {
        const val STABLE = 0
        const val DEFAULT_VALUE = 0
    }
    /**
     * Scoped to the host activity, so the slugs, counts and limits set here outlive this
     * fragment's view. Other fragments of this activity get the same instance from
     * activityViewModels.
     */
    val viewModel by activityViewModels<AvailOfferViewModel> { ViewModelFactory(requireActivity().application as MCVApplication) }
    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that window, so use
     * it only while the view exists.
     */
    @JvmField var _binding: AvailOfferBinding? = null
    private val binding get() = _binding!!
    private lateinit var intentDataHolder: IntentPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each missing key becomes an empty string; with no arguments at all, the view model keeps
        // whatever values it already held.
        arguments?.let {
            viewModel.campaignSlug = it.getString("campaign_slug", "")
            viewModel.outletSlug = it.getString("outlet_slug", "")
            viewModel.campaignName = it.getString("campaign_name", "")
            viewModel.offerId = it.getString("offer_id", "")
            viewModel.offerType = it.getString("offer_type", "")
        }
        // Created here because onViewCreated, which always follows onCreate, reads the venue JSON
        // through it.
        intentDataHolder = IntentPreferences(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.claimButton.setTitle(getString(R.string.get_voucher))
        binding.validityTV.text = ""
        binding.offerNameTV.isSelected = true
        setGone(binding.stickyDiv)
        setGone(binding.claimSuccessHolder)
        // The key joins both slugs, so campaign slug c1 and outlet slug o2 read the entry
        // offer_venue_c1_o2.
        val venueData = intentDataHolder.getJsonObject("offer_venue_" + viewModel.campaignSlug + "_" + viewModel.outletSlug)
        loadImage(binding.outletIV, requireContext(), JsonUtils.getString( "outletImage", "", venueData), 0, 60)
        // The same outlet image also goes, as a bitmap, into the placeholder view, with an
        // OfferImageRequestListener that is given this fragment for the load result.
        Glide.with(this).asBitmap().load(JsonUtils.getString( "outletImage", "", venueData)).listener(OfferImageRequestListener(this)).into(binding.outletPlaceholderIV)
        binding.nameTV.text = JsonUtils.getString( "name", "", venueData)
        binding.offerNameTV.text = viewModel.campaignName
        // endDate is expected as yyyy-MM-dd and shown as dd MMM yyyy; a non-empty string that does
        // not parse is shown as it came, and an empty one leaves the validity text blank.
        var dateString = JsonUtils.getString( "endDate", "", venueData)
        var formattedDate = parseDate(dateString, "yyyy-MM-dd",false)
        if (formattedDate != null) {
            dateString = formatDate(formattedDate, "dd MMM yyyy")
        }
        if (dateString.isNotEmpty()) {
            binding.validityTV.text = getString(R.string.expires_bracket, dateString)
        } else {
            binding.validityTV.text = ""
        }
        // The offer type picks which array to search, offers or promotions, and the first entry
        // whose offerId matches goes to bindOffer. With no match, the offer title, image and limit
        // text stay unset and maxCount keeps its earlier value.
        if (viewModel.offerType == "offer") {
            var offerArray= JsonUtils.getJsonArray( "offers", venueData)
            for (i in 0 until offerArray.length()) {
                val offer = OfferData(JsonUtils.getJsonObject(offerArray, i))
                if (offer.offerId == viewModel.offerId) {
                    bindOffer(offer)
                    break
                }
            }
        }
        if (viewModel.offerType == "promotion") {
            var promotionArray= JsonUtils.getJsonArray( "promotions", venueData)
            for (i in 0 until promotionArray.length()) {
                val promo = OfferData(JsonUtils.getJsonObject(promotionArray, i))
                if (promo.offerId == viewModel.offerId) {
                    bindOffer(promo)
                    break
                }
            }
        }
        binding.closeIV.setOnClickListener {
            finishIfNotSignedIn()
        }
        // Built after bindOffer, so it reflects the capped maxCount: a maxCount of 3 gives the
        // items 1, 2 and 3, and a maxCount of 0 or less still gives the single item 1.
        val quntatiyOption= ArrayList<NamedItem>()
        var i=0
        while (i< viewModel.maxCount ) {
            i+=1
            var dynamicItem= NamedItem(i.toString(), i.toString())
            quntatiyOption.add(dynamicItem)
        }
        if(quntatiyOption.isEmpty()){
            quntatiyOption.add(NamedItem("1", "1"))
        }
        // Sends offerId under the key payment_slug and the current claimCount as offer_count.
        binding.claimButton.setOnClickListener{
            val bundle = bundleOf(Pair("offer_name", viewModel.campaignName),
                Pair("payment_slug", viewModel.offerId),
                Pair("campaign_slug", viewModel.campaignSlug),
                Pair("outlet_slug", viewModel.outletSlug),
                Pair("offer_type", viewModel.offerType),
                Pair("offer_count", viewModel.claimCount)
            )
            findNavController().navigate(R.id.action_avail_offer_screen_to_payment_screen, bundle)
        }
        binding.closeIV.setOnClickListener {
            finishIfNotSignedIn()
        }
        // Raises claimCount only while it is below maxCount, so with maxCount 3 a tap at 3 changes
        // nothing but still rewrites countTV.
        binding.addButton.setOnClickListener {
            if (viewModel.claimCount < viewModel.maxCount) {
                viewModel.claimCount++
                binding.deductButton.isEnabled = true
            }
            binding.countTV.text = viewModel.claimCount.toString()
        }
        // Lowers claimCount only while it is above 1; a tap at 1 keeps the count and disables this
        // button instead.
        binding.deductButton.setOnClickListener {
            binding.deductButton.isEnabled = true
            if (viewModel.claimCount > 1) {
                viewModel.claimCount--
                binding.claimButton.isEnabled = true
            } else {
                binding.deductButton.isEnabled = false
            }
            binding.countTV.text = viewModel.claimCount.toString()
        }
        // The listeners that replace the ones above: the claim downloads the vouchers (offer/v1.0/voucher/download) and
        // shows the success; the count it sends is the one add and deduct keep on countTV's tag.
        binding.claimButton.setOnClickListener(app.ui.clicks.ClickHandler(8, this))
        binding.addButton.setOnClickListener(app.callbacks.ClickDispatcher(11, this))
        binding.deductButton.setOnClickListener(app.offer.callbacks.OfferClickListener(1, this))
    }

    /**
     * Builds AvailOfferBinding by hand rather than with an inflate call, so every listed view must
     * exist in fragment_avail_offer. Views such as app_bar, the guidelines and headerHolder are
     * only checked for presence and are not kept in the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View?  {
            val view = inflater.inflate(R.layout.fragment_avail_offer, container, false)
            // Fails on the first view that is missing from the layout, naming its id
            fun <T : View> findRequired(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            val addButton = findRequired<ImageView>(R.id.addButton)
            val app_bar = findRequired<AppBarLayout>(R.id.app_bar)
            val buttonUnderlayView = findRequired<View>(R.id.buttonUnderlayView)
            val claimButton = findRequired<MCVButton>(R.id.claimButton)
            val claimSuccessAnimeView1 = findRequired<LottieAnimationView>(R.id.claimSuccessAnimeView1)
            val claimSuccessAnimeView2 = findRequired<LottieAnimationView>(R.id.claimSuccessAnimeView2)
            val claimSuccessHolder = findRequired<ConstraintLayout>(R.id.claimSuccessHolder)
            val claimTV1 = findRequired<TextView>(R.id.claimTV1)
            val claimTitleTV = findRequired<TextView>(R.id.claimTitleTV)
            val closeIV = findRequired<AppCompatImageView>(R.id.closeIV)
            val countTV = findRequired<TextView>(R.id.countTV)
            val deductButton = findRequired<ImageView>(R.id.deductButton)
            val guidelineL = findRequired<Guideline>(R.id.guidelineL)
            val guidelineR = findRequired<Guideline>(R.id.guidelineR)
            val headerHolder = findRequired<ConstraintLayout>(R.id.headerHolder)
            val maxCountTV = findRequired<TextView>(R.id.maxCountTV)
            val nameTV = findRequired<TextView>(R.id.nameTV)
            val nestedSVContent = findRequired<ConstraintLayout>(R.id.nestedSVContent)
            val nonInstantHolder = findRequired<ConstraintLayout>(R.id.nonInstantHolder)
            val offerIV = findRequired<AppCompatImageView>(R.id.offerIV)
            val offerNameTV = findRequired<TextView>(R.id.offerNameTV)
            val offerTitleTV = findRequired<TextView>(R.id.offerTitleTV)
            val outletIV = findRequired<AppCompatImageView>(R.id.outletIV)
            val outletPlaceholderIV = findRequired<AppCompatImageView>(R.id.outletPlaceholderIV)
            val selectLabel = findRequired<TextView>(R.id.selectLabel)
            val stickyDiv = findRequired<View>(R.id.stickyDiv)
            val successClaimIV = findRequired<AppCompatImageView>(R.id.successClaimIV)
            val toolbarLayout = findRequired<CollapsingToolbarLayout>(R.id.toolbar_layout)
            val validityTV = findRequired<TextView>(R.id.validityTV)
            // The layout's root has to be a ConstraintLayout, otherwise this cast throws.
            _binding = AvailOfferBinding((view as ConstraintLayout), addButton, buttonUnderlayView, claimButton, claimSuccessAnimeView1, claimSuccessAnimeView2,
                claimSuccessHolder, closeIV, countTV,deductButton,
                maxCountTV,nameTV,
                nonInstantHolder,offerIV,offerNameTV,offerTitleTV,
                outletIV,outletPlaceholderIV,
                stickyDiv,
                validityTV)
            return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment holds none while it has no view; binding
        // throws until onCreateView runs again.
        _binding = null
    }


    /**
     * Caps the claim at the smaller of the offer action's max (default 4) and total minus issued,
     * then raises it to at least 1. For example, max 5, total 10 and issued 7 leave 3, so maxCount
     * is 3, while issued 10 leaves 0, which is clamped to 1. With no total, the default
     * Int.MAX_VALUE leaves max in charge.
     */
    private fun bindOffer(offer: OfferData) {
        binding.offerTitleTV.text = offer.offerName
        loadImage(binding.offerIV, requireContext(), offer.offerImageUrl, R.drawable.ic_img_placeholder, 56)
        val offerAction = JsonUtils.toJsonObject(offer.offerAction)
        val limit = JsonUtils.getInt(offerAction, "max", 4)
        val given = JsonUtils.getInt(offerAction, "issued", 0)
        val total = JsonUtils.getInt(offerAction, "total", Int.MAX_VALUE)
        val availableLeft = total - given
        if (availableLeft >= limit) {
            viewModel.maxCount = limit
        } else {
            viewModel.maxCount = availableLeft
        }
        if (viewModel.maxCount <= 0) {
            viewModel.maxCount = 1
        }
        binding.maxCountTV.text = getString(R.string.maximum_number_of_vouchers_per_claim_is_bracket, viewModel.maxCount)
        
    }

    /**
     * A back press runs finishIfNotSignedIn, the same call both close icon listeners make.
     */
    override fun shouldInterceptBack() : Boolean {
        finishIfNotSignedIn()
        return false
    }

    /** The claim request's loader: blocks touches and shows the activity's progress. */
    fun showLoader() = showProgress()

    /**
     * Counterpart of showLoader, hiding the progress that it shows.
     */
    fun hideLoading() = hideProgress()
}
