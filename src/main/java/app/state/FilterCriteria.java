/*
 * Externalizable record of a filter's title, subtitle, string tags, optional note and extra, and a
 * pinned flag. writeExternal writes the fields in a fixed order: each optional string goes after a
 * presence flag, and the tag list after its count. readExternal must read them back in exactly
 * that order.
 */
package app.state;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;

public final class FilterCriteria implements Externalizable {
    private static final long serialVersionUID = 1L;

    public String title = "";
    public String subtitle = "";
    /**
     * Entries must be Strings: writeExternal casts each one and fails on any other type.
     */
    public final ArrayList tags = new ArrayList();
    public String note = "";
    public boolean hasNote;
    public String extra = "";
    public boolean hasExtra;
    public boolean pinned = false;

    @Override
    public final void readExternal(final ObjectInput in) throws IOException {
        title = in.readUTF();
        subtitle = in.readUTF();

        // Read tags are appended without clearing, so reading into an instance that already holds
        // tags keeps the old ones.
        final int tagsCount = in.readInt();
        for (int i = 0; i < tagsCount; i++) {
            tags.add(in.readUTF());
        }

        // The note is read only when its flag is true; otherwise note stays "" and hasNote stays
        // false.
        if (in.readBoolean()) {
            note = in.readUTF();
            hasNote = true;
        }
        if (in.readBoolean()) {
            extra = in.readUTF();
            hasExtra = true;
        }

        pinned = in.readBoolean();
    }

    @Override
    public final void writeExternal(final ObjectOutput out) throws IOException {
        out.writeUTF(title);
        out.writeUTF(subtitle);

        final ArrayList tagsList = tags;
        final int size = tagsList.size();
        out.writeInt(size);
        for (int i = 0; i < size; i++) {
            out.writeUTF((String) tagsList.get(i));
        }

        // The note is written only when hasNote is true, so a note set without hasNote is lost on
        // a round trip.
        out.writeBoolean(hasNote);
        if (hasNote) {
            out.writeUTF(note);
        }
        out.writeBoolean(hasExtra);
        if (hasExtra) {
            // writeUTF throws NullPointerException for a null string and UTFDataFormatException
            // above 65535 encoded bytes; the same applies to every string written here.
            out.writeUTF(extra);
        }

        out.writeBoolean(pinned);
    }
}
