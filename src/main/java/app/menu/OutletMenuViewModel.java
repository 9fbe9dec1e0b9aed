/*
 * Holds the outlet menu screen's state: the outlet's image and JSON, its categories, and string
 * keys that start empty. selectedIndex starts at -1.
 */
package app.menu;

import androidx.lifecycle.h0_2;

import app.wishlist.OutletImage;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OutletMenuViewModel extends h0_2 {
    public OutletImage outletImage;
    public JSONObject outletJson;
    public ArrayList<String> categories;
    public String searchQuery = "";
    public String sortKey = "";
    public String selectedId = "";
    public int selectedIndex = -1;
}
