package app.session;

import org.json.JSONObject;

import app.splash.UpdateDialogHandler;
import network.JsonUtils;

/**
 * Lambda that reads the version and force-update flag from the response JSON
 * and passes them to the result callback.
 */
public final class ForceUpdateHandler extends ne.l_2 implements me.l_2 {

    /** Callback receiving the version and force-update flag. */
    public final me.p_2<Integer, Boolean, ae.m_2> onResult;

    /** Incoming JSON response containing update metadata. */
    public final kotlin.jvm.internal.Ref.ObjectRef<JSONObject> response;


    public ForceUpdateHandler(UpdateDialogHandler function2, kotlin.jvm.internal.Ref.ObjectRef<JSONObject> response) {
        super(1);
        this.onResult = function2::invoke;
        this.response = response;
    }

    @Override
    public final Object l(Object OBJECT) {
        kotlin.jvm.internal.Ref.ObjectRef<JSONObject> quickFilter = response;
        // Any argument that is neither null nor a Throwable throws ClassCastException here.
        Throwable th = (Throwable) OBJECT;

        // Both values come from response.t, whatever argument arrived. The trailing 0 and false
        // are passed as the fallbacks.
        Integer forceUpdate=JsonUtils.getInt(quickFilter.element, "version", 0);
        Boolean messageExp=JsonUtils.getBoolean("is_force_update",quickFilter.element, false);
        // The version goes first and the force-update flag second, matching the callback's type
        // parameters.
        onResult.i(forceUpdate, messageExp);
        return ae.m_2.a;
    }
}
