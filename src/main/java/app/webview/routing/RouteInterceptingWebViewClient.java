/*
 * Intercepts WebView resource loads and answers them from handlers in the l2.a_2 route list,
 * trying routes in list order. The first handler that returns a non-null response wins. If none
 * does, null is returned and the WebView loads the request itself.
 */
package app.webview.routing;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Serves requests whose scheme, authority and path prefix match one of the loader's path
 * matchers; http is only accepted by matchers that allow it.
 */
public final class RouteInterceptingWebViewClient extends WebViewClient {
    public final l2.a_2 routes;

    public RouteInterceptingWebViewClient(l2.a_2 routes) {
        this.routes = routes;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        for (l2.a_2.b_2 route : routes.a) {
            l2.a_2.a_3 handler = null;
            String pathPrefix = route.c;
            // https matches any route, and schemes other than http and https never match. The
            // authority must equal route.b exactly.
            if ((!url.getScheme().equals("http") || route.a)
                    && (url.getScheme().equals("http") || url.getScheme().equals("https"))
                    && url.getAuthority().equals(route.b) && url.getPath().startsWith(pathPrefix)) {
                handler = route.d;
            }
            if (handler == null) {
                continue;
            }
            // replaceFirst takes the prefix as a regular expression and removes its first match.
            // For example, prefix /assets/ and path /assets/img/a.png give img/a.png.
            String relativePath = url.getPath().replaceFirst(pathPrefix, "");
            WebResourceResponse response = handler.a(relativePath);
            // A null response from a matching handler does not end the search, so later routes are
            // still tried.
            if (response != null) {
                return response;
            }
        }
        return null;
    }
}
