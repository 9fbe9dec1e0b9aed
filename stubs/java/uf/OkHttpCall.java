// Stand-in for Retrofit's OkHttpCall with its executor callback call: one okhttp3.Call, the body read as a String.
package uf;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unlike Retrofit, no converter runs here: every successful body reaches the callback as a String.
 */
final class OkHttpCall implements Call<String> {
    /** Calls sent whose callback has not run yet (Retrofit.callsInFlight()). */
    static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private final okhttp3.Call raw;
    private final Executor callbackExecutor;
    private volatile boolean done;

    OkHttpCall(okhttp3.Call raw, Executor callbackExecutor) {
        this.raw = raw;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void enqueue(Callback<String> callback) {
        IN_FLIGHT.incrementAndGet();
        raw.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Retrofit hands OkHttp's IOException to the callback unchanged; here a
                // StreamResetException is wrapped first, and the wrapper is passed instead.
                IOException error = e instanceof okhttp3.internal.http2.StreamResetException ? new mf.w_2(e) : e;
                callbackExecutor.execute(() -> {
                    done = true;
                    try { callback.onFailure(OkHttpCall.this, error); } finally { IN_FLIGHT.decrementAndGet(); }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response rawResponse) {
                Response<String> response;
                try (okhttp3.ResponseBody body = rawResponse.body()) {
                    String text = body != null ? body.string() : null;
                    ff.Response head = new ff.Response(rawResponse);
                    boolean ok = rawResponse.isSuccessful();
                    // As Retrofit: 204/205 have no body; an error's body is buffered for errorBody().
                    response = new Response<>(head, ok && head.code != 204 && head.code != 205 ? text : null, ok ? null : new ff.ResponseBody(text != null ? text : ""));
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                callbackExecutor.execute(() -> {
                    done = true;
                    try {
                        if (raw.isCanceled()) callback.onFailure(OkHttpCall.this, new IOException("Canceled"));
                        else callback.onResponse(OkHttpCall.this, response);
                    } finally {
                        IN_FLIGHT.decrementAndGet();
                    }
                });
            }
        });
    }

    @Override
    public boolean j() {
        return raw.isCanceled();
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public void cancel() {
        raw.cancel();
    }
}
