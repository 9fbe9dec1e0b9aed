package taxonomy

import androidx.fragment.app.Fragment
import app.ui.widgets.CustomAlertDialog

/** After a session check: shows the error, or runs [proceedAction] when the session is valid. */
class SessionCallback(
    private val fragment: Fragment,
    private val proceedAction: () -> Unit
) : (String?) -> Unit {

    override fun invoke(error: String?) {
        if (error == null) {
            proceedAction()
        } else if (fragment.context != null) {
            CustomAlertDialog.CustomAlertFactory.show(fragment.requireContext(), error, null, null, null, 28)
        }
    }
}
