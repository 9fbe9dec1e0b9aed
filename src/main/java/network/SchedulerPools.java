package network;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The scheduled executors that ExecutorPurger purges or drops once they are shut down. */
public final class SchedulerPools {
    public static final Map<Object, Object> pools = new ConcurrentHashMap<>();
}
