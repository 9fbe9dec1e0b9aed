// Stand-in for a Firebase component under its short name (q5.b_2), seen only through its listener a_2
// (h = receives a Bundle) as implemented by app.input.CallbackDispatcher.
package q5;

import android.os.Bundle;

public final class b_2 {
    private b_2() {}

    public interface a_2 {
        void h(Bundle bundle);
    }
}
