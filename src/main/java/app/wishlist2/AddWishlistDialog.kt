/*
 * Builds an overlay for naming a wishlist and adds it to the root of the activity's view
 * hierarchy. It offers up to two suggested names from a JSON array plus a free-text field.
 * setupDialog must run first, because it initialises the lateinit binding and contentHolder that
 * every other method uses. The suggestion taps, text changes and tick taps all update typedName,
 * which holds the currently chosen name. The overlay fades in through AnimatorUpdateRouter type 4
 * and fades out in hideDialog through ScaleFadeUpdateListener type 1; both write alpha to
 * contentHolder.
 */
package app.wishlist2

import android.animation.ValueAnimator
import android.text.Editable
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import animation.AnimatorUpdateRouter
import animation.ScaleFadeUpdateListener
import app.ui.binding.AddWishlistBinding
import com.pelridor.morecravings.BaseActivity
import com.pelridor.morecravings.R
import com.pelridor.morecravings.widgets.MCVEditText
import common.setGone
import network.JsonUtils
import org.json.JSONArray

/**
 * activity supplies the inflater and the root container, and onResult receives wishlistItem when a
 * confirm goes through onConfirmClicked.
 */
class AddWishlistDialog(
    @JvmField val activity: BaseActivity,
    @JvmField val onResult: (WishlistItem) -> Unit
) {

    companion object {
        /**
         * Overwritten by each setupDialog call just before the fade-in starts, so it refers to the
         * most recently set-up dialog.
         */
        @JvmField var instance: AddWishlistDialog? = null
    }

    lateinit var binding: AddWishlistBinding
    /**
     * Computed when the dialog object is constructed; taking rootView lets the overlay cover the
     * whole window rather than only the content area.
     */
    @JvmField val container = activity.findViewById<ViewGroup>(android.R.id.content).rootView as ViewGroup
    /**
     * Stays null until setupDialog assigns the inflated root; while it is null, hideDialog does
     * nothing and the animators' alpha writes are skipped.
     */
    @JvmField var contentHolder: FrameLayout? = null
    @JvmField var wishlistItem: WishlistItem? = null
    @JvmField var suggestionKind: String = "suggestion"
    /**
     * Filled from a tapped suggestion or from the edit text, and reset to defaultName by
     * hideNameEdit when left empty.
     */
    @JvmField var typedName = ""
    @JvmField var defaultName = ""
    @JvmField var onDismiss:(() -> Unit)? = null

    /**
     * The view is inflated without attaching, then added to container further down, once its
     * children are configured.
     */
    fun setupDialog(array: JSONArray) {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.layout_add_to_new_wishlist_dialog, container, false)

        // Looks up every required child; the id tried last names the missing view on failure
        var missingId = R.id.cancelButton
        var bound: AddWishlistBinding? = null
        val cancelButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
        if (cancelButton != null) {
            missingId = R.id.confirmButton
            val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(view, missingId)
            if (confirmButton != null) {
                missingId = R.id.contentHolderCV
                if (ViewBindings.findChildViewById<CardView>(view, missingId) != null) {
                    missingId = R.id.nameET
                    val nameEditText = ViewBindings.findChildViewById<MCVEditText>(view, missingId)
                    if (nameEditText != null) {
                        missingId = R.id.nameETTickIV
                        val nameTickIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        if (nameTickIcon != null) {
                            missingId = R.id.titleTV
                            if (ViewBindings.findChildViewById<TextView>(view, missingId) != null) {
                                missingId = R.id.wishlistName1TV
                                val wishlistName1Text = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (wishlistName1Text != null) {
                                    missingId = R.id.wishlistName1TickIV
                                    val wishlistName1TickIcon =
                                        ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                                    if (wishlistName1TickIcon != null) {
                                        missingId = R.id.wishlistName2TV
                                        val wishlistName2Text = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (wishlistName2Text != null) {
                                            missingId = R.id.wishlistName2TickIV
                                            val wishlistName2TickIcon =
                                                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                                            if (wishlistName2TickIcon != null) {
                                                // The layout's root must be a FrameLayout, or this
                                                // cast throws.
                                                bound = AddWishlistBinding(
                                                    view as FrameLayout, cancelButton, confirmButton, nameEditText,
                                                    nameTickIcon, wishlistName1Text, wishlistName1TickIcon,
                                                    wishlistName2Text, wishlistName2TickIcon
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If any lookup failed, bound is still null and the message names the last id tried; for
        // example, a missing confirmButton produces a message naming confirmButton.
        binding = bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
        contentHolder?.alpha = 0f

        // Zero entries hide both suggestions and every tick, one entry hides only the second
        // suggestion, and two or more leave both visible.
        when (array.length()) {
            0 -> {
                binding.wishlistName1Text.setGone()
                binding.wishlistName2Text.setGone()
                binding.wishlistName1TickIcon.setGone()
                binding.wishlistName2TickIcon.setGone()
                binding.nameTickIcon.setGone()
            }
            1 -> binding.wishlistName2Text.setGone()
        }

        // Runs for every array size, so after this step the only tick that can still be visible is
        // the first suggestion's, and only when the array is not empty.
        binding.wishlistName2TickIcon.setGone()
        binding.nameTickIcon.setGone()

        // The first entry is kept as the fallback name that hideNameEdit restores when the field
        // is left empty.
        defaultName = JsonUtils.stringAt(array, 0)
        binding.wishlistName1Text.text = defaultName
        binding.wishlistName2Text.text = JsonUtils.stringAt(array, 1)

        container.addView(binding.rootLayout)

        binding.wishlistName1Text.setOnClickListener(::onWishlistNameClicked)
        binding.wishlistName2Text.setOnClickListener(::onWishlistNameClicked)

        // Each text change routes through afterNameTextChanged, and the keyboard's done key
        // commits the edit through hideNameEdit.
        binding.nameEditText.setAfterTextChangeHandler { afterNameTextChanged(binding.nameEditText.editText.text) }
        binding.nameEditText.setETDoneKeyListener { hideNameEdit(binding.nameEditText) }
        binding.nameEditText.editText.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        // Assigned before the animator starts, so router type 4 has a holder to fade from alpha 0
        // to 1, and hideDialog becomes active.
        contentHolder = binding.rootLayout

        instance = this
        // The fade-in runs 0 to 1 over 300 ms and decelerates.
        ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
            addUpdateListener(AnimatorUpdateRouter(4, this@AddWishlistDialog))
            addListener(KeyboardHideAnimationListener(this@AddWishlistDialog))
        }.start()

        binding.cancelButton.setOnClickListener(::onCancelClicked)
        binding.confirmButton.setOnClickListener(app.callbacks.ClickDispatcher(22, this))
    }

    /**
     * Copies the tapped suggestion into typedName and the edit field, then disables both
     * suggestions until hideNameEdit re-enables them.
     */
    private fun onWishlistNameClicked(view: View?) {
        typedName = (view as TextView).text.toString()
        binding.wishlistName1TickIcon.setGone()
        binding.wishlistName2TickIcon.setGone()

        binding.wishlistName1Text.isEnabled = false
        binding.wishlistName2Text.isEnabled = false
        binding.nameEditText.editText.setText(typedName)
        binding.nameTickIcon.visibility = View.VISIBLE
    }

    /**
     * The name tick shows only for non-empty text. For example, typing "Trip" shows it and tapping
     * it runs hideNameEdit, while clearing the field hides it. Each non-empty change re-registers
     * the listener, and the new one replaces the previous one.
     */
    private fun afterNameTextChanged(editable: Editable) {
        typedName = editable.toString()
        binding.wishlistName1TickIcon.setGone()
        binding.wishlistName2TickIcon.setGone()
        binding.nameTickIcon.visibility = if (typedName != "") View.VISIBLE else View.GONE

        if (binding.nameTickIcon.visibility == View.VISIBLE) {
            binding.nameTickIcon.setOnClickListener(::hideNameEdit)
        }
    }

    /**
     * Re-enables both suggestions. An empty typedName falls back to defaultName and hides the
     * tick, so a name is always left for confirm unless defaultName is itself empty.
     */
    private fun hideNameEdit(view: View?) {
        binding.wishlistName1Text.isEnabled = true
        binding.wishlistName2Text.isEnabled = true

        if (typedName == "") {
            typedName = defaultName
            binding.nameTickIcon.setGone()
        }
    }

    private fun onCancelClicked(view: View?) {
        hideDialog()
    }

    /**
     * The name edit is committed first so typedName is settled. onResult runs only when
     * wishlistItem is non-null, and the dialog hides either way.
     */
    private fun onConfirmClicked(view: View?) {
        hideNameEdit(binding.nameEditText)
        wishlistItem?.let(onResult)
        hideDialog()
    }

    /**
     * The fade-out runs from 1 to 0 over 300 ms; it is skipped when setupDialog has not yet
     * assigned contentHolder.
     */
    fun hideDialog() {
        if (contentHolder != null) {
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 300
                addUpdateListener(ScaleFadeUpdateListener(1, this@AddWishlistDialog))
                addListener(WishlistAnimationEndListener(this@AddWishlistDialog, null))
            }.start()
        }
    }
}
