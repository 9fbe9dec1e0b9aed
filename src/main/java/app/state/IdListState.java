/*
 * Externalizable record of an optional label, two lists of int ids and an optional hint. The
 * stream layout is: a flag and then the label, a count and then the ids, a count and then the
 * other ids, a flag and then the hint. readExternal mirrors that order exactly.
 */
package app.state;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class IdListState implements Externalizable {
    private static final long serialVersionUID = 1L;

    public String label = "";
    public boolean hasLabel;
    /**
     * Both id lists must hold non-null Integers: writeExternal casts each element and unboxes it,
     * failing on anything else.
     */
    public final ArrayList ids = new ArrayList();
    public final ArrayList otherIds = new ArrayList();
    public String hint = "";
    public boolean hasHint;

    @Override
    public final void readExternal(final ObjectInput in) throws IOException {
        // The label is read only when its flag is true; otherwise label stays "" and hasLabel
        // stays false.
        if (in.readBoolean()) {
            label = in.readUTF();
            hasLabel = true;
        }

        // Each id count is followed by that many ints, and the ints are autoboxed into the list. A
        // count of 0 reads nothing, and the lists are appended to rather than cleared.
        final int idsCount = in.readInt();
        for (int i = 0; i < idsCount; i++) {
            ids.add(in.readInt());
        }

        final int otherCount = in.readInt();
        for (int i = 0; i < otherCount; i++) {
            otherIds.add(in.readInt());
        }

        if (in.readBoolean()) {
            hint = in.readUTF();
            hasHint = true;
        }
    }

    @Override
    public final void writeExternal(final ObjectOutput out) throws IOException {
        // The label is written only when hasLabel is true, so a label set without that flag does
        // not survive a round trip.
        out.writeBoolean(hasLabel);
        if (hasLabel) {
            out.writeUTF(label);
        }

        final ArrayList idsList = ids;
        final int size = idsList.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeInt(((Integer) idsList.get(i)).intValue());
        }

        final ArrayList otherIdsList = otherIds;
        final int otherSize = otherIdsList.size();
        out.writeInt(otherSize);
        for (int i = 0; i < otherSize; i++) {
            out.writeInt(((Integer) otherIdsList.get(i)).intValue());
        }

        // The hint follows the same rule: it is written only when hasHint is true, and it is the
        // last item in the stream.
        out.writeBoolean(hasHint);
        if (hasHint) {
            out.writeUTF(hint);
        }
    }
}
