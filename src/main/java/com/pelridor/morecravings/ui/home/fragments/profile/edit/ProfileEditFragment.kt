/*
 * Lets the user view and edit their profile: names, residence country, avatar, mobile and email
 * contact rows, and account deletion. Editable state lives in an activity-scoped
 * ProfileEditViewModel, while the view binding exists only between onCreateView and the end of the
 * view's life; most methods dereference it with !!, so they must run while the view stands.
 * onViewCreated hides the contact controls, wires listeners, registers the avatar listener with
 * the session and starts a user-details fetch behind a shimmer placeholder. Verification results
 * come back through handleEditResult, which writes them into the view model and then redraws the
 * contact rows with updateContactFields. backPressCallback links the confirm dialog, the back
 * handling and the delete flow.
 */
package com.pelridor.morecravings.ui.home.fragments.profile.edit

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.actions.MarketBaseFragment
import app.common.dpToPx
import common.loadImage
import app.common.setGone
import app.common.setVisible
import app.country.picker.CountryItem
import app.country.picker.CountryPickerDialog
import app.network.ApiClient
import app.profile.AccountDeletedResponseHandler
import app.profile.AvatarLoadHandler
import app.profile.ConfirmDialog
import app.profile.FragmentOffsetChangedListener
import app.profile.FragmentTouchListener
import app.profile.ProfileEditActionClickListener
import app.profile.ProfileEditClickListener
import app.profile.ProfileEditProfileLoader
import app.profile.ProfileEditViewModel
import app.profile.fetchUserDetails
import app.profile.ProfileLayoutListener
import app.profile.ProfileOtpHandler
import app.profile.ProfileUpdateErrorHandler
import app.session.SessionManager
import app.ui.binding.FragmentProfileEditBinding
import app.ui.clicks.ClickHandler
import app.ui.clicks2.ClickHandler as ClickHandler2
import app.util.isBlankOrEmpty
import app.util.parseJsonObject
import viewmodel.ViewModelFactory
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.MCVApplication
import com.pelridor.morecravings.R
import com.pelridor.morecravings.widgets.MCVButton
import kotlinx.coroutines.launch
import org.json.JSONObject

class ProfileEditFragment : MarketBaseFragment() {

    /**
     * Assigned in onCreateView; any method that uses binding!! before then throws
     * NullPointerException.
     */
    @JvmField var binding: FragmentProfileEditBinding? = null

    /**
     * activityViewModels scopes the model to the host activity, so values such as mobileNumber
     * outlive a recreated view; the factory casts the application to MCVApplication and throws
     * ClassCastException for any other type.
     */
    private val profileViewModel: ProfileEditViewModel by activityViewModels {
        ViewModelFactory(requireActivity().application as MCVApplication)
    }

    /**
     * Holds an open confirm dialog so shouldInterceptBack can close it, and DeleteAccountListener
     * clears it once the dialog is answered.
     */
    @JvmField var backPressCallback: ConfirmDialog? = null

    @JvmField val accentColor: Int = Color.parseColor("#AF406A")
    /**
     * Starts as the same color as accentColor but, unlike it, can be reassigned.
     */
    @JvmField var highlightColor: Int = Color.parseColor("#AF406A")

    /** Registered with the session while the view stands, so a profile stored later shows its avatar. */
    private val avatarListener = AvatarLoadHandler(this) as (JSONObject) -> Unit
    
