package session

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

/**
 * Tells [onKeyboardChanged] whether the keyboard is showing once each keyboard animation on
 * [view] ends (API 30 and up).
 */
class KeyboardAnimationCallback(
    private val view: View,
    private val onKeyboardChanged: (Boolean) -> Unit
) : WindowInsetsAnimation.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(
        insets: WindowInsets,
        runningAnimations: MutableList<WindowInsetsAnimation>
    ): WindowInsets = insets

    override fun onEnd(animation: WindowInsetsAnimation) {
        super.onEnd(animation)
        if (animation.typeMask and WindowInsets.Type.ime() != 0) {
            val insets = view.rootWindowInsets ?: return
            onKeyboardChanged(insets.isVisible(WindowInsets.Type.ime()))
        }
    }
}
