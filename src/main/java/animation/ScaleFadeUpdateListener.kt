/*
 * Forwards each ValueAnimator frame to one of five targets picked by the type given at
 * construction, casting target to the class that type expects, so a mismatched pair throws
 * ClassCastException. Types 0 and 3 scale a content holder while its alpha moves opposite to the
 * scale. Type 1 drives the fade-out in AddWishlistDialog.hideDialog. Type 2 scales an action-menu
 * image, and every other type sets an Int colour.
 */
package animation

import android.animation.ValueAnimator
import com.pelridor.morecravings.ui.home.fragments.wishlist.details.WishlistDetailsFragment
import com.pelridor.morecravings.ui.search.SearchScreenActivity
import app.country.picker.CountryPickerDialog
import holders.BindingHolder
import app.wishlist2.AddWishlistDialog

class ScaleFadeUpdateListener(
    val type: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0 -> {
                val instance = target as ShakeSuggestionController
                val value = animation.animatedValue as Float
                instance.contentHolder.scaleX = value
                instance.contentHolder.scaleY = value
                instance.contentHolder.alpha = 2f - value
            }
            1 -> {
                val instance = target as AddWishlistDialog
                val value = animation.animatedValue as Float
                instance.contentHolder?.alpha = value
            }
            3 -> {
                val instance = target as CountryPickerDialog
                val value = animation.animatedValue as Float
                instance.contentHolder.scaleX = value
                instance.contentHolder.scaleY = value
                instance.contentHolder.alpha = 2f - value
            }
            2 -> {
                // Both binding!! calls throw if the fragment's binding is null, and actionMenu
                // must be a BindingHolder.
                val instance = target as WishlistDetailsFragment
                val value = animation.animatedValue as Float
                (instance.binding!!.actionMenu as BindingHolder).circleImageView.scaleX = value
                (instance.binding!!.actionMenu as BindingHolder).circleImageView.scaleY = value
            }
            else -> {
                // Any type other than 0 to 3 reaches here, so its animator must yield Int values.
                val instance = target as SearchScreenActivity
                instance.binding.backgroundView.setBackgroundColor(animation.animatedValue as Int)
            }
        }
    }
}
