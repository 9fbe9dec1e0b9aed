package network;

/** A task that TimeoutCallFactory gives a handle with a timeout; it declares no members. */
public interface TimedTask {
}
