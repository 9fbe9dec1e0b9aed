/*
 * Immutable value object for one chip: a title, optional icon and JSON payload, and an optional
 * text colour, compared, hashed and printed by all five fields including font. The two shorter
 * constructors delegate to the five-argument one with a zero flag word, so the colour they are
 * given is kept.
 */
package app.menus;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import org.json.JSONObject;

import ne.k_2;

public final class ChipDataItem {
    public final Drawable icon;
    public final JSONObject json;
    /**
     * Final and initialised to null, so every instance has a null font; equals, hashCode and
     * toString still include it, where it always matches and adds 0 to the hash.
     */
    public final Typeface font = null;
    public final Integer textColor;
    public final String title;

    /** A chip in the default text colour. */
    public ChipDataItem(String title, Drawable icon, JSONObject json) {
        this(title, icon, json, null, 0);
    }

    /** A chip in the given text colour (null for the default). */
    public ChipDataItem(String title, Drawable icon, JSONObject json, Integer textColor) {
        this(title, icon, json, textColor, 0);
    }

    /**
     * The bit with value 8 in i discards num, so i of 8 or 9 gives a null textColor whatever
     * colour was passed.
     */
    public ChipDataItem(String str, Drawable drawable, JSONObject jSONObject, Integer num, int i) {
        k_2.f("title", str);
        if ((i & 8) != 0) {
            num = null;
        }
        this.title = str;
        this.icon = drawable;
        this.json = jSONObject;
        this.textColor = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipDataItem)) {
            return false;
        }
        ChipDataItem chipDataItem = (ChipDataItem) obj;
        return k_2.a(this.title, chipDataItem.title) && k_2.a(this.icon, chipDataItem.icon) && k_2.a(this.json, chipDataItem.json) && k_2.a(this.textColor, chipDataItem.textColor) && k_2.a(this.font, chipDataItem.font);
    }

    @Override
    public final int hashCode() {
        // title is dereferenced directly, while the other fields add 0 when null; each step
        // multiplies the running sum by 31 before the next field is added.
        int hashCode = this.title.hashCode() * 31;
        Drawable drawable = this.icon;
        int hashCode2 = (hashCode + (drawable == null ? 0 : drawable.hashCode())) * 31;
        JSONObject jSONObject = this.json;
        int hashCode3 = (hashCode2 + (jSONObject == null ? 0 : jSONObject.hashCode())) * 31;
        Integer num = this.textColor;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        Typeface typeface = this.font;
        return hashCode4 + (typeface != null ? typeface.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ChipDataItem(title=" + this.title + ", icon=" + this.icon + ", json=" + this.json + ", textColor=" + this.textColor + ", font=" + this.font + ")";
    }
}
