// Stand-in for OkHttp's HttpUrl under its short name (ff): parsing and path segments come from okhttp3.HttpUrl.
package ff;

import java.util.List;

public final class HttpUrl {
    public final okhttp3.HttpUrl url;
    public final List<String> pathSegments;

    HttpUrl(okhttp3.HttpUrl url) {
        this.url = url;
        this.pathSegments = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public static final class Builder {
        private okhttp3.HttpUrl parsed;

        /** Parses input, resolved against base when there is one; throws IllegalArgumentException when it is no http(s) URL. */
        public Builder c(HttpUrl base, String input) {
            parsed = base == null ? okhttp3.HttpUrl.get(input) : base.url.resolve(input);
            if (parsed == null) throw new IllegalArgumentException("Invalid URL: " + input);
            return this;
        }

        public HttpUrl build() {
            if (parsed == null) throw new IllegalStateException("url == null");
            return new HttpUrl(parsed);
        }
    }
}
