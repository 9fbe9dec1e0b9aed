/*
 * Shows the details screen for one voucher. It reads the voucher's identity from the fragment
 * arguments, binds the views by hand and covers the screen with a shimmer overlay. It then posts a
 * details request to one of two endpoints, depending on whether voucherType is "normal", and hands
 * the request handler objects this fragment. loadVoucherObject, reached directly or through
 * bindVoucherDetails, fills the views from the voucher JSON. It sets the claim and outlet state
 * that updateRedeemButton and updateAvailableInfo read to pick the button title, style and
 * remaining-count line. ScrollOffsetListener reshapes the header as the app bar moves and is
 * detached in onDestroyView before the binding is cleared.
 */
package com.pelridor.morecravings.ui.outletdetails.fragments.voucher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.h_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.ui.UniversalActivity
import com.pelridor.morecravings.ui.common.silk.ProjSilkContentView
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.ui.outletdetails.OutletDetailsActivity
import com.pelridor.morecravings.widgets.MCVButton
import app.actions.MarketBaseFragment
import common.applyTypeface
import common.colorText
import common.dpToPx
import common.formatDate
import common.gone
import common.invisible
import common.isDarkMode
import common.loadImage
import common.parseDate
import common.setDebouncedClick
import common.visible
import app.session.IntentPreferences
import app.network.ApiClient
import app.voucher2.ActivityResultHandler
import app.voucher2.ErrorMessageHandler
import app.voucher2.GlobalLayoutMeasurer
import app.voucher2.IntentSaveResponseHandler
import app.voucher2.PendingActionErrorHandler
import app.voucher2.VoucherDetailsClickListener
import app.voucher2.VoucherDetailsErrorHandler
import app.voucher2.VoucherDetailsNavigationErrorHandler
import app.voucher2.VoucherDetailsReloadAction
import app.voucher2.VoucherDetailsResponseReloader
import app.voucher2.VoucherDetailsTabClickListener
import app.voucher2.VoucherResponseHandler
import app.ui.binding.PinPadBinding
import app.ui.binding.VoucherDetailsBinding
import network.JsonUtils
import org.json.JSONObject

@Suppress("DEPRECATION")
class VoucherDetailsFragment : MarketBaseFragment() {
    /**
     * One listener instance is kept so that the same object can be removed from the app bar in
     * onDestroyView.
     */
    private val scrollListener = ScrollOffsetListener()
    /**
     * Set in onCreateView and nulled in onDestroyView, so code that can run after the view is gone
     * reads it with a null check and returns.
     */
    @JvmField var binding: VoucherDetailsBinding? = null

    @JvmField var outletSlug: String = ""
    @JvmField var voucherId: String = ""
    @JvmField var outletName: String = ""
    @JvmField var voucherTitle: String = ""
    private var imageUrl: String = ""
    private var maxClaimableCount: Int = 0
    /**
     * Starts at -1, meaning no height yet. The scroll listener only scales the title height when
     * this exceeds 44dp and only copies it into the layout when it is positive.
     */
    @JvmField var voucherImageHeight: Int = -1
    @JvmField var isClaimable = true
    private var isOutletAppEnabled = true
    private var outletStatus = ""
    private var countLeftMessage = ""
    /**
     * "normal" picks the vouchers/details endpoint and the voucher_details_ cache key. Any other
     * value picks the managed endpoint and the managed_voucher_details_venue_ key.
     */
    @JvmField var voucherType = "normal"
    private var voucherMarketSlug = ""
    /**
     * Recomputed in loadVoucherObject as the voucher type being anything other than "Claim". It
     * switches button titles between redeem and claim wording, and updateAvailableInfo shows the
     * count line only when it is true.
     */
    @JvmField var isRedeem = true
    @JvmField var openFromOutside = false
    private lateinit var intentDataHolder: IntentPreferences
    /**
     * Holds the last voucher object loaded. updateRedeemButton reads userVerificationStatus from
     * it, so it must be assigned before that method runs.
     */
    @JvmField var voucherJson = JSONObject()

