/*
 * Builds and sends the app's HTTP requests: each ApiClient holds one Retrofit ApiService, a
 * relative endpoint and a header map that every request reuses. Callers set the endpoint with
 * setEndpoint or setPath, which also adds or drops the device id header, and then call postJson,
 * post or sendPost. Each of those enqueues the call with a ResponseCallback, which routes the
 * reply to the success or error handler. The endpoint and header map persist between calls, so
 * later requests on one client share whatever the last setup left.
 */
package app.network;

import kotlin.Unit;

import android.content.Context;

import com.pelridor.morecravings.DataHelper;

import ff.HttpUrl;
import ff.OkHttpClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import ne.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import app.session.DeviceIdManager;
import app.session.SessionManager;

import uf.BuiltInConverters;
import uf.Call;
import uf.CallAdapter;
import uf.CompletableFutureCallAdapterFactory;
import uf.DefaultCallAdapterFactory;
import uf.OptionalConverterFactory;
import uf.Platform;
import uf.Retrofit;

public final class ApiClient {

    public String endpoint;
    public final Context context;
    public final ApiService api;
    public final SessionManager session;
    /**
     * Sent with every request. Entries added later (Content-Type, Device-MC-ID) stay for later
     * calls. No method here refreshes the Authorization value, which is fixed when the client is
     * built.
     */
    public final HashMap<String, String> headers;
    /** A shared client, set by the first screen that needs one. */
    public static ApiClient instance;

    /** The default timeout (80 s), as the Kotlin callers' default arguments. */
    public ApiClient(Context context) {
        // Mask 6 has the 4 bit set (6 & 4 = 4), so the 0 passed here is replaced by 80 seconds.
        this(context, 0L, 6);
    }

    public ApiClient(Context context, long timeoutSeconds, int mask) {

        // Bit 4 of the mask selects the default timeout
        long timeoutSeconds1;
        if ((mask & 4) != 0) {
            timeoutSeconds1 = 80L;
        }else {
            timeoutSeconds1 = timeoutSeconds;
        }

        this.endpoint = "";
        this.context = context;
        this.api = RetrofitFactory.buildRetrofit(false, timeoutSeconds1).create(ApiService.class);
        this.headers = new HashMap();

        // Reuses the shared SessionManager, creating and storing one on first use so that later
        // clients and ResponseCallback see the same session.
        SessionManager temp = SessionManager.instance;
        if (temp == null) {
            temp = new SessionManager(context);
            SessionManager.instance = temp;
        }
        this.session = temp;

        if (this.session.hasUserId()) {
            String token = this.session.state.token;
            // A stored user id with a null token still sends the header, as Bearer followed by an
            // empty token.
            this.headers.put("Authorization", "Bearer " + (token != null ? token : ""));
        }
        this.headers.put("Device-Type", "android");
        this.headers.put("Ocp-Apim-Subscription-Key", DataHelper.apiSubscriptionKey());
    }

    /**
     * Sends the map as query parameters through getJson, with null becoming an empty map. The
     * enqueued call is not returned, so the caller cannot cancel it.
     */
    public final void sendPost(HashMap<String, String> hashMap, Function4<? super String, ? super String, ? super Boolean, ? super JSONObject, Unit> errorCb, Function1<? super JSONObject, Unit> successCb) {
        this.headers.put("Content-Type", "application/json");
        api.getJson(this.endpoint, this.headers, hashMap != null ? hashMap : new HashMap()).enqueue(new ResponseCallback(this, successCb, errorCb));
    }

    public final Call<String> postJson(JSONObject json, Function4<? super String, ? super String, ? super Boolean, ? super JSONObject, Unit> errorCb, Function1<? super JSONObject, Unit> successCb) {
        this.headers.put("Content-Type", "application/json");
        // Every endpoint except one that the S0 check matches against the guest login path gets
        // locale en written into the caller's JSONObject, which is changed in place before it is
        // serialized.
        if (!ue.i_2.S0(this.endpoint, "auth/v1.0/guestLogin", true)) {
            try {
                json.put("locale", "en");
            } catch (JSONException e) {
                // The throw keeps the compiler from expecting a value after the catch; sneakyThrow
                // itself always throws.
                throw sneakyThrow(e);
            }
        }
        Call<String> call = api.postJson(this.endpoint, this.headers, json.toString());
        call.enqueue(new ResponseCallback(this, successCb, errorCb));
        // The returned call is already enqueued; a caller may cancel it but cannot execute or
        // enqueue it again.
        return call;
    }

