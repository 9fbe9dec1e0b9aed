/*
 * Forwards each frame of a ValueAnimator to one of nine UI targets, chosen by the integer type
 * given at construction. The caller must pair each type with a target of the class that type
 * expects, because every branch casts target and a mismatch throws ClassCastException. Float
 * branches either fade a content holder or scale it while moving its alpha opposite to the scale.
 * Int branches set a background colour or a bottom padding. AddWishlistDialog uses type 4 for its
 * fade-in.
 */
package animation

import android.animation.ValueAnimator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelridor.morecravings.ui.home.HomeScreenActivity
import com.pelridor.morecravings.ui.outletdetails.fragments.voucher.instant.AvailInstantFragment
import app.country.picker.CountryPickerDialog
import app.location.LocationPicker
import app.silk.AlertDialogView
import app.silk.SilkDetailsAlert
import app.ui.widgets.ToastView
import app.wishlist2.AddWishlistDialog

class AnimatorUpdateRouter(
    val type: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                // For types 0, 6 and 7, scale follows the animated value and alpha is 2 minus it,
                // so each rise in scale lowers alpha by the same amount; at a value of 1 both are
                // 1.
                val instance = target as ShakeSuggestionController
                val value = animation.animatedValue as Float
                instance.contentHolder.scaleX = value
                instance.contentHolder.scaleY = value
                instance.contentHolder.alpha = 2f - value
            }
            1 -> {
                val instance = target as SilkDetailsAlert
                val value = animation.animatedValue as Float
                instance.contentHolder?.alpha = value
            }
            2 -> {
                val instance = target as AlertDialogView
                val value = animation.animatedValue as Float
                instance.contentHolder?.alpha = value
            }
            3 -> {
                val instance = target as HomeScreenActivity
                // The animator driving type 3 must yield Int values, such as colour ints; a Float
                // here throws ClassCastException.
                instance.binding.backgroundView.setBackgroundColor(animation.animatedValue as Int)
            }
            4 -> {
                val instance = target as AddWishlistDialog
                val value = animation.animatedValue as Float
                instance.contentHolder?.alpha = value
            }
            5 -> {
                val instance = target as AvailInstantFragment
                // Frames that arrive while the fragment's binding is null are skipped.
                // frameContainer must be a ConstraintLayout, and only its bottom padding changes.
                if (instance.binding != null) {
                    val padding = animation.animatedValue as Int
                    (instance.binding!!.frameContainer as ConstraintLayout).setPadding(0, 0, 0, padding)
                }
            }
            6 -> {
                val instance = target as CountryPickerDialog
                val value = animation.animatedValue as Float
                instance.contentHolder.scaleX = value
                instance.contentHolder.scaleY = value
                instance.contentHolder.alpha = 2f - value
            }
            7 -> {
                val instance = target as LocationPicker
                val value = animation.animatedValue as Float
                instance.contentHolder.scaleX = value
                instance.contentHolder.scaleY = value
                instance.contentHolder.alpha = 2f - value
            }
            else -> {
                // Every type above 7, and any negative type, lands here and expects a ToastView.
                val instance = target as ToastView
                val value = animation.animatedValue as Float
                (instance.binding?.a as FrameLayout?)?.alpha = value
            }
        }
    }
}
