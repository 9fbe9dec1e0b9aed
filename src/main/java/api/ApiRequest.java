package api;

import java.util.HashMap;

import org.json.JSONObject;

import com.pelridor.morecravings.MCVApplication;

import app.network.ApiClient;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * One request to the app's API (the path, extra headers and a fallback scope), sent through
 * ApiClient; the jobs in this package run it inside a coroutine.
 */
public final class ApiRequest {
    public final long timeoutSeconds;
    public final HashMap<String, String> headers = new HashMap<>();
    public final Lazy<CoroutineScope> defaultScope = LazyKt.lazy(
            () -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
    public String path = "";

    /** Bit 1 of mask keeps the default timeout of 80 seconds. */
    public ApiRequest(long timeoutSeconds, int mask) {
        this.timeoutSeconds = (mask & 1) != 0 ? 80L : timeoutSeconds;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private ApiClient client() {
        ApiClient client = new ApiClient(MCVApplication.instance, timeoutSeconds, 0);
        client.setEndpoint(path);
        client.headers.putAll(headers);
        return client;
    }

    /** POSTs the body; exactly one of the callbacks runs when the answer arrives. */
    public void post(JSONObject body,
            Function4<? super String, ? super String, ? super Boolean, ? super JSONObject, Unit> onError,
            Function1<? super JSONObject, Unit> onSuccess) {
        client().postJson(body, onError, onSuccess);
    }

    /** GETs with the query parameters; exactly one of the callbacks runs when the answer arrives. */
    public void get(HashMap<String, String> params,
            Function4<? super String, ? super String, ? super Boolean, ? super JSONObject, Unit> onError,
            Function1<? super JSONObject, Unit> onSuccess) {
        client().sendPost(params, onError, onSuccess);
    }
}
