/*
 * Builds one filter group from a server JSON object by copying its name and slug and filling
 * either the grouped location list or the flat taxonomy list. A "location" slug produces
 * CityLocations entries. Every other slug produces Outlet entries stamped with the group's slug.
 * The raw JSON is kept on the object, selected starts false, and only the "sort" group is marked
 * as not filterable.
 */
package com.pelridor.morecravings.ui.filters;

import java.util.ArrayList;
import java.util.Iterator;

import app.filters.CityLocations;
import app.filters.Outlet;

import ne.Intrinsics;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilterGroup {
    public String name;
    public final String slug;
    public final ArrayList<Outlet> taxonomies;
    public final ArrayList<CityLocations> groups;
    /**
     * Starts false because the constructor never sets it.
     */
    public boolean selected;
    public final JSONObject json;
    public final boolean filterable;

    public FilterGroup(JSONObject json) {
        Intrinsics.f("json", json);
        this.json = json;
        this.name = JsonUtils.getString("name", "", json);
        this.slug = JsonUtils.getString("slug", "", json);
        this.taxonomies = new ArrayList<>();
        this.groups = new ArrayList<>();
        JSONArray taxonomiesArr = JsonUtils.getArray("taxonomies", json);
        // The "project-silk" group keeps its slug, but its display name is blanked.
        if (Intrinsics.areEqual(this.slug, "project-silk")) {
            this.name = "";
        }
        // For example, slug "sort" gives false and slug "cuisine" gives true.
        this.filterable = !Intrinsics.areEqual(this.slug, "sort");
        
        if (Intrinsics.areEqual(this.slug, "location")) {
            int groupsLength = taxonomiesArr.length();
            for (int i = 0; i < groupsLength; i++) {
                this.groups.add(new CityLocations(JsonUtils.getObject(taxonomiesArr, i)));
            }
            // A single location group is flattened into the plain taxonomy list.
            if (this.groups.size() == 1) {
                // The lone group's outlets are copied in order and groups is then emptied. After
                // this, a location group has either groups or taxonomies filled, never both; both
                // stay empty when the array is empty.
                Iterator<Outlet> it = this.groups.get(0).locations.iterator();
                while (it.hasNext()) {
                    this.taxonomies.add(it.next());
                }
                this.groups.clear();
            }
        } else {
            int taxonomiesLength = taxonomiesArr.length();
            for (int i2 = 0; i2 < taxonomiesLength; i2++) {
                Outlet taxonomy = new Outlet(JsonUtils.getObject(taxonomiesArr, i2));
                String s = this.slug;
                Intrinsics.f("<set-?>", s);
                // The label of each non-location taxonomy is overwritten with the group slug, so
                // every entry under slug "price" gets the label "price".
                taxonomy.label = s;
                this.taxonomies.add(taxonomy);
            }
        }
    }
}
