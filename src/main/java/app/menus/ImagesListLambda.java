/*
 * Handles the result of an images request for a MenuScheduleViewModel. When no error string
 * arrives, it rebuilds the view model's dayNames list from the response. In every case it then
 * hands the error string (null on success) to the callback. The list starts with venueImageUrl as
 * it stands when this runs, and in these files OutletDetailsLambda is what fills that field.
 */
package app.menus;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringExtensions;

public final class ImagesListLambda extends Lambda implements Function2 {
    public final Function1<String, Unit> callback;
    public final MenuScheduleViewModel viewModel;

    public ImagesListLambda(MenuScheduleViewModel menuScheduleViewModel, ImagesResultAction imagesResultAction) {
        super(2);
        this.viewModel = menuScheduleViewModel;
        this.callback = imagesResultAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        String str = (String) obj2;
        if (str == null) {
            ArrayList<String> arrayList2 = new ArrayList<>();
            MenuScheduleViewModel menuScheduleViewModel = this.viewModel;
            menuScheduleViewModel.dayNames = arrayList2;
            // the venue's own image comes first, followed by the gallery images
            arrayList2.add(menuScheduleViewModel.venueImageUrl);
            JSONObject data;
            JSONArray optJsonArray;
            // a missing response, a missing "data" or a missing "images" all fall back to an empty
            // array, so dayNames then holds just the venue image
            if (jSONObject == null || (data = JsonUtils.optJsonObject("data", jSONObject)) == null
                    || (optJsonArray = JsonUtils.optJsonArray("images", data)) == null) {
                optJsonArray = new JSONArray();
            }
            int length = optJsonArray.length();
            for (int i = 0; i < length; i++) {
                String optString = JsonUtils.optString("image", "", JsonUtils.getJsonObject(optJsonArray, i));
                // the blank check is on the trimmed text, but the untrimmed string is what gets
                // stored; an "image" of "  " is skipped
                if (StringExtensions.trim(optString).toString().length() > 0) {
                    ArrayList<String> arrayList3 = menuScheduleViewModel.dayNames;
                    if (arrayList3 != null) {
                        arrayList3.add(optString);
                    }
                }
            }
        }
        // the callback runs after dayNames is rebuilt, so anything reading it from the callback
        // sees the new list
        this.callback.invoke(str);
        return Unit.INSTANCE;
    }
}
