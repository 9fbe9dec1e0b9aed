/*
 * Shows a fading overlay for naming or renaming a wishlist, added straight into the activity's
 * view tree rather than a Dialog window. show inflates the layout, fills in the name and an
 * optional error, wires the buttons and records itself in currentDialog. dismiss fades the view
 * out, and when the fade ends it removes the view, clears both references and runs its callback.
 */
package app.wishlist

import android.animation.Animator
import android.animation.ValueAnimator
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.common.hideKeyboard
import com.pelridor.morecravings.R
import com.pelridor.morecravings.databinding.LayoutCreateWishlistDialogBinding

class CreateWishlistDialog(@JvmField val activity: FragmentActivity, @JvmField val isRename: Boolean, @JvmField val actualName: String) {
    /**
     * This is the root of the activity's whole view tree, where the overlay is added and later
     * removed.
     */
    private val contentRoot = activity.findViewById<ViewGroup>(android.R.id.content).rootView as ViewGroup
    private var dialogView: FrameLayout? = null
    @JvmField var binding: LayoutCreateWishlistDialogBinding? = null

    // Dismiss function
    fun dismiss(onDismissed: (() -> Unit)?) {
        // When no dialog view is attached, this does nothing and onDismissed is never called.
        dialogView?.let { dialogContainer ->
            val fadeOut = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 300
                addUpdateListener { animation ->
                    dialogContainer.alpha = animation.animatedValue as Float
                }
            }
            fadeOut.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Removal waits until the 300 ms fade has ended, so the view stays on screen
                    // while it fades.
                    dialogView?.let { currentView ->
                        contentRoot.removeView(currentView)
                        dialogView = null // clear reference
                        currentDialog = null
                    }

                    onDismissed?.invoke() // 🔹 call onDismissed callback
                }
            })
            fadeOut.start()
        }
    }

    // Show function
    fun show(name: String, error: String, onConfirm: ((String,CreateWishlistDialog) -> Unit)?) {
        // The layout is inflated with attachToRoot false, so its layout params come from
        // contentRoot, and then it is added explicitly below.
        val binding = LayoutCreateWishlistDialogBinding.inflate(LayoutInflater.from(activity), contentRoot, false)
        dialogView?.alpha = 0f
        binding?.nameET?.setText(name)
        if(isRename) binding?.titleTV?.setText(activity.getString(R.string.rename_wishlist))
        if(error.isNotEmpty()) binding?.nameET?.setError(error)
        // Add dialog to root
        contentRoot.addView(binding.root)
        dialogView = binding!!.root
        currentDialog = this

        // 🔹 Animate dialog fade-in
        ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
            addUpdateListener { animation -> binding!!.root.alpha = animation.animatedValue as Float }
            addListener(EditTextFocusListener(this@CreateWishlistDialog))
            start()
        }

        // These combined flags capitalize the first letter of each word and sentence as the name
        // is typed.
        binding.nameET.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES

        binding.nameET.setETDoneKeyListener {
            binding.nameET.hideKeyboard()
        }

        // Cancel button click
        binding.cancelButton.setOnClickListener {
            dismiss {
                // This code will run ONLY after dismiss() fully completes
            }
        }

        // Confirm button click
        binding.confirmButton.setOnClickListener {
            // The dialog stays open here, and closing it is left to the caller, which receives
            // this instance.
            onConfirm?.invoke(binding.nameET.text,this@CreateWishlistDialog)
        }
        this.binding = binding
    }

    /**
     * currentDialog is set on show and cleared only when a dismiss fade completes.
     */
    companion object {
        // Keep track of currently displayed dialog
        @JvmField var currentDialog: CreateWishlistDialog? = null
    }
}
