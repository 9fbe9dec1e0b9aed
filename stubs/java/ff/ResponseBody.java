// Stand-in for OkHttp's ResponseBody under its short name (ff): an error body already read (buffered) from the wire.
package ff;

public final class ResponseBody {
    private final String text;

    public ResponseBody(String text) {
        this.text = text;
    }

    public String string() {
        return text;
    }
}
