package animation;

import android.view.View;

/** Set on the shake suggestion card so taps on it are taken by the card and do not reach the screen below. */
public final class SuggestionViewClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
