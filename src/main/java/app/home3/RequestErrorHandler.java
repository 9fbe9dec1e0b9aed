/*
 * Four-argument failure callback paired with JsonResponseHandler for the cuisine request: it
 * ignores the error, message, flag and JSON and, when a context is present, calls the ApiCallback
 * with null instead of a list, so null marks failure to that callback.
 */
package app.home3;

import android.content.Context;

import app.cuisines.ApiCallback;

import cuisine.Cuisine;

import java.util.List;

import org.json.JSONObject;

public final class RequestErrorHandler extends ne.l_2 implements me.r_2 {
    public final Context context;
    public final me.l_2<List<Cuisine>, ae.m_2> callback;

    public RequestErrorHandler(Context context, ApiCallback apiCallback) {
        super(4);
        this.context = context;
        this.callback = (me.l_2<List<Cuisine>, ae.m_2>) (me.l_2) apiCallback;
    }

    @Override
    public final Object q(Object errorValue, Object messageValue, Object flagValue, Object jsonValue) {
        String error = (String) errorValue;
        String message = (String) messageValue;
        ((Boolean) flagValue).booleanValue();
        JSONObject json = (JSONObject) jsonValue;
        Context context = this.context;
        if (context != null) {
            this.callback.l(null);
        }
        return ae.m_2.a;
    }
}
