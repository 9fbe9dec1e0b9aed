/*
 * Relays a response and an error message unchanged to the DeleteSpecialCodeCallback it wraps,
 * casting them to JSONObject and String on the way.
 */
package app.specialcode;

import org.json.JSONObject;

public final class DeleteForwardCallback extends ne.l_2 implements me.p_2  {


    public final me.p_2<JSONObject, String, ae.m_2> callback;

    public DeleteForwardCallback(DeleteSpecialCodeCallback callback) {
        super(2);
        this.callback = (me.p_2)callback;
    }

    @Override
    public final Object i(Object response, Object error) {
        JSONObject json = (JSONObject)response;
        String errorMessage = (String)error;
        // A non-JSONObject response or non-String error fails the casts above before this call.
        this.callback.i(json, errorMessage);
        return ae.m_2.a;
    }
}
