package app.menu

import android.os.SystemClock
import android.view.View

/**
 * A click listener that ignores clicks coming within 900 ms of the last one it handled. The work
 * is [action], or an override of [onSafeClick].
 */
open class SafeClickListener(private val action: (() -> Unit)? = null) : View.OnClickListener {
    private var lastClick = 0L

    open fun onSafeClick(clickedView: View) {
        action?.invoke()
    }

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < 900L) return
        lastClick = now
        onSafeClick(v)
    }
}
