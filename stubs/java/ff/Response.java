// Stand-in for OkHttp's Response under its short name (ff): the status code of a real okhttp3.Response.
package ff;

public final class Response {
    public final okhttp3.Response raw;
    public final int code;

    public Response(okhttp3.Response raw) {
        this.raw = raw;
        this.code = raw.code();
    }
}
