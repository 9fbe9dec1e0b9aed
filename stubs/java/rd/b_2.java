// Stand-in for the app-events SDK's repository under its short name (rd.b_2): passes events to the service and
// keeps the ones sent.
package rd;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    public final c_2 service;
    public final Object helper;
    public final xd.a_2 tracker;
    public final List<String> sent = new ArrayList<>();

    public b_2(c_2 service, Object helper, xd.a_2 tracker) {
        this.service = service;
        this.helper = helper;
        this.tracker = tracker;
    }

    public synchronized void send(String event) {
        sent.add(event);
        service.send(event);
    }
}
