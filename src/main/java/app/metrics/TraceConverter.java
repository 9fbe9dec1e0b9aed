/*
 * Copies a Firebase Performance Trace into a builder obtained from n_2.P(): its name field,
 * timings, counters, attributes and sessions. Each subtrace is handled by a new TraceConverter, so
 * the result nests in the same shape as the trace tree.
 */
package app.metrics;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ma.l_2;
import ma.n_2;

public final class TraceConverter {
    public final Trace trace;

    public TraceConverter(Trace trace) {
        this.trace = trace;
    }

    // Builds the metric message for this trace, including its counters, subtraces, attributes and sessions.
    public final n_2 toProto() {
        n_2.a_2 newBuilder2 = n_2.P();
        newBuilder2.x(this.trace.w);
        newBuilder2.v(this.trace.D.t);
        Trace trace = this.trace;
        newBuilder2.w(trace.D.b(trace.E));
        // Each counter becomes one name-to-count entry. For a null name, key.getClass() throws a
        // NullPointerException before anything is put.
        Iterator<MetricCounter> it = this.trace.x.values().iterator();
        while (it.hasNext()) {
            MetricCounter counter = it.next();
            String key = counter.name;
            long count = counter.count.get();
            key.getClass();
            newBuilder2.t();
            n_2.y(newBuilder2.u).put(key, count);
        }
        ArrayList<Trace> subtraces = this.trace.A;
        // The recursion goes as deep as the subtraces nest, and each converted child is added in
        // list order.
        if (!subtraces.isEmpty()) {
            for (Trace subtrace : subtraces) {
                n_2 proto = new TraceConverter(subtrace).toProto();
                newBuilder2.t();
                n_2.z(newBuilder2.u, proto);
            }
        }
        Map<String, String> attributes = this.trace.getAttributes();
        newBuilder2.t();
        n_2.B(newBuilder2.u).putAll(attributes);
        Trace trace2 = this.trace;
        List<ia.a_2> unmodifiableList;
        // The session list is copied while holding the lock on trace.z, with null entries skipped.
        // The later steps therefore work on a fixed snapshot.
        synchronized (trace2.z) {
            List<ia.a_2> sessions = new ArrayList<>();
            for (ia.a_2 session : trace2.z) {
                if (session != null) {
                    sessions.add(session);
                }
            }
            unmodifiableList = Collections.unmodifiableList(sessions);
        }
        l_2[] perfSessions = ia.a_2.b(unmodifiableList);
        // Sessions are added only when ia.a_2.b returns a non-null array.
        if (perfSessions != null) {
            List sessionList = Arrays.asList(perfSessions);
            newBuilder2.t();
            n_2.D(newBuilder2.u, sessionList);
        }
        return newBuilder2.r();
    }
}
