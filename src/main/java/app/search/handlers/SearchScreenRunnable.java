/*
 * Runs one of two deferred actions on the search screen, chosen by action. Action 0 shows the
 * keyboard on the search field, but only when the activity's intent carries the opened_as_search
 * extra. Any other action hides the binding's progress text and prints and swallows any exception
 * raised while doing so. For action 0, the activity's binding must already be set or the run
 * throws.
 */
package app.search.handlers;

import android.widget.TextView;

import com.pelridor.morecravings.ui.search.SearchScreenActivity;
import com.pelridor.morecravings.widgets.MCVSearchET;

import app.ui.binding.SearchBinding;
import app.common.CommonUtilsKt;

public final class SearchScreenRunnable implements Runnable {
    public final SearchScreenActivity activity;
    public final int action;

    private static final int SHOW_KEYBOARD = 0;

    public SearchScreenRunnable(SearchScreenActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void run() {
        SearchScreenActivity activity = this.activity;
        switch (action){
            case SHOW_KEYBOARD:
                int pageSize = SearchScreenActivity.PAGE_SIZE_DEFAULT;
                ne.k_2.f("this$0", activity);
                // Removing the extra before showing the keyboard means later runs on the same
                // intent leave the keyboard alone.
                if (activity.getIntent().hasExtra("opened_as_search")) {
                    activity.getIntent().removeExtra("opened_as_search");
                    SearchBinding searchBinding = activity.binding;
                    if (searchBinding == null) {
                        ne.k_2.l("binding");
                        throw null;
                    }

                    MCVSearchET searchET = searchBinding.searchET;
                    ne.k_2.e("searchET", searchET);
                    CommonUtilsKt.showKeyboard(searchET);
                }
                break;

            default:
                int defaultCount = SearchAnimatorListener.$stable;
                ne.k_2.f("this$0", activity);

                // Failures here, including an unset binding, are printed rather than passed on to
                // the caller.
                try {
                    SearchBinding binding = activity.binding;
                    if (binding == null) {
                        ne.k_2.l("binding");
                        throw null;
                    }
                    TextView progBar = binding.progressText;
                    if (progBar != null) {
                        CommonUtilsKt.setGone(progBar);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }



    }

}
