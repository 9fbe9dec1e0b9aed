/*
 * Keeps a queue of pooled connections and, when given a time unit, runs itself on one scheduled
 * thread at a fixed delay equal to the keep-alive time. Each run drops expired connections from
 * both the queue and the route registry. Without a unit, the keep-alive is zero and neither an
 * executor nor a future is created, so cleanup happens only if run is called directly.
 */
package network;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ConnectionCleaner implements Runnable {
    public final ScheduledFuture cleanupFuture;
    public final long keepAliveNanos;
    public final ThreadFactory threadFactory;
    public final RouteRegistry routeDatabase;
    public final ConcurrentLinkedQueue<PooledConnection> connections;
    public final ScheduledExecutorService executor;

    public ConnectionCleaner(long keepAliveDuration, TimeUnit unit, ThreadFactory threadFactory) {
        // Converts to nanoseconds; for example, 30 seconds becomes 30,000,000,000.
        this.keepAliveNanos = unit != null ? unit.toNanos(keepAliveDuration) : 0L;
        this.connections = new ConcurrentLinkedQueue<>();
        this.routeDatabase = new RouteRegistry();
        this.threadFactory = threadFactory;

        ScheduledExecutorService executorService;
        ScheduledFuture future;
        if (unit != null) {
            executorService = Executors.newScheduledThreadPool(1, CleanerThreads.FACTORY);
            // The initial delay and the period both equal the keep-alive, so the first sweep comes
            // one keep-alive after construction; ScheduledExecutorService rejects a delay of zero
            // or less, so a non-null unit needs a positive duration.
            future = executorService.scheduleWithFixedDelay(this, this.keepAliveNanos, this.keepAliveNanos, TimeUnit.NANOSECONDS);
        } else {
            executorService = null;
            future = null;
        }
        this.executor = executorService;
        this.cleanupFuture = future;
    }

    @Override
    public final void run() {
        if (!connections.isEmpty()) {
            long now = System.nanoTime();
            Iterator<PooledConnection> iterator = connections.iterator();

            // Removes expired entries from the head of the queue.
            while (iterator.hasNext()) {
                PooledConnection iterValue = iterator.next();
                if (iterValue.expiresAtNanos <= now) {
                    // The removal result is checked because another thread may have taken the
                    // entry from the concurrent queue first, and only the caller that removed it
                    // drops it from the registry.
                    if (connections.remove(iterValue)) {
                        routeDatabase.remove(iterValue);
                    }
                } else {
                    break;
                }
            }
        }
    }
}
