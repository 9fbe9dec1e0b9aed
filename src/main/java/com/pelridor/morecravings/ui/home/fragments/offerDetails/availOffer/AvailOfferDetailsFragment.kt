/*
 * Shows one offer or promotion at a venue and lets the user start a claim. onCreate copies the
 * fragment arguments into the activity-scoped view model. onViewCreated runs bindOfferDetails,
 * which loads the venue JSON from IntentPreferences, picks the offer whose id matches, and passes
 * it to bindOfferItem. That step sets remainingIssues, claimEnabled and the quantity, and
 * updateClaimButton then reads marketSlug, remainingIssues and claimEnabled, so binding has to run
 * before the button is judged. The app-bar listener shrinks the offer title and fades the venue
 * name as the header collapses, and switches the sticky bar and status bar at full collapse.
 */
package com.pelridor.morecravings.ui.home.fragments.offerDetails.availOffer

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.actions.MarketBaseFragment
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.UniversalActivity
import com.pelridor.morecravings.widgets.MCVButton
import common.dp
import common.dpf
import common.formatDate
import common.loadImage
import common.parseDate
import common.setGone
import common.setVisible
import databinding.AvailOfferDetailsBinding
import html.parseHtml
import java.util.ArrayList
import json.jsonArray
import json.jsonInt
import json.jsonObject
import json.jsonObjectAt
import json.jsonString
import json.parseJsonObject
import app.offer.callbacks.AvailOfferViewModel
import app.offer.callbacks.OfferDetailsLayoutListener
import app.offer.callbacks.OfferImageLoadListener
import app.offer.detail.OfferData
import org.json.JSONObject
import results.activityResultHost
import app.session.IntentPreferences
import app.session.NamedItem
import viewmodel.ViewModelFactory

class AvailOfferDetailsFragment : MarketBaseFragment() {

    /**
     * Scoped to the activity, so campaignSlug, outletSlug, offerId, quantity and description live
     * on the activity, not on this fragment instance.
     */
    val viewModel: AvailOfferViewModel by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreate; bindOfferDetails reads from it, so it must not run earlier.
     */
    lateinit var intentDataHolder: IntentPreferences
    /**
     * Assigned in onCreateView; the binding methods use !! and so need the view to exist.
     */
    @JvmField var binding: AvailOfferDetailsBinding? = null
    /**
     * The whole venue object; the terms click handler reads "terms" from it when the click
     * happens.
     */
    var offerData: JSONObject = JSONObject()
    /**
     * Status bar colour used when the header is expanded; as an ARGB int, -1 is opaque white, the
     * same value as Color.WHITE.
     */
    var expandedScrollOffset: Int = -1
    /**
     * -1 means not measured; the listener uses it only when it exceeds minHeightD or zero.
     */
    @JvmField var headerHeight = -1
    /**
     * Slug of the venue's market, compared with the session's current market for the out-of-market
     * message and the button label.
     */
    override var marketSlug = ""
    /**
     * total minus issued from the offer action; zero or less disables the claim button.
     */
    var remainingIssues = 0
    var claimEnabled: Boolean = false

