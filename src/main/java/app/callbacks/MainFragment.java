package app.callbacks;

import androidx.fragment.app.Fragment;

/**
 * A screen with one main action; ClickDispatcher kind 0 runs it when the action view is clicked.
 * Each subclass says what its action does.
 */
public abstract class MainFragment extends Fragment {
    public static final int STABLE = 0;

    public abstract void onActionClicked();
}
