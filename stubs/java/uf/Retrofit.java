// Stand-in for Retrofit: a small Retrofit over OkHttp for the app's service interfaces (@GET/@POST with @Url, @HeaderMap,
// @QueryMap and a String @Body; results are uf.Call<String>, or uf.Response<String> for suspend methods).
package uf;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class Retrofit {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=UTF-8");

    /** The calls sent and not yet answered on the main thread: the launcher waits for them. */
    public static int callsInFlight() {
        return OkHttpCall.IN_FLIGHT.get();
    }

    public final ff.OkHttpClient client;
    public final ff.HttpUrl baseUrl;
    public final List<?> converterFactories;
    public final List<?> callAdapterFactories;
    private final Executor callbackExecutor;

    public Retrofit(ff.OkHttpClient client, ff.HttpUrl baseUrl, List<?> converterFactories, List<?> callAdapterFactories) {
        this.client = client;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        Executor executor = Runnable::run;
        for (Object factory : callAdapterFactories) {
            if (factory instanceof DefaultCallAdapterFactory) executor = ((DefaultCallAdapterFactory) factory).callbackExecutor;
        }
        this.callbackExecutor = executor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            okhttp3.Call raw = client.client.newCall(request(method, args));
            Object last = args.length > 0 ? args[args.length - 1] : null;
            if (last instanceof Continuation) {
                // Suspend methods skip the callback executor and resume the caller's coroutine.
                return KotlinExtensions.awaitResponse(new OkHttpCall(raw, Runnable::run), (Continuation<? super Response<String>>) last);
            }
            return new OkHttpCall(raw, callbackExecutor);
        });
    }

    @SuppressWarnings("unchecked")
    private Request request(Method method, Object[] args) {
        // Only @POST and @GET are recognised here, and a path given as the @GET value is ignored,
        // unlike Retrofit, which resolves that path against the base URL; here the URL comes only
        // from the @Url argument.
        String httpMethod = method.isAnnotationPresent(wf.POST.class) ? "POST" : method.isAnnotationPresent(wf.GET.class) ? "GET" : null;
        if (httpMethod == null) throw new IllegalArgumentException("HTTP method annotation is required (e.g., @GET, @POST) on " + method);
        String url = "";
        Map<String, String> headers = null;
        Map<String, String> query = null;
        String body = null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof wf.Url) url = (String) args[i];
                else if (a instanceof wf.HeaderMap) headers = (Map<String, String>) args[i];
                else if (a instanceof wf.QueryMap) query = (Map<String, String>) args[i];
                else if (a instanceof wf.Body) body = (String) args[i];
            }
        }
        okhttp3.HttpUrl resolved = baseUrl.url.resolve(url);
        if (resolved == null) throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + url);
        okhttp3.HttpUrl.Builder urlBuilder = resolved.newBuilder();
        if (query != null) {
            // A null value in the query map is passed on to OkHttp here, unlike Retrofit, which
            // rejects it with IllegalArgumentException.
            for (Map.Entry<String, String> e : query.entrySet()) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        MediaType contentType = null;
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(e.getKey())) contentType = MediaType.parse(e.getValue());
                else builder.addHeader(e.getKey(), e.getValue());
            }
        }
        if ("POST".equals(httpMethod)) {
            if (body == null) throw new IllegalArgumentException("Body parameter value must not be null.");
            builder.post(RequestBody.create(body, contentType != null ? contentType : TEXT_PLAIN));
        } else if (contentType != null) {
            builder.addHeader("Content-Type", contentType.toString());
        }
        return builder.build();
    }
}
