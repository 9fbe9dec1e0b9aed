package network;

/** A handle to a scheduled task; it declares no members. */
public interface TaskHandle {
}
