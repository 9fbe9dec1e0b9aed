// Stand-in for OkHttp's StreamResetException under its short name (mf): uf.Retrofit's calls wrap the real one in it.
package mf;

import java.io.IOException;

public final class w_2 extends IOException {
    public w_2(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
