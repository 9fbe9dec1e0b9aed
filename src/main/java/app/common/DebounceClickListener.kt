package app.common

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click, ignoring further clicks for [intervalMs] after one that ran. */
class DebounceClickListener(
    private val intervalMs: Long,
    private val action: () -> Unit
) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        action()
    }
}
