/*
 * Saves and restores the home RecyclerView's scroll position around an overlay, driven by event
 * strings. On "on_show" it stores the layout manager's saved state in HomeViewModel.listState; on
 * "on_begin_dismiss" it restores that state. Any other event does nothing.
 */
package app.home3;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.FragmentHomeBinding;

import com.pelridor.morecravings.ui.home.fragments.home.HomeFragment;

public final class ViewStateHandler extends ne.l_2 implements me.l_2 {
    public final HomeFragment fragment;

    public ViewStateHandler(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public final Object l(Object value) {
        String str = (String) value;
        HomeFragment homeFragment = this.fragment;
        // Nothing runs once the fragment has no context.
        if (homeFragment.getContext() != null) {
            try {
                if (ne.k_2.a(str, "on_show")) {
                    HomeViewModel viewModel = homeFragment.getViewModel();
                    FragmentHomeBinding listBinding = homeFragment.binding;
                    RecyclerView.LayoutManager layoutManager = listBinding.recyclerView.getLayoutManager();
                    // If there is no layout manager, the stored state becomes null, so a later
                    // dismiss restores nothing.
                    viewModel.listState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
                } else if (ne.k_2.a(str, "on_begin_dismiss")) {
                    Parcelable parcelable = homeFragment.getViewModel().listState;
                    if (parcelable != null) {
                        FragmentHomeBinding listBinding = homeFragment.binding;
                        RecyclerView.LayoutManager layoutManager = listBinding.recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            layoutManager.onRestoreInstanceState(parcelable);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ae.m_2.a;
    }
}
