/*
 * Lets the user type a four-digit code to confirm a changed mobile number, then sends it with the
 * saved request fields to the user update endpoint. onCreate copies the arguments into an
 * activity-scoped view model. onCreateView looks the views up into a binding, and onViewCreated
 * wires the four code fields, the buttons and the countdown. The resend countdown lives in the
 * view model's resendDelayMillis and is ticked down once a second by resendTask on a main-looper
 * Handler. An SMS receiver is registered in onResume and unregistered in onPause, and submitOtp in
 * the companion makes the network call.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.edit

import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import app.network.ApiClient

import app.actions.MarketBaseFragment

import bindings.ChangeMobOtpBinding

import app.callbacks.ClickDispatcher

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.widgets.OTPEditText

import common.colorText
import common.formatDate
import common.parseDate
import common.showKeyboard

import compat.ReceiverCompat

import app.country.picker.CountryItem

import java.util.Date

import app.ui.ClickDispatcher as ViewClickDispatcher

import network.JsonUtils

import org.json.JSONObject

import app.profile.ChangeMobOTPErrorHandler
import app.profile.ChangeMobOTPLoadHandler
import app.profile.ChangeMobOTPViewModel
import app.profile.SmsRetrieverReceiver

import viewmodel.ViewModelFactory

import views.ViewFinder

class ChangeMobOTPFragment : MarketBaseFragment() {

    /**
     * Scoped to the activity, so the values set below and resendDelayMillis outlive this
     * fragment's views and are shared with any other fragment of the same activity that asks for
     * this view model.
     */
    val viewModel: ChangeMobOTPViewModel by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }

    /**
     * Holds the handler that posted the latest pending tick, so removeCallbacks on it cancels that
     * tick; resendTask sets it to null once the delay reaches zero.
     */
    @JvmField var resendHandler: Handler? = null
    /**
     * Set by onCreateView and cleared in onDestroy; the countdown reads it with safe calls, so a
     * tick that runs after it is null changes no view.
     */
    @JvmField var binding: ChangeMobOtpBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = arguments
        // Arguments are read only when otp_id is present; otherwise the view model keeps the
        // values it already holds.
        if (extras?.containsKey("otp_id") == true) {
            with(viewModel) {
                firstName = extras.getString("otp_id") ?: ""
                lastName = extras.getString("mobile") ?: ""
                email = extras.getString("email") ?: ""

                // A missing params_json gives an empty JSONObject, so contactNumber is still set
                // to an object that submitOtp can add the code to.
                contactNumber = extras.getString("params_json")?.let {
                    JsonUtils.parseJson(it)
                } ?: JSONObject()

                extras.getString("country_residence_json")?.let {
                    mobileCountry = CountryItem(JsonUtils.parseJson(it))
                }
                extras.getString("country_nationality_json")?.let {
                    nationality = CountryItem(JsonUtils.parseJson(it))
                }
                extras.getString("country_mobile_json")?.let {
                    mobileCountry = CountryItem(JsonUtils.parseJson(it))
                }
            }
        }

        // Start listening for the verification SMS
        SmsRetriever.getClient(requireContext()).startSmsRetriever().apply {
            addOnSuccessListener { }
            addOnFailureListener { }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_change_mob_o_t_p, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.backIV
        // Each lookup that yields null leaves the block through return@run with missingId naming
        // that view; return view inside the block leaves onCreateView directly, so the throw below
        // runs only when a view is missing.
        run {
            val backIV = ViewFinder.findChild(view, R.id.backIV) as AppCompatImageView? ?: return@run
            missingId = R.id.errorLabel
            // errorLabel, expiryTV, otpHolder and titleTV are only checked for presence; the
            // binding does not keep them.
            ViewFinder.findChild(view, R.id.errorLabel) as TextView? ?: return@run
            missingId = R.id.expiryTV
            ViewFinder.findChild(view, R.id.expiryTV) as TextView? ?: return@run
            missingId = R.id.otp1ET
            val otp1ET = ViewFinder.findChild(view, R.id.otp1ET) as OTPEditText? ?: return@run
            missingId = R.id.otp2ET
            val otp2ET = ViewFinder.findChild(view, R.id.otp2ET) as OTPEditText? ?: return@run
            missingId = R.id.otp3ET
            val otp3ET = ViewFinder.findChild(view, R.id.otp3ET) as OTPEditText? ?: return@run
            missingId = R.id.otp4ET
            val otp4ET = ViewFinder.findChild(view, R.id.otp4ET) as OTPEditText? ?: return@run
            missingId = R.id.otpHolder
            ViewFinder.findChild(view, R.id.otpHolder) as ConstraintLayout? ?: return@run
            missingId = R.id.resendTV
            val resendTV = ViewFinder.findChild(view, R.id.resendTV) as AppCompatButton? ?: return@run
            missingId = R.id.titleTV
            ViewFinder.findChild(view, R.id.titleTV) as TextView? ?: return@run
            missingId = R.id.titleTextTV
            val titleTextTV = ViewFinder.findChild(view, R.id.titleTextTV) as TextView? ?: return@run

            binding = ChangeMobOtpBinding(
                view as FrameLayout,
                backIV,
                otp1ET,
                otp2ET,
                otp3ET,
                otp4ET,
                resendTV,
                titleTextTV,
            )
            return view
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onViewCreated starts the countdown again when the view is re-created.
        resendHandler?.removeCallbacks(resendTask)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending tick before the binding is dropped; an exception here is only
        // printed so teardown continues.
        try {
            resendHandler?.apply {
                removeCallbacks(resendTask)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = null
    }

    /**
     * Takes 1000 ms off the shared delay and either finishes or calls startResendTimer, which
     * redraws the label and posts the next tick. For example, 2000 ms left becomes 1000 and shows
     * 00:01; the next tick reaches 0 and the label becomes Resend OTP in
     * R.color.primaryTextMagenta.
     */
    @JvmField val resendTask = Runnable {
        viewModel.run {
            resendDelayMillis -= 1000
            if (resendDelayMillis <= 0) {
                // Clamped so a delay that is not a multiple of 1000 ends at 0: 1500 goes to 500 on
                // one tick, then to -500, which is stored as 0.
                resendDelayMillis = 0L
                binding?.resendTV?.run {
                    text = colorText("Resend OTP", ContextCompat.getColor(requireContext(), R.color.primaryTextMagenta))
                }
                resendHandler = null
            } else {
                startResendTimer()
            }
        }
    }

    fun startResendTimer() {
        viewModel.run {
            // Returning early when nothing is left means that a view re-created after the
            // countdown ended posts no task and keeps the layout's own resend text.
            if (resendDelayMillis <= 0) {
                return
            }

            val fmt = "mm:ss"
            // The remaining delay is added to a time parsed from 00:00:00 and only minutes and
            // seconds are formatted, so 65000 ms left reads 01:05.
            val resendTime = parseDate("00:00:00", "HH:mm:ss", false) ?: Date()
            resendTime.time = (resendTime.time + resendDelayMillis)
            val formatted = formatDate(resendTime, fmt)

            binding?.resendTV?.run {
                text = "Resend code in $formatted"
            }

            // A new Handler replaces the previous one on every tick; because it posts the next
            // tick itself, the stored handler is the one able to cancel it.
            resendHandler = Handler(Looper.getMainLooper())
            resendHandler?.apply {
                postDelayed(resendTask, 1000)
            }
        }
    }

    /**
     * Created on the first resume and reused after that; it is registered on each onResume and
     * unregistered on each onPause.
     */
    private var smsReceiver: SmsRetrieverReceiver? = null

    override fun onResume() {
        super.onResume()

        if (smsReceiver == null) {
            smsReceiver = SmsRetrieverReceiver(this)
        }

        // Android O and later goes through ReceiverCompat.register, and older versions call
        // registerReceiver directly; in both cases nothing is registered when the activity is not
        // a BaseActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (activity as? BaseActivity)?.let {
                ReceiverCompat.register(it, smsReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"))
            }
        } else {
            (activity as? BaseActivity)?.registerReceiver(smsReceiver, IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"))
        }
    }

    override fun onPause() {
        super.onPause()

        // unregisterReceiver throws when the receiver is not registered, for example after a
        // resume in a non-BaseActivity, so the exception is only printed.
        try {
            activity?.unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            // binding is non-null here because onCreateView either sets it or throws.
            binding!!.run {
                // each field is linked to its next and previous neighbour
                otp1ET.linkNeighbours(otp2ET, null)
                otp2ET.linkNeighbours(otp3ET, otp1ET)
                otp3ET.linkNeighbours(otp4ET, otp2ET)
                otp4ET.linkNeighbours(null, otp3ET)

                titleTextTV.text = getString(R.string.otp_caption_text, viewModel.lastName)

                // Joins all four fields and submits only when the result is exactly four
                // characters long, so a completion while an earlier field is still empty sends
                // nothing.
                otp4ET.setCompletionHandler {
                    val otp = binding!!.otp1ET.text.toString() + binding!!.otp2ET.text.toString() + binding!!.otp3ET.text.toString() + binding!!.otp4ET.text
                    if (otp.length == 4) {
                        submitOtp(this@ChangeMobOTPFragment, otp)
                    }
                }

                // Taps on resend and back go to dispatcher objects that hold this fragment.
                resendTV.setOnClickListener(ClickDispatcher(16, this@ChangeMobOTPFragment))
                backIV.setOnClickListener(ViewClickDispatcher(10, this@ChangeMobOTPFragment))

                otp1ET.showKeyboard()

                // Continues from the view model's remaining delay, so a re-created view picks up
                // the countdown where it stopped.
                startResendTimer()
            }
        }
    }

    companion object {
        // Java callbacks read this before casting; it only makes sure the class is loaded.
        const val DEFAULT_INDEX = 0
        const val STABLE = 0

        /**
         * Shows progress, then adds userotpID from viewModel.firstName and the typed otp to the
         * object from JsonUtils.copyJson(contactNumber). It posts that object to user/v1.0/update.
         * The result goes to ChangeMobOTPErrorHandler or ChangeMobOTPLoadHandler, both built with
         * the fragment and cast to the callback types that postJson takes.
         */
        @JvmStatic fun submitOtp(fragment: ChangeMobOTPFragment, otp: String) {
            fragment.run {
                showProgress()

                val contactJson = JsonUtils.copyJson(viewModel.contactNumber).apply {
                    put("userotpID", viewModel.firstName)
                    put("otp", otp)
                }
                ApiClient(requireContext()).run {
                    setEndpoint("user/v1.0/update")

                    postJson(contactJson, ChangeMobOTPErrorHandler(fragment) as (String?, String?, Boolean?, JSONObject?) -> Unit, ChangeMobOTPLoadHandler(fragment) as (JSONObject?) -> Unit)
                }
            }
        }
    }
}