    override fun onDarkModeChanged(isDark: Boolean) {
        // Dark mode picks PRIMARY and light mode picks DARK; without a binding the safe calls make
        // this do nothing.
        binding?.saveButton?.setStyle(if (isDark) MCVButton.ButtonStyle.PRIMARY else MCVButton.ButtonStyle.DARK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = requireContext().getSharedPreferences("morecravings_app_auth_manager", 0)
        prefs.edit()
        // Runs once per fragment instance, not on each view recreation.
        fbEventManager.logEvent("update_profile", "profile_update", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentProfileEditBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    /**
     * onViewCreated calls this first and then shows the placeholder again while user details load.
     */
    fun hideLoading() {
        binding!!.shimmerLayout.shimmerView.c()
        setGone(binding!!.shimmerLayout.root)
    }

    fun getViewModel(): ProfileEditViewModel {
        return profileViewModel
    }

    /**
     * Rebuilds both contact rows from the view model: a blank value shows "add" with the hint
     * hidden, an unverified value shows "verify" plus an exclamation icon, and a verified value
     * shows "change".
     */
    fun updateContactFields() {
        val pBinding = binding!!

        // Undoes the hidden state set in onViewCreated, and resets both icons so only an
        // unverified entry ends up with one.
        setVisible(pBinding.phoneInputBlockerView)
        setVisible(pBinding.mobileActionView)
        setGone(pBinding.mobileExclamationIV)
        setGone(pBinding.mailExclamationIV)

        if (isBlankOrEmpty(getViewModel().mobileNumber)) {
            setGone(pBinding.phoneHintTV)
            pBinding.mobileActionTV.setText(getString(R.string.add))
        } else {
            setVisible(pBinding.phoneHintTV)

            var isdCode = getViewModel().mobileCountry.isdCode
            // Adds "+" only when missing, so an isdCode of "44" or "+44" both become "+44".
            if (!isBlankOrEmpty(isdCode) && !isdCode.startsWith("+", false)) {
                isdCode = "+$isdCode"
            }

            // Example: isdCode "+44" and number "7700900000" give "+44 7700900000"; a blank code
            // shows the bare number.
            val mobileText = if (isBlankOrEmpty(isdCode)) {
                getViewModel().mobileNumber
            } else {
                "$isdCode ${getViewModel().mobileNumber}"
            }

            pBinding.mobileET.setText(mobileText)

            if (!getViewModel().mobileVerified) {
                pBinding.mobileActionTV.setText(getString(R.string.verify))
                setVisible(pBinding.mobileExclamationIV)
            } else {
                pBinding.mobileActionTV.setText(getString(R.string.change))
            }
        }

        setVisible(pBinding.mailActionView)

        // Email follows the same add, verify and change rule as the mobile row.
        if (isBlankOrEmpty(getViewModel().email)) {
            setGone(pBinding.mailHintTV)
            pBinding.mailActionTV.setText(getString(R.string.add))
        } else {
            if (getViewModel().emailVerified) {
                pBinding.mailActionTV.setText(getString(R.string.change))
            } else {
                pBinding.mailActionTV.setText(getString(R.string.verify))
                setVisible(pBinding.mailExclamationIV)
            }
            pBinding.mailET.setText(getViewModel().email)
            setVisible(pBinding.mailHintTV)
        }
    }

    /**
     * Does nothing unless the host is a BaseActivity; a chosen country is stored in the view model
     * before its name is shown.
     */
    fun showCountryPicker() {
        val activityObj = activity
        if (activityObj is BaseActivity) {
            val dialog = CountryPickerDialog(activityObj)
            CountryPickerDialog.show(dialog, { country: CountryItem ->
                getViewModel().country = country
                binding!!.selectCountryET.setText(country.name)
            }, 7)
        }
    }

    override fun onResume() {
        super.onResume()

        // The "target_lock" argument is consumed once: "residence" opens the picker, and removing
        // the key keeps later resumes from opening it again.
        if (arguments?.containsKey("target_lock") == true) {
            if (arguments?.getString("target_lock", "") == "residence") {
                showCountryPicker()
            }
            arguments?.remove("target_lock")
        }

        // Re-apply the current field values
        binding!!.let { pb ->
            pb.firstNameET.setText(pb.firstNameET.getText())
            pb.lastNameET.setText(pb.lastNameET.getText())
            pb.mailET.setText(pb.mailET.text)
            pb.selectCountryET.setText(pb.selectCountryET.getText())
        }
    }

    override fun onDestroyView() {
        // Unregisters before super so the session stops calling into a view that is going away;
        // pairs with the registration in onViewCreated.
        SessionManager.instance?.unregisterListener(avatarListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        hideLoading()
        
        binding!!.let { pBinding ->
            setGone(pBinding.stickyDiv)
            setGone(pBinding.appbarOverLayView)
            
            // These contact controls stay hidden until updateContactFields shows them.
            setGone(pBinding.mobileActionView)
            setGone(pBinding.phoneInputBlockerView)
            setGone(pBinding.mailActionView)
            setGone(pBinding.mailExclamationIV)
            setGone(pBinding.mobileExclamationIV)
            
            // First and last names are capped at 15 characters each.
            pBinding.firstNameET.setMaxLength(15)
            pBinding.lastNameET.setMaxLength(15)
            pBinding.selectCountryET.showDropDownIcon()
            
            setGone(pBinding.saveButton)

            pBinding.editIV.setOnClickListener(ProfileEditClickListener(this, 0))

            pBinding.mailActionView.setOnClickListener(ProfileEditActionClickListener(this, 0))

            pBinding.mobileActionView.setOnClickListener(ClickHandler(14, this))

            pBinding.selectCountryET.setOnClickListener(ClickHandler2(19, this))

            pBinding.saveButton.setOnClickListener(ProfileEditClickListener(this, 1))

            pBinding.backIV.setOnClickListener(ProfileEditActionClickListener(this, 1))

            // Registered here and removed in onDestroyView, tying the avatar listener to the
            // view's lifetime.
            SessionManager.instance?.registerListener(avatarListener)

            pBinding.appBar.setOnTouchListener(FragmentTouchListener(this, 0))

            // Falls back to Color.WHITE when the fragment has no context.
            val statusColor = if (context != null) ContextCompat.getColor(requireContext(), R.color.white) else Color.WHITE
            // The threshold is given as 8 dp and converted to pixels for the offset listener.
            val offsetThreshold = dpToPx(8)
            pBinding.appBar.addOnOffsetChangedListener(FragmentOffsetChangedListener(this, statusColor, offsetThreshold, 0))

            pBinding.deleteAccountBtn.setOnClickListener(ProfileEditClickListener(this, 2))

            pBinding.userNameTV.setText(SessionManager.getFullName(sessionManager))

            ProfileLayoutListener(this).also {
                pBinding.headerBGHolder.viewTreeObserver.addOnGlobalLayoutListener(it)
            }

            // The placeholder stays visible while the request below runs.
            pBinding.shimmerLayout.shimmerView.b()
            setVisible(pBinding.shimmerLayout.root)

            val model = getViewModel()
            val profileLoader = ProfileEditProfileLoader(ProfileOtpHandler(this), model)
            // Launched in the view model's scope rather than the fragment's, so leaving the screen
            // does not cancel the request; its callback is handled by ProfileEditProfileLoader
            // together with ProfileOtpHandler.
            model.viewModelScope.launch {
                fetchUserDetails(profileLoader as (String?, JSONObject?) -> Unit)
            }
        }
    }

    /**
     * With a dialog open, this dismisses it, clears the field and returns false, so only the next
     * back press returns true.
     */
    override fun shouldInterceptBack(): Boolean {
        backPressCallback?.let {
            it.dismiss(null)
            backPressCallback = null
            return false
        }
        return true
    }

    /**
     * Clears backPressCallback on every answer; only true shows progress and posts an empty JSON
     * body to the delete endpoint, routing failures to ProfileUpdateErrorHandler and success to
     * AccountDeletedResponseHandler.
     */
    class DeleteAccountListener(private val fragment: ProfileEditFragment) : (Boolean) -> Unit {
        override fun invoke(booleanValue: Boolean) {
            fragment.backPressCallback = null
            if (booleanValue) {
                fragment.showProgress()
                val apiClient = ApiClient(fragment.requireContext())
                apiClient.setEndpoint("v1.0/account/delete")
                apiClient.postJson(JSONObject(), ProfileUpdateErrorHandler(fragment), AccountDeletedResponseHandler(fragment))
            }
        }
    }

    /**
     * Stores the new avatar in the view model before loading it into userIV; binding!! throws if
     * the view is already gone.
     */
    class AvatarChangeListener(private val fragment: ProfileEditFragment) : (String) -> Unit {
        override fun invoke(avatar: String) {
            fragment.getViewModel().avatar = avatar
            fragment.binding!!.let { pBinding ->
                loadImage(pBinding.userIV, fragment.requireContext(), avatar, 0, 60)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun handleEditResult(fragment: ProfileEditFragment, data: Intent?) {
            if (data == null) return
            if (data.getBooleanExtra("login_with_phone", false)) {
                // Every "+" is stripped and a missing extra becomes "", so the ISD comparison
                // below works on plain digits.
                fragment.getViewModel().mobileNumber = data.getStringExtra("mobile")?.replace("+", "", false) ?: ""
                val countryJson = data.getStringExtra("country_json")
                if (countryJson != null) {
                    fragment.getViewModel().mobileCountry = CountryItem(parseJsonObject(countryJson))
                    
                    // A parsed country with an empty isdCode is replaced by a fixed built-in
                    // country entry so an ISD code is always available below.
                    if (fragment.getViewModel().mobileCountry.isdCode.length == 0) {
                        val jsonObject = parseJsonObject("{\"id\":233,\"name\":\"United Arab Emirates\",\"slug\":\"united-arab-emirates\",\"isoCode\":\"AE\",\"isdCode\":\"971\",\"flag\":\"https:\\/\\/cdn.example\\/flags\\/ae.png\"}")
                        fragment.getViewModel().mobileCountry = CountryItem(jsonObject)
                    }
                    
                    val isd = fragment.getViewModel().mobileCountry.isdCode.replace("+", "", false)
                    // Strips a leading ISD code only when digits remain: isd "971" turns
                    // "971501234567" into "501234567", while "971" alone stays unchanged.
                    if (fragment.getViewModel().mobileNumber.startsWith(isd, false) && fragment.getViewModel().mobileNumber.length > isd.length) {
                        fragment.getViewModel().mobileNumber = fragment.getViewModel().mobileNumber.substring(isd.length)
                    }
                }
                // Marked verified even when no country_json came back.
                fragment.getViewModel().mobileVerified = true
            } else {
                // A missing "mail" extra stores "", which is still marked verified and copied into
                // the session.
                fragment.getViewModel().email = data.getStringExtra("mail") ?: ""
                fragment.getViewModel().emailVerified = true
                fragment.sessionManager.setUserMail(fragment.getViewModel().email)
                fragment.sessionManager.setEmailVerifyFlag(true)
            }
            // Both branches end by redrawing the contact rows from the updated view model.
            fragment.updateContactFields()
        }
    }
}
