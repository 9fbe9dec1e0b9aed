/*
 * Finishes a filter update once FilterJsonBuilder has produced its result. On an error it shows an
 * alert, clears the deep link manager and calls onResult with null. On success it stores the
 * converted object as a string under "filter_json" in the captured filters and passes those
 * filters on.
 */
package app.actions;

import org.json.JSONObject;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.ExecutionResultHandler;

import app.ui.widgets.CustomAlertDialog;

public final class FilterUpdateHandler extends ne.l_2 implements me.p_2 {
    public final BaseActivity activity;
    public final me.l_2<JSONObject, ae.m_2> onResult;
    public final JSONObject filters;

    public FilterUpdateHandler(BaseActivity activity, ExecutionResultHandler onResult, JSONObject filters) {
        super(2);
        this.activity = activity;
        this.onResult = onResult;
        this.filters = filters;
    }

    @Override
    public final Object i(Object filterArg, Object errorArg) {
        try {
            JSONObject filterJson = (JSONObject) filterArg;
            String error = (String) errorArg;
            me.l_2<JSONObject, ae.m_2> onResult = this.onResult;
            BaseActivity activity = this.activity;
            if (error != null) {
                CustomAlertDialog.CustomAlertFactory.show(activity, error, null, null, null, 28);
                activity.getDeepLinkManager().clear();
                onResult.l(null);
            } else if (filterJson != null) {
                JSONObject filters = this.filters;
                filters.remove("filter_json");
                // The captured filters object is changed in place, so the instance held by whoever
                // built this handler also gains the new entry.
                filters.put("filter_json", filterJson.toString());
                onResult.l(filters);
            }
            return ae.m_2.a;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
