package app.home3

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment

/** Result of the login sheet: after a successful login the waiting action runs. */
class LoginResultAction(val fragment: HomeFragment, val onLoggedIn: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        if (loggedIn && fragment.context != null) onLoggedIn()
    }
}
