// Stand-in for Retrofit's Response (a small Retrofit over OkHttp, see uf.Retrofit); uf.Response is the short name of this class.
package retrofit2;

public class Response<T> {
    public final ff.Response rawResponse;
    public final T body;
    public final ff.ResponseBody errorBody;

    protected Response(ff.Response rawResponse, T body, ff.ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    public int code() {
        return rawResponse.code;
    }

    public T body() {
        return body;
    }

    public ff.ResponseBody errorBody() {
        return errorBody;
    }
}
