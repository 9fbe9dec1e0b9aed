// Stand-in for Retrofit's Response under its short name (uf); the work is in retrofit2.Response.
package uf;

public final class Response<T> extends retrofit2.Response<T> {
    public Response(ff.Response rawResponse, T body, ff.ResponseBody errorBody) {
        super(rawResponse, body, errorBody);
    }
}