    /** postJson with the success handler first, as the Kotlin callers write it (any result type, so raw handlers fit). */
    public final Call<String> post(JSONObject json, Function1<? super JSONObject, ?> successCb, Function4<? super String, ? super String, ? super Boolean, ? super JSONObject, ?> errorCb) {
        // The casts only widen the handlers' declared result type; ResponseCallback discards
        // whatever they return.
        return postJson(json, (Function4) errorCb, (Function1) successCb);
    }

    public final Call<String> post(JSONObject json, Function4<? super String, ? super String, ? super Boolean, ? super JSONObject, ?> errorCb, Function1<? super JSONObject, ?> successCb) {
        return postJson(json, (Function4) errorCb, (Function1) successCb);
    }

    public final void setPath(String str) {
        setEndpoint(str);
    }

    public final void setEndpoint(String str) {
        this.endpoint = str;
        // These three endpoints send no Device-MC-ID, even after an earlier setEndpoint put one.
        // With no DeviceIdManager instance the id is sent empty.
        if (!Intrinsics.areEqual(str, "v1.0/forceUpdate") && !Intrinsics.areEqual(str, "location/v1.0/data") && !Intrinsics.areEqual(str, "market/v1.0/country/listings")) {
            DeviceIdManager deviceIdManager = DeviceIdManager.instance;
            this.headers.put("Device-MC-ID", deviceIdManager != null ? deviceIdManager.getDeviceId() : "");
        } else {
            this.headers.remove("Device-MC-ID");
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class RetrofitFactory {
        /**
         * bool true forces 3600-second timeouts; otherwise timeoutSeconds applies to connect, read
         * and write alike.
         */
        public static Retrofit buildRetrofit(boolean bool, long timeoutSeconds) {
            rf.a_2 okHttpLogInterceptor = new rf.a_2();
            timeoutSeconds = bool ? 3600L : timeoutSeconds;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            TimeUnit timeUnit = TimeUnit.SECONDS;

            builder.connectTimeout = gf.b_2.b(timeoutSeconds, timeUnit);

            builder.readTimeout = gf.b_2.b(timeoutSeconds, timeUnit);

            builder.writeTimeout = gf.b_2.b(timeoutSeconds, timeUnit);


            // A failed connection is not retried, so the failure goes straight to
            // ResponseCallback.onFailure.
            builder.retryOnConnectionFailure = false;
            builder.interceptors.add(okHttpLogInterceptor);
            OkHttpClient okHttpClient = new OkHttpClient(builder);
            Platform platform = Platform.PLATFORM;
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            String baseUrlFromJNI = DataHelper.baseUrlFromJNI();
            Objects.requireNonNull(baseUrlFromJNI, "baseUrl == null");
            HttpUrl.Builder builder2 = new HttpUrl.Builder();
            // Parse the base URL with no base to resolve against
            builder2.c(null, baseUrlFromJNI);
            HttpUrl build = builder2.build();
            List<String> pathSegments = build.pathSegments;
            // A base path ending in a slash has an empty last segment. A path of /api/ gives
            // segments api and empty and passes, while /api gives only api and throws, because a
            // relative endpoint would otherwise replace api.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + build);
            }
            arrayList.add(new vf.k_2());
            Executor executor = platform.defaultCallbackExecutor();
            ArrayList arrayList3 = new ArrayList();
            arrayList3.addAll(arrayList2);
            DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(executor);
            // Call adapters are tried in list order, so with Java 8 types the CompletableFuture
            // adapter precedes the default one. The default adapter delivers callbacks on the
            // platform's callback executor, which is the main thread on Android.
            arrayList3.addAll(platform.hasJava8Types ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
            ArrayList arrayList4 = new ArrayList(arrayList.size() + 1 + (platform.hasJava8Types ? 1 : 0));
            // Converters are also tried in order: built-in first, then the added converter, then
            // the Optional one on Java 8. The capacity counts exactly these.
            arrayList4.add(new BuiltInConverters());
            arrayList4.addAll(arrayList);
            arrayList4.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());
            return new Retrofit(okHttpClient, build, Collections.unmodifiableList(arrayList4), Collections.unmodifiableList(arrayList3));
        }
    }
}
