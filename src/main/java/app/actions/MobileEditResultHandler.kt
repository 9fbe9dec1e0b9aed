/*
 * Passes the result Intent to the optional callback only on RESULT_OK and ignores all other codes.
 */
package app.actions

import android.app.Activity
import android.content.Intent

internal class MobileEditResultHandler(
    private val callback: ((Intent?) -> Unit)?
) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            callback?.invoke(data)
        }
    }
}
