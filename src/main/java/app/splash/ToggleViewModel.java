/*
 * A ViewModel holding a single mutable flag that starts out true.
 */
package app.splash;

import androidx.lifecycle.ViewModel;

public final class ToggleViewModel extends ViewModel {
    public boolean enabled = true;
}