    val offsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {

        // Thresholds converted from dp to pixels, so every comparison below is in pixels.
        private val offsetTranD = 52.dpf
        private val offsetTranTextD = 48.dpf
        private val offsetTextAlpha = 64.dpf
        private val minHeightD = 44.dp

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            binding?.apply {
                var a = 0f
                var updateView = true
                // a is the measured height plus the offset, which is zero or negative, so a
                // shrinks toward 0 as the bar scrolls away.
                val totalScrollRange = appBarLayout.measuredHeight
                if (totalScrollRange > 0) {
                    a = (verticalOffset + totalScrollRange).toFloat() // difference
                    // With 52dp as the threshold, a = 52dp gives 0%, a = 26dp gives 50% and a = 0
                    // gives 100%; above 52dp the title is reset and not interpolated.
                    val percentage =
                        if (a <= offsetTranD) // less than 52 dp from top
                            100f - ((a / offsetTranD.toFloat()) * 100F) else {
                            updateView = false
                            0f
                        }

                    // Interpolates the title height from headerHeight at 0% down to minHeightD at
                    // 100%; with 144 and 44 pixels, 50% gives 50 * 100 / 100 + 44 = 94.
                    val fp = (if (headerHeight > minHeightD) {
                        ((100 - percentage) * (headerHeight - minHeightD) / (100)) + minHeightD
                    } else 0f)
                    // Start margin grows linearly from 0 to 48dp, so 50% gives 24dp; 100.toInt()
                    // is just 100.
                    val mStart = (percentage * offsetTranTextD / 100.toInt())

                    if (updateView) {
                        (offerNameTV.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            this.marginStart = mStart.toInt()
                            if (fp > 0)
                                this.height = fp.toInt()
                        }?.let { layoutParams ->
                            offerNameTV.layoutParams = layoutParams
                        }
                    } else {
                        (offerNameTV.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                            // Once more than 52dp of the bar is visible, the title returns to the
                            // full header height with a near-zero margin.
                            this.marginStart = 1
                            if (headerHeight > 0)
                                this.height = headerHeight
                        }?.let { layoutParams ->
                            offerNameTV.layoutParams = layoutParams
                        }
                    }

                    // Name alpha is 0 up to 64dp visible and rises linearly to 1 at half the
                    // height; with a 400px bar and 64px, a = 132 gives 68 / 136 = 0.5, and a above
                    // 200 gives 1.
                    val state = totalScrollRange / 2F
                    var alphaP =
                        if (a <= state) {
                            val dif = a - offsetTextAlpha
                            val maxDi = (if (dif < 0) 0f else dif)
                            maxDi / (state - offsetTextAlpha)
                        } else 1f
                    // Clamps to 0..1, since a short bar can put the half height below 64dp and
                    // push the ratio out of range.
                    if (alphaP > 1f) alphaP = 1f else if (alphaP < 0f) alphaP = 0f
                    binding?.nameTV?.alpha = alphaP

                    // Only an exact 0 counts as collapsed; the visibility checks mean the status
                    // bar colour changes on transitions, not on every offset callback.
                    if (a == 0f) { // assuming it is collapsed
                        if (binding?.stickyDiv?.visibility != View.VISIBLE) {
                            stickyDiv.setVisible()
                            binding?.offerNameTV?.maxLines = 1
                        }
                        if (binding?.statusOverlay?.visibility != View.VISIBLE) {
                            statusOverlay.setVisible()
                            (activity as? BaseActivity)?.apply {
                                setStatusBarColorCompat(Color.WHITE)
                            }
                        }
                    } else { // assuming it is expanded
                        if (binding?.stickyDiv?.visibility == View.VISIBLE) {
                            stickyDiv.setGone()
                            binding?.offerNameTV?.maxLines = 3
                        }
                        if (binding?.statusOverlay?.visibility != View.GONE) {
                            statusOverlay.setGone()
                            (activity as? BaseActivity)?.apply {
                                setStatusBarColorCompat(expandedScrollOffset)
                            }
                        }
                    }
                } // end of totalScrollRange > 0
            }
        } // end of onOffsetChanged

    } // end of onOffsetChangedListener

    override fun onEmailVerified() {
        // A completed email verification can change the label from verify-email to claim-now.
        updateClaimButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing keys give ""; with no arguments at all, the shared view model keeps whatever
        // values it already held.
        arguments?.also { arg ->
            viewModel.campaignSlug = arg.getString("campaign_slug", "")
            viewModel.outletSlug = arg.getString("outlet_slug", "")
            viewModel.campaignName = arg.getString("campaign_name", "")
            viewModel.offerId = arg.getString("offer_id", "")
            viewModel.offerType = arg.getString("offer_type", "")
        }

        intentDataHolder = IntentPreferences(requireContext())

        registerVerifyReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = AvailOfferDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    fun launchEditEmail(email: String, verify: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("open_with_mobile", false)
        bundle.putString("email", email)
        // true opens the edit-email screen for verification of the existing address; false opens
        // it to add one.
        bundle.putBoolean("open_for_verification", verify)
        val intent =
            UniversalActivity.IntentFactory.createIntent(
                requireContext(),
                bundle,
                "edit_mob_mail"
            )
        // Only RESULT_OK refreshes the button; a cancelled screen leaves the label as it was.
        launchForResult(intent, activityResultHost(activity as BaseActivity)) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                updateClaimButton()
            }
        }
    }

    fun updateClaimButton() {
        // getString needs an attached context, so the method does nothing after detachment.
        if (context == null) return
        binding?.apply {
            try {
                // The default title is set first and overwritten by the first matching case:
                // guest, other market, no email and unverified, unverified, then limit or claim
                // disabled.
                redeemButton.setTitle(getString(R.string.claim_now))
                if (!sessionManager.isGuest()) {
                    if (sessionManager.currentMarketSlug() != marketSlug) {
                        redeemButton.setTitle(getString(R.string.change_loc_to_claim))
                    } else if (sessionManager.email.isEmpty() && !sessionManager.isEmailVerified()) { // if email is empty
                        redeemButton.setTitle(getString(R.string.add_email_to_claim))
                    } else if (!sessionManager.isEmailVerified()) { // if not verified
                        redeemButton.setTitle(getString(R.string.verify_email_to_claim))
                    } else if (remainingIssues <= 0 || !claimEnabled) {
                        redeemButton.setTitle(getString(R.string.claim_limit_reached))
                        redeemButton.setStyle(MCVButton.ButtonStyle.DISABLED)
                        redeemButton.isEnabled = false
                    } else {
                        redeemButton.setStyle(MCVButton.ButtonStyle.PRIMARY)
                    }
                } else {
                    redeemButton.setTitle(getString(R.string.login_to_claim))
                    redeemButton.setStyle(MCVButton.ButtonStyle.DARK)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun bindOfferDetails() {
        // get data
        val venueId = "${viewModel.campaignSlug}_${viewModel.outletSlug}"
        offerData = intentDataHolder.getJsonObject("offer_venue_$venueId")
        // parsing
        val marketObj = jsonObject("market", offerData)
        marketSlug = jsonString("slug", "", marketObj)
        val marketName = jsonString("title", "", marketObj)

        // The terms label and icon appear only when the venue has a terms link.
        if (jsonString("terms", "", offerData).isNotEmpty()) {
            binding!!.termsTV.setVisible()
            binding!!.termsIV.setVisible()
        } else {
            binding!!.termsTV.setGone()
            binding!!.termsIV.setGone()
        }

        // The same URL loads into outletIV and, as a bitmap, into the placeholder through a
        // listener that is handed this fragment.
        val imageUrl = jsonString("outletImage", "", offerData)
        binding!!.outletIV.loadImage(requireContext(), imageUrl, 0, 60)
        Glide.with(this).asBitmap().load(imageUrl).listener(OfferImageLoadListener(this)).into(
            binding!!.outletPlaceholderIV
        )

        binding!!.nameTV.text = jsonString("name", "", offerData)
        binding!!.infoTV.text =
            parseHtml(jsonString("outletDescription", "", offerData), null).toString().trim()
        binding!!.offerNameTV.text = viewModel.campaignName

        var date = jsonString("endDate", "", offerData)
        // If parsing fails the raw string stays; an empty endDate clears the validity text.
        val dateObj = date.parseDate("yyyy-MM-dd", false)
        if (dateObj != null) {
            date = dateObj.formatDate("dd MMM yyyy")
        }
        if (date.isNotEmpty()) {
            binding!!.validityTV.text = getString(R.string.expires_bracket, date)
        } else {
            binding!!.validityTV.text = ""
        }

        // check and get offer
        var offerData: OfferData? = null
        // Any other offerType, or an id with no match, leaves the local null, so bindOfferItem is
        // skipped and the claim fields keep their prior values; with duplicate ids the first match
        // wins.
        when (viewModel.offerType) {
            "offer" -> {
                val offers = jsonArray("offers", this@AvailOfferDetailsFragment.offerData)
                for (i in 0 until offers.length()) {
                    val item = OfferData(jsonObjectAt(offers, i))
                    if (item.offerId == viewModel.offerId) {
                        offerData = item
                        break
                    }
                }
            }

            "promotion" -> {
                val promotions = jsonArray("promotions", this@AvailOfferDetailsFragment.offerData)
                for (i in 0 until promotions.length()) {
                    val item = OfferData(jsonObjectAt(promotions, i))
                    if (item.offerId == viewModel.offerId) {
                        offerData = item
                        break
                    }
                }
            }
        }
        // bind offer
        offerData?.apply {
            bindOfferItem(this)
        }

        // The listener is given the fragment and is added on every call to this method.
        binding!!.offerNameTV.viewTreeObserver.addOnGlobalLayoutListener(OfferDetailsLayoutListener(this@AvailOfferDetailsFragment))

        // show or hide the out of market message
        if (sessionManager.currentMarketSlug() != marketSlug) { // Out of market case
            binding!!.outOfMarketMsgTV.setVisible()
            binding!!.outOfMarketMsgTV.text =
                getString(R.string.this_venue_is_located_in, marketName)
        } else { // in market case
            binding!!.outOfMarketMsgTV.setGone()
        }
    }

    fun bindOfferItem(offerData: OfferData) {
        val binding = binding!!
        binding.offerTitleTV.text = offerData.offerName

        val description = offerData.description
        // Stored on the shared view model so other screens of the activity can read it.
        viewModel.description = description

        val imageUrl = offerData.offerImageUrl
        binding.offerIV.loadImage(requireContext(), imageUrl, R.drawable.ic_img_placeholder, 56)
        // Replaces the outlet description set by bindOfferDetails with the offer's own.
        binding.infoTV.text = parseHtml(description, null).toString().trim()


        val action = offerData.offerAction.parseJsonObject()
        // Missing fields default to max 4, issued 0 and total Int.MAX_VALUE, so an offer without a
        // total is never limited by it.
        val maxValue = jsonInt(action, "max", 4)

        val issued = jsonInt(action, "issued", 0)
        val total = jsonInt(action, "total", Int.MAX_VALUE)


        remainingIssues = total - issued
        var remainingMax = maxValue

        // Quantity is the smaller of max and what is left: max 4, total 10, issued 8 gives 2;
        // issued 10 gives 0, which is raised to 1 below while the button shows the limit.
        if (remainingIssues < maxValue) remainingMax = remainingIssues

        viewModel.quantity = remainingMax
        if (viewModel.quantity <= 0) viewModel.quantity = 1

        // The button is enabled only when userClaimed is true.
        claimEnabled = offerData.userClaimed

        updateClaimButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears views before binding so nothing stale shows if the data lacks those fields.
        binding!!.validityTV.text = ""
        binding!!.offerNameTV.isSelected = true
        binding!!.stickyDiv.setGone()
        binding!!.outOfMarketMsgTV.setGone()

        // Needs both binding and intentDataHolder, so it runs here, after onCreate and
        // onCreateView.
        bindOfferDetails()

        binding!!.closeIV.setOnClickListener {
            finish()
        }

        binding!!.termsTV.setOnClickListener {
            // Reads the field at click time, so it uses the venue data loaded by bindOfferDetails.
            jsonString("terms", "", offerData).apply {
                if (isNotEmpty())
                    safeLaunchIntent(this)
            }
        }

        val arrQuantity = ArrayList<NamedItem>()
        for (i2 in 0 until viewModel.quantity) {
            val num = i2 + 1
            arrQuantity.add(NamedItem(num.toString(), num.toString()))
        }

        if (arrQuantity.isEmpty()) arrQuantity.add(NamedItem("1", "1"))

        // Back goes through the dispatcher, so any back callbacks registered on the activity run
        // first.
        binding!!.closeIV.setOnClickListener { backPressed() }

        binding!!.redeemButton.setOnClickListener {
            try {
                if (!sessionManager.isLoggedIn() && sessionManager.currentMarketSlug() == marketSlug) {
                    if (sessionManager.email.isEmpty() && !sessionManager.isEmailVerified()) { // if email is empty
                        launchEditEmail(sessionManager.email, false)
                    } else if (!sessionManager.isEmailVerified()) { // if not verified
                        launchEditEmail(sessionManager.email, true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The full claim handler replaces it: a guest goes to log in, another market opens the picker, then the email
        // steps, then the claim screen.
        binding!!.redeemButton.setOnClickListener(app.ui.clicks2.ClickHandler(10, this))

        // Added after binding, so the first offset callback sees the bound title and header.
        binding!!.appBar.addOnOffsetChangedListener(offsetChangedListener)
    }

    /** Closes the host activity. */
    fun finish() {
        activity?.finish()
    }

    /** Opens [url] in a browser; nothing happens when no app can open it. */
    fun safeLaunchIntent(url: String) = app.common.openUrl(requireContext(), url)

    /** Goes back as the system back button does. */
    fun backPressed() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
