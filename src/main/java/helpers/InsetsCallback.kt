package helpers

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation

/** Reports whether the keyboard is showing each time an insets animation of [view] ends. */
class InsetsCallback(
    private val view: View,
    private val onKeyboardVisibility: (Boolean) -> Unit
) : WindowInsetsAnimation.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets =
        insets

    override fun onEnd(animation: WindowInsetsAnimation) {
        val insets = view.rootWindowInsets ?: return
        onKeyboardVisibility(insets.isVisible(WindowInsets.Type.ime()))
    }
}
