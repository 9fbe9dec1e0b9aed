/*
 * Sweeps the executors registered in SchedulerPools.pools: shut-down executors are removed from
 * the map, and the others have their cancelled tasks purged from their queues.
 */
package network;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorPurger implements Runnable {
    @Override
    public final void run() {
        // Iterates over a copy of the keys, so removing entries from the map inside the loop
        // cannot disturb the iteration.
        ArrayList executors = new ArrayList(((AbstractMap) SchedulerPools.pools).keySet());
        Iterator iterator = executors.iterator();

        while (iterator.hasNext()) {
            ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) iterator.next();
            if (executor.isShutdown()) {
                SchedulerPools.pools.remove(executor);
            } else {
                executor.purge();
            }
        }
    }
}
