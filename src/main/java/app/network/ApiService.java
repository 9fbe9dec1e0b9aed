/*
 * Declares the two requests ApiClient sends, each to a per-call relative URL with per-call
 * headers: a GET with query parameters and a POST with a string body, both read as String.
 */
package app.network;

import java.util.HashMap;

import uf.Call;

import wf.GET;
import wf.HeaderMap;
import wf.POST;
import wf.QueryMap;
import wf.Url;
import wf.Body;

public interface ApiService {
    @GET
    Call<String> getJson(
            @Url String url,
            @HeaderMap HashMap<String, String> headers,
            @QueryMap HashMap<String, String> params
    );

    @POST
    Call<String> postJson(
            @Url String url,
            @HeaderMap HashMap<String, String> headers,
            @Body String body
    );
}
