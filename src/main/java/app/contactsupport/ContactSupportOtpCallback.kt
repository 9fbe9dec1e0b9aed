/*
 * Handles the reply to an OTP request made from a contact-support fragment, which arrives as an
 * error string, a data object and a status object. The callback returns early if the fragment has
 * lost its context or binding; otherwise it lifts the fragment's touch blocking. On error it shows
 * an alert with the server's first message, or with the raw error text if there is none, and
 * passes a different action in each case. On success it copies the OTP fields from status,
 * together with the email, into a bundle and opens the "edit_otp" screen for a result.
 */
package app.contactsupport

import androidx.activity.h_2
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.ui.UniversalActivity
import com.pelridor.morecravings.ui.home.fragments.support.ContactSupportFragment
import app.common.formatDate
import app.common.parseDate
import launch.LaunchOptions
import app.ui.widgets.CustomAlertDialog.CustomAlertFactory
import org.json.JSONArray
import org.json.JSONObject
import network.JsonUtils
import java.util.Date

/**
 * Handles the response of an OTP request for the given email: shows the error message,
 * or opens the OTP screen so the user can verify the address.
 */
class ContactSupportOtpCallback(
    private val fragment: ContactSupportFragment,
    private val email: String
) : (String?, JSONObject?, JSONObject?) -> Unit {

    override fun invoke(error: String?, data: JSONObject?, status: JSONObject?) {
        // This check must come before any requireContext call, which throws once the fragment is
        // detached.
        if (fragment.context == null || fragment.binding == null) return
        fragment.unblockAndResume()
        fragment.unblockTouches()
        val targetEmail = email

        // A non-null error takes precedence over status; with no error and a null status, nothing
        // further happens.
        if (error != null) {
            val message = data
                ?.let { JsonUtils.getJsonObject("data", it) }
                ?.let { JsonUtils.getJsonArray("message", it) }
                ?: JSONArray()
            // If the array is absent or empty, the plain error text is shown and the exit action
            // is used instead of the return-to-previous action.
            if (message.length() > 0) {
                CustomAlertFactory.show(fragment.requireContext(), JsonUtils.getString(message, 0),
                    null, null, { ReturnToPreviousAction(fragment)() }, 12)
            } else {
                CustomAlertFactory.show(fragment.requireContext(), error,
                    null, null, { ExitSupportAction(fragment)() }, 12)
            }
        } else {
            // OTP sent — open the OTP screen so the user can enter the code.
            status?.let { statusObj ->
                val otpData = JsonUtils.getJsonObject("otpData", statusObj)
                // Missing keys become empty strings, so the screen still opens.
                val otpId = JsonUtils.getStringOrDefault("otpId", "", otpData)
                val otpExpiry = JsonUtils.getStringOrDefault("otpExpiry", "", otpData)
                val otpCreatedAt = (String::parseDate)(
                    JsonUtils.getStringOrDefault("otpCreatedAt", "", otpData),
                    "yyyy-MM-dd HH:mm:ss", true
                ) ?: Date()

                val mobJson = h_2.q(
                    "otp_id", otpId,
                    "otp_expiry", otpExpiry
                ).apply {
                    put("login_with_phone", false)
                    put("country_json", "")
                    put("mobile", "")
                    // Only the email identifies the user here: the phone-related keys are left
                    // blank and login_with_phone is false.
                    put("mail", targetEmail)
                    put("open_for_verification", true)
                    put("display_mobile", "")
                    put("country_code", "")
                    put("created_at", formatDate(otpCreatedAt, "dd-MM-yyyy HH:mm:ss"))
                }
                fragment.viewModel.isEmailRequired = true
                val editOtp = UniversalActivity.IntentFactory.createIntent(
                    fragment.requireContext(), JsonUtils.toBundle(mobJson), "edit_otp"
                )
                val activity = fragment.activity as BaseActivity
                // This cast throws if the host activity is not a BaseActivity.
                fragment.launchForResult(editOtp, LaunchOptions.of(activity), ActivityResultHandler(fragment)::invoke)
            }
        }
    }
}
