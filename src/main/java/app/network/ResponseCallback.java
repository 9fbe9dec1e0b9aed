/*
 * Turns each reply to an ApiClient request into a call of one of the caller's handlers. A 200
 * reply is parsed as JSON and passed, with any error message found in it, to
 * SessionResponseHandler, which chooses success or error. Other status codes go straight to the
 * error handler, except an Unauthenticated message, which logs the user out and opens the login
 * screen. Transport failures are mapped to a user-facing message and a key.
 */
package app.network;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.splash.MainActivity;

import ff.ResponseBody;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import mf.w_2;

import ne.Intrinsics;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.AnalyticsTracker;
import app.session.TimeLoggerStore;

import uf.Callback;
import uf.Call;
import uf.Response;

public final class ResponseCallback implements Callback<String> {
    public final ApiClient client;
    public final Function1<JSONObject, Unit> successCallback;
    public final Function4<String, String, Boolean, JSONObject, Unit> errorCallback;

    public ResponseCallback(ApiClient client,Function1<? super JSONObject, Unit> successCb,Function4<? super String, ? super String, ? super Boolean, ? super JSONObject, Unit> errorCb) {
        this.client = client;
        this.errorCallback = (Function4<String, String, Boolean, JSONObject, Unit>) errorCb;
        this.successCallback = (Function1<JSONObject, Unit>) successCb;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        int code = response.rawResponse.code;

        // Only exactly 200 counts as success. Another 2xx, such as 201, has no error body, so it
        // reaches the error handler with the default network message.
        if (code == 200) {
            String body = response.body;
            if (body == null) body = "{}";
            SessionResponseHandler handleResponse = new SessionResponseHandler(client, successCallback, errorCallback);
            try {
                JSONObject json = new JSONObject(body);
                String message = null;
                // A body with statusCode 404 and message Not found yields message Not found. A
                // missing statusCode, or one of 200, leaves message null, which
                // SessionResponseHandler treats as success.
                if (json.has("statusCode") && JsonUtils.getInt(json, "statusCode", 200) != 200) {
                    message = JsonUtils.getString("message", "Unknown error occurred", json);
                }
                handleResponse.invoke(json, message);
            } catch (JSONException e) {
                e.printStackTrace();
                // A body that is not a JSON object still gets a handler call, as an error with an
                // empty object.
                handleResponse.invoke(new JSONObject(), "Unknown error occurred");
            }
        } else {
            ResponseBody errBody = response.errorBody;
            // The error body is read as text and can be read only once; a missing body is parsed
            // as {}.
            String errorBody = errBody != null ? errBody.string() : "{}";
            String message = JsonUtils.getString("message", "Network error occurred!", JsonUtils.toJsonObject(errorBody));

            if (!Intrinsics.areEqual(message, "Unauthenticated")) {
                // Every HTTP error reported here carries flag true and an empty object.
                errorCallback.invoke(message, "unknown_error_code", true, new JSONObject());
                return;
            }

            // An expired session logs the user out and reopens the login screen
            if (client.session.hasUserId()) {
                // With no stored user id, an Unauthenticated reply calls neither handler. The
                // session is cleared only through a BaseActivity context, while the time log and
                // analytics reset run either way.
                Context context = client.context;
                BaseActivity baseActivity;
                if (context instanceof BaseActivity) {
                    baseActivity = (BaseActivity) context;
                } else {
                    baseActivity = null;
                }
                if (baseActivity != null) {
                    baseActivity.getSessionManager().clear();
                }
                new TimeLoggerStore(context).reset();
                AnalyticsTracker analyticTrack = AnalyticsTracker.instance;
                if (analyticTrack != null && analyticTrack.mixpanel != null) {
                    analyticTrack.mixpanel.k();
                }

                Context context1 = context;

                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(context1, "Your login session has been expired. Please log in / sign up again.", 1).show();

                int i = MainActivity.DEFAULT_PAGE_ID;
                Intent intent = MainActivity.IntentFactory.createIntent(context1, R.id.loginMobileFragment);
                intent.putExtra("open_as_login", false);
                context1.startActivity(intent);

                // Finishing the current activity removes it from the back stack behind the login
                // screen.
                if (context1 instanceof BaseActivity) {
                    ((BaseActivity) context1).finish();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        String errMsg;
        String errKey;

        // Checks run in order and the first matching type picks the pair; for example, a
        // SocketTimeoutException gives key connection_time_out. Only the third group reads its key
        // from a string resource.
        if (t instanceof UnknownHostException) {
            errMsg = "No internet connection. Please check your network connectivity and try again.";
            errKey = "unknown_host";
        } else if (t instanceof SocketTimeoutException) {
            errMsg = "The connection has timed out. Please try again.";
            errKey = "connection_time_out";
        } else if (t instanceof w_2 || t instanceof SSLHandshakeException || t instanceof SocketException) {
            errMsg = "Connection failed. Please check your internet connection and try again.";
            errKey = this.client.context.getString(R.string.socket_exception_key);
        } else {
            errMsg = "Connection failed. Please check your internet connection and try again.";
            errKey = "unknown_error";
        }

        t.printStackTrace();

        // Every failure passes flag true and an empty object, as the non-200 path does.
        this.errorCallback.invoke(errMsg, errKey, true, new JSONObject());
    }
}
