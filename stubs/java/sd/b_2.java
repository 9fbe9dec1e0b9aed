// Stand-in for the app-events SDK's event under its short name (sd.b_2).
package sd;

public final class b_2 {
    public final a_2 type;
    public final long timestamp = System.currentTimeMillis();

    public b_2(a_2 type) {
        this.type = type;
    }
}
