/*
 * Abstract TaskHandle whose subclasses derive a handle from a task and time unit.
 */
package network;

import java.util.concurrent.TimeUnit;

public abstract class TimeoutCallFactory implements TaskHandle {
    public abstract TaskHandle withTimeout(TimedTask task, TimeUnit unit);
}
