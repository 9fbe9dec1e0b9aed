// Stand-in for OkHttp's HttpLoggingInterceptor under its short name (rf), at its default level NONE: it logs nothing.
package rf;

import java.io.IOException;

public final class a_2 implements okhttp3.Interceptor {
    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
