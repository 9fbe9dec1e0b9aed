/*
 * Adapts a four-argument error callback to the observer. It casts the error, message, flag and
 * response arguments, then forwards only the error string to the observer's invoke, with null in
 * place of an image list.
 */
package app.outlet;

import java.util.List;

import org.json.JSONObject;

import gallery.GalleryImage;
import gallery.OutletDetailsObserver;

public final class ErrorResponseHandler extends ne.l_2 implements me.r_2 {
    public final me.p_2<List<GalleryImage>, String, ae.m_2> callback;

    public ErrorResponseHandler(OutletDetailsObserver observer) {
        super(4);
        this.callback = observer::invoke;
    }

    @Override
    public final Object q(Object errorValue, Object messageValue, Object flagValue, Object responseValue) {
        String error = (String) errorValue;
        String message = (String) messageValue;
        ((Boolean) flagValue).booleanValue();
        JSONObject response = (JSONObject) responseValue;
        ne.k_2.f("error", error);
        ne.k_2.f("<anonymous parameter 1>", message);
        ne.k_2.f("<anonymous parameter 3>", response);
        this.callback.i(null, error);
        return ae.m_2.a;
    }
}
