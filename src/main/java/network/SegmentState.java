/*
 * Mutable segment flags, with a position that starts at -1.
 */
package network;

public final class SegmentState {
    public int position = -1;
    public boolean closed;
    public boolean reading;
}