    /**
     * Refreshes the button, since the email verification prompts depend on the session's
     * authentication state.
     */
    override fun onEmailVerified() {
        updateRedeemButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentDataHolder = IntentPreferences(requireContext())
        arguments?.let {
            // The key "voucher_type" wins when present; otherwise "type" is read, and a missing
            // value falls back to "normal".
            val itemKey = if (it.containsKey("voucher_type")) "voucher_type" else "type"
            voucherType = it.getString(itemKey, "normal")
            outletSlug = it.getString("outlet_slug", "")
            voucherId = it.getString("voucher_id", "")
            outletName = it.getString("outlet_name", "")
            imageUrl = it.getString("image_url", "")
            // Without a market_slug argument, the session's current market is used for the managed
            // request.
            voucherMarketSlug = it.getString("market_slug", sessionManager.marketSlug)
            openFromOutside = it.getBoolean("open_from_outside", false)
        }
        // Registered here, during onCreate, so verification events can reach onEmailVerified.
        registerVerifyReceiver()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it, as onCreateView requires; the fragment
        // manager adds it to the container.
        val view = inflater.inflate(R.layout.fragment_voucher_details, container, false)

        // a view missing from the layout fails with its resource name
        fun <T : View> findRequired(root: View, id: Int): T =
            ViewBindings.findChildViewById(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val appBar = findRequired<AppBarLayout>(view, R.id.app_bar)
        val associateDiscountIV = findRequired<AppCompatImageView>(view, R.id.associateDiscountIV)
        val availableInfoTV = findRequired<TextView>(view, R.id.availableInfoTV)
        val buttonOverlay = findRequired<View>(view, R.id.buttonOverlay)
        val closeIV = findRequired<AppCompatImageView>(view, R.id.closeIV)
        val contentView = findRequired<ConstraintLayout>(view, R.id.contentView)
        // Some lookups keep no result. They only make inflation fail early with the resource name
        // if the layout lacks that view.
        findRequired<CoordinatorLayout>(view, R.id.coordinatorLayout)
        findRequired<Guideline>(view, R.id.guidelineL)
        findRequired<Guideline>(view, R.id.guidelineR)
        findRequired<ConstraintLayout>(view, R.id.headerHolder)
        val infoTV = findRequired<TextView>(view, R.id.infoTV)
        findRequired<NestedScrollView>(view, R.id.nestedSV)
        val outOfMarketMsgTV = findRequired<TextView>(view, R.id.outOfMarketMsgTV)
        val outletNameTV = findRequired<TextView>(view, R.id.outletNameTV)
        val projSilkActionView = findRequired<ProjSilkContentView>(view, R.id.projSilkActionView)
        findRequired<AppCompatImageView>(view, R.id.readMoreIV)
        val redeemButton = findRequired<MCVButton>(view, R.id.redeemButton)
        val scrollContentHolder = findRequired<ConstraintLayout>(view, R.id.scrollContentHolder)
        val shareIV = findRequired<AppCompatImageView>(view, R.id.shareIV)

        // The shimmer views are searched under shimmerRoot because ids such as contentView,
        // infoTV, guidelineL, validityTV and scrollContentHolder also exist in the main layout,
        // and a search from the root could return the main copy.
        val shimmerRoot = findRequired<View>(view, R.id.shimmerLayout)
        val shimmerContentView = findRequired<ConstraintLayout>(shimmerRoot, R.id.contentView)
        val dummyView0 = findRequired<View>(shimmerRoot, R.id.dummyView0)
        val dummyView1 = findRequired<View>(shimmerRoot, R.id.dummyView1)
        findRequired<Guideline>(shimmerRoot, R.id.guidelineL)
        findRequired<Guideline>(shimmerRoot, R.id.guidelineR)
        val shimmerInfoTV = findRequired<TextView>(shimmerRoot, R.id.infoTV)
        val shimmerInfoTV1 = findRequired<TextView>(shimmerRoot, R.id.infoTV1)
        val shimmerInfoTV2 = findRequired<TextView>(shimmerRoot, R.id.infoTV2)
        findRequired<TextView>(shimmerRoot, R.id.infoTV3)
        findRequired<ConstraintLayout>(shimmerRoot, R.id.scrollContentHolder)
        val shimmerView = findRequired<ShimmerFrameLayout>(shimmerRoot, R.id.shimmerView)
        val shimmerValidityTV = findRequired<TextView>(shimmerRoot, R.id.validityTV)
        val shimmerVoucherNameTV = findRequired<TextView>(shimmerRoot, R.id.voucherNameTV)
        val shimmerVoucherTypeTV = findRequired<TextView>(shimmerRoot, R.id.voucherTypeTV)
        // The cast requires the shimmer root in the layout to be a FrameLayout; any other type
        // throws a ClassCastException here.
        val shimmerLayout = PinPadBinding(
            shimmerRoot as FrameLayout, shimmerContentView, dummyView0,
            dummyView1, shimmerInfoTV, shimmerInfoTV1, shimmerInfoTV2, shimmerView,
            shimmerValidityTV, shimmerVoucherNameTV, shimmerVoucherTypeTV
        )

        val statusOverlay = findRequired<View>(view, R.id.statusOverlay)
        val stickyDiv = findRequired<View>(view, R.id.stickyDiv)
        val termsIV = findRequired<AppCompatImageView>(view, R.id.termsIV)
        val termsTV = findRequired<TextView>(view, R.id.termsTV)
        findRequired<CollapsingToolbarLayout>(view, R.id.toolbar_layout)
        val validityTV = findRequired<TextView>(view, R.id.validityTV)
        val viewOutletHolder = findRequired<LinearLayout>(view, R.id.viewOutletHolder)
        val voucherIV = findRequired<ImageView>(view, R.id.voucherIV)
        val voucherImageHolder = findRequired<ConstraintLayout>(view, R.id.voucherImageHolder)
        val voucherNameTV = findRequired<TextView>(view, R.id.voucherNameTV)
        val voucherTypeTV = findRequired<TextView>(view, R.id.voucherTypeTV)

        // The layout root must be a ConstraintLayout for this cast and for the binding
        // constructor.
        val root = view as ConstraintLayout
        binding = VoucherDetailsBinding(
            root, appBar, associateDiscountIV, availableInfoTV,
            buttonOverlay, closeIV, contentView, infoTV, outOfMarketMsgTV,
            outletNameTV, projSilkActionView, redeemButton, scrollContentHolder, shareIV,
            shimmerLayout, statusOverlay, stickyDiv, termsIV, termsTV,
            validityTV, viewOutletHolder, voucherIV, voucherImageHolder,
            voucherNameTV, voucherTypeTV
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is assumed present: onViewCreated runs right after onCreateView has set it.
        binding!!.run {
            // Every optional section starts hidden and is shown by loadVoucherObject or the scroll
            // listener once data and scroll position call for it.
            stickyDiv.gone()
            availableInfoTV.gone()
            outOfMarketMsgTV.gone()
            statusOverlay.gone()
            projSilkActionView.gone()
            associateDiscountIV.gone()
            shareIV.gone()
            // Resets the overlay first. The lines below then start the shimmer, show the overlay
            // and hide the close and share icons, so the net state while loading is the overlay
            // shown with both icons invisible.
            hideLoadingState()

            // The integer passed to the shared listener classes selects the action for each view:
            // 0 here for the outlet row, 1 for the content holder.
            viewOutletHolder.setOnClickListener(VoucherDetailsTabClickListener(this@VoucherDetailsFragment, 0))
            shareIV.setDebouncedClick {
                // With no outlet name, only the title is shared. Otherwise the text reads as the
                // title followed by "when you dine at" and the outlet, then the app name line and
                // a web path of language, voucher id and outlet slug.
                val shareText = if (outletName.isEmpty())
                    voucherTitle else "$voucherTitle when you dine at $outletName"
                val message = "$shareText on More Cravings\n${getString(R.string.https_baseurl)}/${sessionManager.getLanguage()}/vouchers/$voucherId/$outletSlug"
                val shareReceiver = Intent()
                shareReceiver.action = Intent.ACTION_SEND
                shareReceiver.putExtra(Intent.EXTRA_TEXT, message)
                shareReceiver.type = "text/plain"
                // Starting the chooser is wrapped so that a failure to launch it is only logged
                // instead of crashing the click.
                try {
                    val shareIntent = Intent.createChooser(shareReceiver, null)
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            termsTV.setOnClickListener(VoucherDetailsClickListener(this@VoucherDetailsFragment, 0))
            closeIV.setOnClickListener { (activity as? OutletDetailsActivity)?.onBackNavigation() }
            appBar.addOnOffsetChangedListener(scrollListener)
            contentView.setOnClickListener { dismissKeyboard() }
            scrollContentHolder.setOnClickListener(VoucherDetailsTabClickListener(this@VoucherDetailsFragment, 1))
            redeemButton.setOnClickListener(VoucherDetailsClickListener(this@VoucherDetailsFragment, 1))

            // The first image load uses the URL from the arguments. loadVoucherObject loads again
            // with the image from the voucher content.
            loadVoucherImage(imageUrl)

            (shimmerLayout.pinDotOne as ShimmerFrameLayout).startShimmer()
            (shimmerLayout.frameContainer as FrameLayout).visible()
            closeIV.invisible()
            shareIV.invisible()
            appBar.setExpanded(true, false)
            // the loading overlay swallows touches
            (shimmerLayout.frameContainer as FrameLayout).setOnTouchListener { _, _ -> true }
            if (voucherType == "normal") {
                val context = requireContext()
                val slug = outletSlug
                val id = voucherId
                val errorHandler = VoucherDetailsErrorHandler(this@VoucherDetailsFragment)
                val reloadAction = VoucherDetailsReloadAction(this@VoucherDetailsFragment)
                // Normal vouchers are requested by voucherID and outletSlug. The response handler
                // is given the context, slug and id together with a reload action bound to this
                // fragment.
                val request = ApiClient(context)
                request.setEndpoint("vouchers/v1.0/vouchers/details")
                request.post(
                    h_2.q("voucherID", id, "outletSlug", slug),
                    ErrorMessageHandler(context, errorHandler),
                    IntentSaveResponseHandler(context, slug, id, reloadAction)
                )
            } else {
                val marketSlug = voucherMarketSlug
                val navigationErrorHandler = VoucherDetailsNavigationErrorHandler(this@VoucherDetailsFragment)
                val responseReloader = VoucherDetailsResponseReloader(this@VoucherDetailsFragment)
                // The managed request is only sent while the fragment still has a context.
                // Otherwise nothing is posted and the shimmer overlay stays up.
                if (context != null) {
                    val request = ApiClient(requireContext())
                    request.setEndpoint("vouchers/v1.0/details/managed")
                    // The managed endpoint additionally takes the market slug resolved in
                    // onCreate.
                    val body = JSONObject()
                    body.put("voucherID", voucherId)
                    body.put("marketSlug", marketSlug)
                    body.put("outletSlug", outletSlug)
                    request.post(
                        body,
                        PendingActionErrorHandler(this@VoucherDetailsFragment, navigationErrorHandler),
                        VoucherResponseHandler(this@VoucherDetailsFragment, responseReloader)
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // The listener is removed before the binding is nulled. A callback arriving later would
        // otherwise touch a destroyed view, and the listener itself also returns early on a null
        // binding.
        binding?.appBar?.removeOnOffsetChangedListener(scrollListener)
        binding = null
        super.onDestroyView()
    }

    /**
     * Safe to call after the view is destroyed because it runs only while binding is set. The
     * share icon comes back only for vouchers that are not "normal".
     */
    fun hideLoadingState() {
        binding?.run {
            (shimmerLayout.pinDotOne as ShimmerFrameLayout).stopShimmer()
            (shimmerLayout.frameContainer as FrameLayout).gone()
            closeIV.visible()
            if (voucherType != "normal") {
                shareIV.visible()
            }
        }
    }

    fun dismissKeyboard() {
        (activity as? BaseActivity)?.dismissKeyboard()
    }

    /**
     * Returns false when the host is not a BaseActivity.
     */
    fun isKeyboardVisible(): Boolean {
        return (activity as? BaseActivity)?.isKeyboardVisible() ?: false
    }

    /**
     * Opens the email editing screen through UniversalActivity with email mode, not mobile mode,
     * and the verification flag given. The result is routed to ActivityResultHandler.
     */
    fun openEmailEdit(email: String, verify: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("open_with_mobile", false)
        bundle.putString("email", email)
        bundle.putBoolean("open_for_verification", verify)
        val intent = UniversalActivity.IntentFactory.createIntent(
            requireContext(),
            bundle,
            "edit_mob_mail"
        )
        // The host must be a BaseActivity; the cast throws otherwise.
        val myActivity = activity as BaseActivity
        launchForResult(intent, f0.b_2.a(myActivity), ActivityResultHandler(this) as (Int, android.content.Intent?) -> Unit)
    }

    fun updateRedeemButton() {
        // Returns quietly when the fragment is detached or its view is gone, since it is also
        // reached from callbacks such as onEmailVerified.
        if (context == null) return
        val binding = binding ?: return
        binding.availableInfoTV.gone()
        // A temporarily or permanently closed outlet, one opening soon, or a disabled outlet app
        // hides the button and its overlay entirely and skips every title choice below.
        if (outletStatus == "close_temp"
            || outletStatus == "close_perm"
            || outletStatus == "opening_soon" || !isOutletAppEnabled
        ) {
            binding.redeemButton.gone()
            binding.buttonOverlay.gone()
            return
        } else {
            binding.redeemButton.visible()
            binding.buttonOverlay.visible()
        }
        val verificationStatus = JsonUtils.optString("userVerificationStatus", "", voucherJson)
        try {
            // The redeem or claim title set here is the default. Later branches overwrite it, so
            // the last setTitle reached decides the text.
            binding.redeemButton.setTitle(if (isRedeem) getString(R.string.redeem_now) else getString(R.string.claim_now))
            if (!sessionManager.isGuest()) {
                // A logged-in user in a different market than the voucher sees a change-location
                // title. The method returns before any style or enabled state is set.
                if (sessionManager.marketSlug != marketSlug) {
                    binding.redeemButton.setTitle(if (isRedeem) getString(R.string.change_loc_to_redeem) else getString(R.string.change_loc_to_claim))
                    return
                }
                // The add-email and verify-email prompts apply only to claim vouchers and only
                // while the session is not authenticated. In both prompt branches the
                // remaining-count line stays hidden.
                if (!isRedeem
                    && verificationStatus == "add-email"
                    && !sessionManager.isAuthenticated()
                ) {
                    binding.redeemButton.setTitle(getString(R.string.add_email_to_claim))
                } else if (!isRedeem
                    && verificationStatus == "verify-email"
                    && !sessionManager.isAuthenticated()
                ) {
                    binding.redeemButton.setTitle(getString(R.string.verify_email_to_claim))
                } else if (!isClaimable || maxClaimableCount == 0) {
                    countLeftMessage = "You have 0 redemptions left."
                    updateAvailableInfo("You have 0 redemptions left.", true)
                    binding.redeemButton.setTitle(
                        if (isRedeem) getString(R.string.redemption_limit_reached) else getString(R.string.claim_limit_reached)
                    )
                    binding.redeemButton.setStyle(MCVButton.ButtonStyle.DISABLED)
                    binding.redeemButton.isEnabled = false
                } else {
                    // Otherwise the server's count message is shown without the restrictions line
                    // and the button takes the primary style.
                    updateAvailableInfo(countLeftMessage, false)
                    binding.redeemButton.setStyle(MCVButton.ButtonStyle.PRIMARY)
                }
            } else {
                // Guests get a login title with the dark style, whatever the claim state.
                binding.redeemButton.setTitle(if (isRedeem) getString(R.string.login_to_redeem) else getString(R.string.login_to_claim))
                binding.redeemButton.setStyle(MCVButton.ButtonStyle.DARK)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the message and flag come from the
     * caller, not from the stored state.
     */
    fun updateAvailableInfo(countLeftMessage: String?, isClaimable: Boolean) {
        if (context == null) return
        val binding = binding ?: return
        binding.run {
            if (outletStatus == "close_temp"
                || outletStatus == "close_perm"
                || outletStatus == "opening_soon" || !isOutletAppEnabled
            ) {
                availableInfoTV.gone()
                return
            }
            // The line appears only for redeem vouchers with a non-empty message and a non-guest
            // session.
            if (!isRedeem || JsonUtils.isEmpty(countLeftMessage) || sessionManager.isGuest()) {
                availableInfoTV.gone()
                return
            }
            availableInfoTV.visible()
            // The typeface is forced non-null below, so the font resource must load; a null font
            // throws here.
            val typeface = ResourcesCompat.getFont(requireContext(), R.font.black)
            // When not claimable, the message gets a second line in deep grey with the
            // additional-restrictions text, joined by a newline through TextUtils.concat so both
            // spans keep their styling.
            val message: CharSequence = if (!isClaimable) {
                val limitSpan = colorText(
                    getString(R.string.additional_restrictions_may_apply),
                    ContextCompat.getColor(requireContext(), R.color.deepGreyText)
                )
                TextUtils.concat(applyTypeface(
                    countLeftMessage.orEmpty(),
                    typeface!!,
                    ""
                ), "\n", limitSpan)
            }
            else {
                applyTypeface(
                    countLeftMessage.orEmpty(),
                    typeface!!,
                    ""
                )
            }
            availableInfoTV.text = message
        }
    }

    /**
     * The managed response's data object is written to private preferences under a key made of
     * voucherId and the outlet market slug from the response. That key format matches the one
     * bindVoucherDetails builds for vouchers that are not "normal".
     */
    fun saveManagedVoucherDetails(response: JSONObject, onSaved: (JSONObject) -> Unit) {
        val data = JsonUtils.optObject("data", response)
        val marketSlug = JsonUtils.optString("outletMarketSlug", "", data)
        // The email-verified flag is set only when the data says "Y"; any other value or a missing
        // field clears it.
        sessionManager.setEmailVerified(JsonUtils.optString("emailVerified", "", data) == "Y")
        val preferences = requireContext().getSharedPreferences("mcv_intent_db_preference", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val key = "managed_voucher_details_venue_" + voucherId + "_" + marketSlug
        editor.putString(key, data.toString())
        // commit writes synchronously, so the stored details are on disk before onSaved runs and
        // before anything reads them back.
        editor.commit()
        val market = JSONObject()
        market.put("id", JsonUtils.optString("outletMarketID", "", data))
        market.put("title", JsonUtils.optString("outletMarketTitle", "", data))
        // A missing outletMarketAppStatus counts as enabled and is stored as "Y".
        market.put("appstatus", if (JsonUtils.optBoolean("outletMarketAppStatus", data, true)) "Y" else "N")
        market.put("slug", marketSlug)
        storeMarketFromJson(market)
        onSaved(data)
    }

    fun bindVoucherDetails() {
        binding?.run {
            if (voucherType != "normal") {
                shareIV.visible()
            }
            // The cache key must match the one the response was saved under. Normal vouchers use
            // outlet slug then voucher id; the others use voucher id then market slug.
            val key = if (voucherType == "normal")
                "voucher_details_" + outletSlug + "_" + voucherId
            else
                "managed_voucher_details_venue_" + voucherId + "_" + marketSlug
            val voucherObject = intentDataHolder.getJsonObject(key)
            loadVoucherObject(voucherObject)
        }
    }

    /**
     * Every claim and outlet field that updateRedeemButton reads is assigned before it is called
     * further down. Moving that call up would base the button on the previous voucher's state.
     */
    fun loadVoucherObject(voucherObject: JSONObject) {
        binding?.run {
            // The outlet name from the arguments is kept unless the voucher supplies a non-empty
            // one.
            JsonUtils.optString("outletName", "", voucherObject).takeIf { it.isNotEmpty() }?.apply { outletName = this }
            outletNameTV.text = outletName
            voucherJson = voucherObject
            // A missing type defaults to "Claim", so such a voucher is treated as claim-only and
            // isRedeem becomes false.
            isRedeem = JsonUtils.optString("type", "Claim", voucherJson) != "Claim"
            val contentJson = JsonUtils.optObject("content", voucherJson)
            // The content title is preferred. The top-level name is used only when the title is
            // empty or missing.
            val voucherTitle1 = JsonUtils.optString("title", "", contentJson).takeIf { it.isNotEmpty() }
                ?: JsonUtils.optString("name", "", voucherJson)
            voucherTitle = voucherTitle1
            voucherNameTV.text = voucherTitle1
            imageUrl = JsonUtils.optString("image", "", contentJson)
            loadVoucherImage(imageUrl)
            val claimableStatus = JsonUtils.optObject("claimableStatus", voucherJson)
            // A missing claimableStatus block or flag leaves the voucher claimable.
            // maxClaimableCount then defaults to 0, which still routes updateRedeemButton to the
            // limit-reached branch.
            isClaimable = JsonUtils.optBoolean("isClaimable", claimableStatus, true)
            countLeftMessage = JsonUtils.optString("countLeftMessage", "", claimableStatus)
            outletStatus = JsonUtils.optString("outletStatus", "", voucherJson)
            // Normal vouchers always count as having the outlet app enabled. The market app status
            // flag is read only for the other types.
            isOutletAppEnabled = if (voucherType == "normal") true
            else JsonUtils.optBoolean("outletMarketAppStatus", voucherJson, true)
            voucherTypeTV.text = JsonUtils.optObject("category", voucherJson).run {
                JsonUtils.optString("name", "", this)
            }
            var endDate = JsonUtils.optString("endDate", "", voucherJson)
            // An endDate in year-month-day form is rewritten as day, short month name and year. If
            // parsing fails, the raw string is shown inside the expires text. An empty value
            // clears the line.
            endDate.parseDate("yyyy-MM-dd", false)?.apply { endDate = formatDate("dd MMM yyyy") }
            if (endDate.isNotEmpty()) {
                validityTV.text = getString(R.string.expires_bracket, endDate)
            } else {
                validityTV.text = ""
            }
            maxClaimableCount =
                JsonUtils.optInt(claimableStatus, "maxClaimableCount", 0)
            updateRedeemButton()
            val content = JsonUtils.optObject("content", voucherJson)
            infoTV.setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta))
            // The description is converted and trimmed before display, and links in it are tinted
            // magenta.
            infoTV.text = o0.b_2.a(JsonUtils.optString("description", "", content), null).toString().trim()
            // The terms row and its icon appear only when the content has non-empty terms text.
            if (JsonUtils.optString("terms", "", content).isEmpty()) {
                termsTV.gone()
                termsIV.gone()
            } else {
                termsTV.visible()
                termsIV.visible()
            }
            // A global layout listener bound to this fragment is added on each call. Calling this
            // method repeatedly therefore adds more than one listener.
            voucherNameTV.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutMeasurer(
                    this@VoucherDetailsFragment
                )
            )
            // A note naming the venue's market is shown when the session's market differs from the
            // voucher's market.
            if (sessionManager.marketSlug != marketSlug) {
                outOfMarketMsgTV.visible()
                outOfMarketMsgTV.text = getString(R.string.this_venue_is_located_in, marketName)
            } else {
                outOfMarketMsgTV.gone()
            }
            val silk = JsonUtils.optObject("projectSilk", voucherJson)
            // The silk section needs a non-empty projectSilk object and either enableProjectSilk
            // equal to "Y" or isProjectSilkEnabled true.
            if (silk.length() > 0
                && (JsonUtils.optString("enableProjectSilk", "", voucherJson)
                    .equals("Y") || JsonUtils.optBoolean(
                    "isProjectSilkEnabled",
                    voucherJson,
                    false
                ))
            ) {
                projSilkActionView.visible()
                projSilkActionView.bindOutlet(
                    getString(R.string.earn_and_redeem_bonvoy_points_at_this_transaction),
                    silk,
                    outletName,
                    false,
                    outletSlug
                )
            } else {
                projSilkActionView.gone()
            }
            // Special-code vouchers show a category badge, using the knockout icon in dark mode
            // and the normal icon otherwise. The type label is padded 26dp on the start side to
            // make room for the badge; the padding is reset to 0 when there is none.
            if (JsonUtils.optBoolean("isSpecialCodeVoucher", voucherJson, false)) {
                associateDiscountIV.visible()
                val normal =
                    JsonUtils.optString("categoryNormalBadgeIcon", "", voucherJson)
                val night = JsonUtils.optString("categoryKnockoutBadgeIcon", "", voucherJson)
                voucherTypeTV.setPadding((dpToPx(26)).toInt(), 0, 0, 0)
                associateDiscountIV.loadImage(
                    requireContext(),
                    (if (context?.isDarkMode == true) night else normal)
                )
            } else {
                associateDiscountIV.gone()
                voucherTypeTV.setPadding(0, 0, 0, 0)
            }
        }
    }

    fun loadVoucherImage(imageUrl: String?) {
        if (context == null) return
        // Inside OutletDetailsActivity, the activity shows the image and the fragment's own image
        // holder is hidden. Under any other host, the image loads into voucherIV here. A null URL
        // becomes an empty string for the activity.
        val activity = activity as? OutletDetailsActivity
        binding?.run {
            if (activity != null) {
                voucherImageHolder.gone()
                activity.showVoucherImage(imageUrl.orEmpty())
            } else {
                voucherImageHolder.visible()
                voucherIV.loadImage(requireContext(), imageUrl)
            }
        }
    }

    /**
     * Returns true to consume the back press. It returns false only after navigating to the home
     * fragment because the nav back stack has no previous entry.
     */
    override fun shouldInterceptBack(): Boolean {
        try {
            // Outside HomeScreenActivity, or when the application is not MCVApplication, the press
            // is always consumed.
            val activity = activity as? HomeScreenActivity ?: return true
            val mcvApplication = activity.application as? MCVApplication ?: return true
            // With more than one activity on the application's stack, moveActivityToFront(2) is
            // called and the press is consumed.
            if (mcvApplication.activityStack.size > 1) {
                mcvApplication.moveActivityToFront(2)
                return true
            }
            // Check if there is back stack.
            // If back stack is empty, launch the home page
            if (findNavController().previousBackStackEntry == null) {
                this.navigateAnimated(
                    R.id.homeFragment,
                    null,
                    R.id.home_nav_graph
                )
                return false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    companion object {
        /** Read by the screen's click handlers; no behaviour depends on it. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_HEIGHT = 0
    }

    // governs the app bar scroll listener
    private inner class ScrollOffsetListener : AppBarLayout.OnOffsetChangedListener {
        /**
         * All distances are converted to pixels once, when the listener is created. The threshold
         * of 52dp is the span of offset over which the title is reshaped.
         */
        private val expandedThreshold = dpToPx(52).toFloat()
        private val alphaStart = dpToPx(64).toFloat()
        private val startMargin = dpToPx(44).toFloat()
        private val endMargin = dpToPx(16).toFloat()
        private val minImageHeight = dpToPx(44).toInt()
        /**
         * Vouchers that are not "normal", the only ones whose share icon is shown, get 48dp of
         * extra end margin while collapsing instead of 16dp. The getter rereads voucherType on
         * each callback.
         */
        private val maxEndMarginOffset
            get() = if (voucherType != "normal") dpToPx(48).toInt() else dpToPx(16).toInt()
        private val baseElevation =
            dpToPx(8).toFloat()

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            val binding = binding ?: return
            // Nothing happens until the app bar has been measured, which avoids a division by a
            // zero height.
            val appBarHeight = appBarLayout.measuredHeight
            if (appBarHeight > 0) {
                // offset is the visible part of the app bar in pixels. It equals the full height
                // when verticalOffset is 0 and shrinks as the bar scrolls up.
                val offset = verticalOffset + appBarHeight
                // factor rises from 0 to 100 as offset falls from 52dp to 0. For example, offset
                // 26dp gives factor 50, start margin 22dp, a normal voucher's end margin 16 + 8 =
                // 24dp and elevation 4dp.
                val factor = 100f - (offset / expandedThreshold) * 100f
                val startMargin = startMargin * factor / 100f
                val height = if (voucherImageHeight > minImageHeight)
                    // With a measured image of 144dp, factor 50 gives a title height of 44 + 100 ×
                    // 0.5 = 94dp. Factor 100 gives the 44dp minimum. Without a height above 44dp,
                    // the value stays 0 and the height is left unchanged.
                    minImageHeight + (voucherImageHeight - minImageHeight) * (100f - factor) / 100f else 0f
                val endMargin = endMargin + maxEndMarginOffset * factor / 100f
                var elevation = baseElevation
                if (offset <= expandedThreshold) {
                    elevation -= elevation * factor / 100f
                    (binding.voucherNameTV.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.marginStart = startMargin.toInt()
                        it.marginEnd = endMargin.toInt()
                        if (height > 0f) it.height = height.toInt()
                        binding.voucherNameTV.layoutParams = it
                    }
                } else {
                    (binding.voucherNameTV.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                        it.marginStart = 1
                        it.marginEnd = this.endMargin.toInt()
                        if (voucherImageHeight > 0) it.height =
                            voucherImageHeight
                        binding.voucherNameTV.layoutParams = it
                    }
                }
                ViewCompat.setElevation(binding.closeIV, elevation)
                ViewCompat.setElevation(binding.shareIV, elevation)
                var alpha = 1f
                // The outlet name stays fully opaque while more than half the bar is visible.
                // Below that, alpha is (offset − 64dp) / (half height − 64dp), floored and capped
                // between 0 and 1. For example, a 400dp bar and 132dp offset give 68 / 136 = 0.5.
                if (offset <= appBarHeight / 2f) {
                    alpha =
                        offset - alphaStart // transition starts after a little time
                    alpha =
                        (if (alpha < 0) 0f else alpha) / (appBarHeight / 2f - alphaStart)
                    if (alpha > 1) alpha = 1f
                    if (alpha < 0) alpha = 0f
                }
                binding.outletNameTV.alpha = alpha
                // This is true only when offset is exactly 0, meaning verticalOffset equals minus
                // the full bar height.
                val expanded = offset == 0
                (activity as? OutletDetailsActivity)
                    ?.setBottomBarVisible(expanded)
                if (expanded) {
                    // The visibility checks make the sticky bar, the status overlay and the
                    // title's line limit change only on transitions, not on every scroll callback.
                    // The title is held to one line while the sticky bar shows and allowed up to
                    // 20 lines otherwise.
                    if (binding.stickyDiv.visibility != View.VISIBLE) {
                        binding.stickyDiv.visible()
                        binding.statusOverlay.visible()
                        binding.voucherNameTV.maxLines = 1
                    }
                } else {
                    if (binding.stickyDiv.visibility == View.VISIBLE) {
                        binding.stickyDiv.gone()
                        binding.statusOverlay.gone()
                        binding.voucherNameTV.maxLines = 20
                    }
                }
            }
        }
    }

}
