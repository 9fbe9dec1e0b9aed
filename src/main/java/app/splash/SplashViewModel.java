/*
 * A ViewModel whose ScopeHolder carries viewModelScope, which is cancelled when the ViewModel is
 * cleared.
 */
package app.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class SplashViewModel extends ViewModel {
    public final ScopeHolder holder = new ScopeHolder(ViewModelKt.getViewModelScope(this));
}
