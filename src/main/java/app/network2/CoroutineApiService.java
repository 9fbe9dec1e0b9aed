/*
 * Declares one GET call and one POST call that return a string response, with the full URL,
 * headers, and query map or body all supplied by the caller.
 */
package app.network2;

import java.util.HashMap;

import uf.Response;

import wf.Body;
import wf.GET;
import wf.HeaderMap;
import wf.POST;
import wf.QueryMap;
import wf.Url;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a Continuation and returns Object, which is how Kotlin exposes a suspend
 * function, so callers invoke them from coroutines.
 */
public interface CoroutineApiService {
    @GET
    Object getResponse(
        @Url String url,
        @HeaderMap HashMap<String, String> headers,
        @QueryMap HashMap<String, String> queryParams,
        Continuation<? super Response<String>> continuation
    );

    @POST
    Object postRequest(
        @Url String url,
        @HeaderMap HashMap<String, String> headers,
        @Body String body,
        Continuation<? super Response<String>> continuation
    );
}
