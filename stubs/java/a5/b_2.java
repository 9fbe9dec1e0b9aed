// Stand-in for AndroidX lifecycle's ViewModelKt under its short name (o = viewModelScope, as the
// short-named CoroutineScope over the same context); the served ViewModelKt does the work.
package a5;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class b_2 {
    private b_2() {}

    public static ve.b0_2 o(ViewModel viewModel) {
        return new af.f_2(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext());
    }
}
