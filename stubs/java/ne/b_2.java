// Stand-in for kotlin.jvm.internal.CallableReference under its short name: only the "no receiver" marker.
package ne;

public final class b_2 {
    private b_2() {
    }

    public static final class a_2 {
        public static final Object t = kotlin.jvm.internal.CallableReference.NO_RECEIVER;

        private a_2() {
        }
    }
}
