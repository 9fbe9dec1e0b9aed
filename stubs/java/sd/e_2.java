// Stand-in for the app-events SDK's tracker under its short name (sd.e_2): its preference holder (a) and
// repository (b); a(tracker, event) sends an event.
package sd;

public final class e_2 {
    public b4.h0_2 a;
    public rd.b_2 b;

    /** Sends the event through the tracker's repository, when it has one. */
    public static void a(e_2 tracker, b_2 event) {
        if (tracker.b != null) {
            tracker.b.send(event.type.name() + "@" + event.timestamp);
        }
    }
}
