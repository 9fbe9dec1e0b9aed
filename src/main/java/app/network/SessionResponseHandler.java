/*
 * Decides, for a parsed 200 reply and the message ResponseCallback found in it, whether the
 * caller's success or error handler runs. A null message means success with the parsed object. The
 * message deleted_account logs the user out and opens the welcome screen, unless the client's own
 * endpoint is deleted_account, in which case it reports success with an empty object. Any other
 * message goes to the error handler.
 */
package app.network;

import kotlin.Unit;

import android.app.Activity;
import android.widget.Toast;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.splash.MainActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import ne.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.session.AnalyticsTracker;
import app.session.TimeLoggerStore;

/**
 * Extends Kotlin's Lambda with arity 2 so it can be called as a two-argument function; every path
 * returns Unit.
 */
public final class SessionResponseHandler extends Lambda implements Function2 {
    public final ApiClient client;
    public final Function1<JSONObject, Unit> successCallback;
    public final Function4<String, String, Boolean, JSONObject, Unit> errorCallback;

    public SessionResponseHandler(ApiClient client,Function1<? super JSONObject, Unit> successCb,Function4<? super String, ? super String, ? super Boolean, ? super JSONObject, Unit> errorCb) {
        super(2);
        this.client = client;
        this.successCallback = (Function1<JSONObject, Unit>)successCb;
        this.errorCallback = (Function4<String, String, Boolean, JSONObject, Unit>) errorCb;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        JSONObject jSONObject = (JSONObject) p1;
        // Despite its name, p2 holds the error message from ResponseCallback, which is null when
        // the reply had no failing statusCode.
        String endpoint = (String)p2;
        Function1<JSONObject, Unit> successCallback;
        successCallback = this.successCallback;
        if (endpoint != null) {
            if (endpoint.equals("deleted_account")) {
                ApiClient client = this.client;
                if (!Intrinsics.areEqual(client.endpoint, "deleted_account")) {
                    // A deleted account logs the user out and returns to the welcome screen
                    if (client.session.hasUserId()) {
                        // With no stored user id, nothing here runs and neither handler is called.
                        // A context that is not a BaseActivity skips clearing the session and
                        // finishing.
                        BaseActivity actPref;
                        if (client.context instanceof BaseActivity){
                            actPref = (BaseActivity) client.context;
                        }
                        else {
                            actPref = null;
                        }
                        if (actPref != null) {
                            actPref.getSessionManager().clear();
                        }
                        new TimeLoggerStore(client.context).reset();
                        AnalyticsTracker analyticTrack = AnalyticsTracker.instance;
                        if (analyticTrack != null && analyticTrack.mixpanel != null) {
                            analyticTrack.mixpanel.k();
                        }
                        Toast.makeText(client.context, "This account has been deleted.", Toast.LENGTH_LONG).show();
                        int i = MainActivity.DEFAULT_PAGE_ID;
                        client.context.startActivity(MainActivity.IntentFactory.createIntent(client.context,R.id.welcomeFragment));
                        boolean pref = client.context instanceof BaseActivity;
                        Activity activity= null;
                        if (pref) {
                            activity = (BaseActivity) client.context;
                        }
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                } else {
                    // The parsed body is dropped and the success handler gets an empty object.
                    jSONObject = new JSONObject();
                    successCallback.invoke(jSONObject);
                }
            } else {
                // For example, message Out of stock yields errorCallback(Out of stock,
                // api_custom_error, false, json). The flag is false here, while ResponseCallback
                // passes true for transport and HTTP errors.
                this.errorCallback.invoke(endpoint, "api_custom_error", Boolean.FALSE, jSONObject);
            }
        } else {
            successCallback.invoke(jSONObject);
        }
        return Unit.INSTANCE;
    }
}
