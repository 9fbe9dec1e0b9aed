/*
 * Converts a response's "data" array into a list of GalleryImage objects, one per element and in
 * array order. It delivers that list to the observer with null as the second argument.
 */
package app.outlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import gallery.GalleryImage;
import gallery.OutletDetailsObserver;

import network.JsonUtils;

public final class OutletListResponseParser extends ne.l_2 implements me.l_2 {
    public final me.p_2<List<GalleryImage>, String, ae.m_2> callback;

    public OutletListResponseParser(OutletDetailsObserver observer) {
        super(1);
        this.callback = observer::invoke;
    }

    @Override
    public final Object l(Object value) {
        JSONObject response = (JSONObject) value;
        ne.k_2.f("response", response);
        JSONArray data = JsonUtils.getArray("data", response);
        ArrayList<GalleryImage> list = new ArrayList<>();
        int length = data.length();
        // Length is read once before the loop, so each index from 0 to length-1 is converted
        // exactly once.
        for (int i = 0; i < length; i++) {
            JSONObject obj = JsonUtils.getObject(data, i);
            list.add(new GalleryImage(obj));
        }
        // An empty "data" array still reaches the observer, as an empty list.
        this.callback.i(list, null);
        return ae.m_2.a;
    }
}
