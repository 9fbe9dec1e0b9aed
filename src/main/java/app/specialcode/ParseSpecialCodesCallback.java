/*
 * Rebuilds the state's specialCodes list from a list response. It then passes the error message,
 * which may be null, to ShowSpecialCodesCallback, which shows either the list or the error.
 */
package app.specialcode;

import org.json.JSONArray;
import org.json.JSONObject;

import network.JsonUtils;

/**
 * Fills the state with the special codes of a response, then passes on the error, if any
 */
public final class ParseSpecialCodesCallback extends ne.l_2 implements me.p_2 {

    public final SpecialCodesState state;

    public final me.l_2<String, ae.m_2> callback;

    public ParseSpecialCodesCallback(SpecialCodesState state, ShowSpecialCodesCallback callback){
        super(2);
        this.state = state;
        this.callback = (me.l_2)callback;
    }

    @Override
    public final Object i(Object response, Object error) {
        JSONObject json = (JSONObject)response;
        String errorMessage = (String)error;
        SpecialCodesState state = this.state;
        // The list is cleared even when the response is null or an error came back, so a failed
        // load leaves it empty rather than stale.
        state.specialCodes.clear();
        // A null response or a missing data array is treated as an empty array.
        JSONArray codes = json != null ? JsonUtils.getJsonArray("data", json) : null;
        if (codes == null) {
            codes = new JSONArray();
        }

        int length = codes.length();
        for (int index = 0; index < length; index++) {
            JSONObject specialCode = JsonUtils.getJsonObjectAt(codes, index);
            // An entry lacking specialCode gets an empty string and is skipped below. A missing
            // isValid reads as false.
            String code = JsonUtils.getString("specialCode", "", specialCode);
            boolean isValid = JsonUtils.getBoolean("isValid", specialCode, false);
            // Example: [{"specialCode":"AB1","isValid":true},{"isValid":true}] yields one
            // SpecialCode("AB1", true).
            if (code.length() > 0) {
                state.specialCodes.add(new SpecialCode(code, isValid));
            }
        }

        // Called after the loop, so the next step sees the filled list.
        this.callback.l(errorMessage);
        return ae.m_2.a;
    }
}
