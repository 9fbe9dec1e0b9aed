// Stand-in for Firebase data-transport's SQLiteEventStore under its short name (p5.o_2): its clock (u) and the
// nested types the code names (a_2 = Function, b_2 = a metadata key/value pair).
package p5;

public class o_2 {
    /** Wall clock of the store. */
    public final c_2 u;

    public o_2(c_2 clock) {
        this.u = clock;
    }

    /** Clock: a = getTime (milliseconds). */
    public interface c_2 {
        long a();
    }

    /** Function: a = apply. */
    public interface a_2 {
        Object a(Object input);
    }

    /** One metadata entry of an event: key and value. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            this.a = key;
            this.b = value;
        }
    }
}
