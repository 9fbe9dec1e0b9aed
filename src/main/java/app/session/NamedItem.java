package app.session;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * itemId and itemTitle are fixed at construction, while extras, tag and enabled stay mutable
 * afterwards.
 */
public final class NamedItem {

    /** Distinct value identifier for this item. */
    public final String itemId;

    /** Human-readable title. */
    public final String itemTitle;

    /** Arbitrary metadata; set externally after construction. */
    public JSONObject extras;

    /** Object kept here for runtime reference. */
    public Object tag;

    /** Flag indicating active status. All items start enabled by default. */
    public boolean enabled = true;

    public NamedItem(String id, String title) {
        ne.k_2.f("id", id);
        ne.k_2.f("title", title);
        new ArrayList<>();
        this.itemId = id;
        this.itemTitle = title;
    }
}
