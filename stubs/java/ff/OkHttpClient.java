// Stand-in for OkHttp's OkHttpClient under its short name (ff): the builder's fields make a real okhttp3.OkHttpClient.
package ff;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class OkHttpClient {
    public final okhttp3.OkHttpClient client;

    public OkHttpClient(Builder builder) {
        okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.retryOnConnectionFailure);
        for (okhttp3.Interceptor interceptor : builder.interceptors) {
            real.addInterceptor(interceptor);
        }
        this.client = real.build();
    }

    /** Timeouts in milliseconds, as OkHttp's builder keeps them. */
    public static final class Builder {
        public int connectTimeout = 10_000;
        public int readTimeout = 10_000;
        public int writeTimeout = 10_000;
        public boolean retryOnConnectionFailure = true;
        public final List<okhttp3.Interceptor> interceptors = new ArrayList<>();
    }
}
