/*
 * Passes the result Intent to the optional callback only when the code is RESULT_OK; other codes
 * are dropped.
 */
package app.actions

import android.app.Activity
import android.content.Intent

internal class EmailEditResultHandler(
    private val callback: ((Intent?) -> Unit)?
) : (Int, Intent?) -> Unit {
    override fun invoke(p1: Int, p2: Intent?) {
        if (p1 == Activity.RESULT_OK) {
            callback?.invoke(p2)
        }
    }
}
