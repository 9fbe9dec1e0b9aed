/*
 * Stores an outlet details response in the MenuScheduleViewModel, then passes the error string
 * (null on success) to the callback. On success it keeps the data object as venueJson and derives
 * the other fields from it in order: status, image URL, a copy of the timings, city, id, an
 * OutletImage, the image source and the first menus as MenuGridItem entries. venueRepository is
 * set before the menu loop because each MenuGridItem is built with it. On error nothing in the
 * view model changes.
 */
package app.menus;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import outlet.ImageSource;
import app.wishlist.OutletImage;

import app.menu.MenuGridItem;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OutletDetailsLambda extends Lambda implements Function2 {
    public final Function1<String, Unit> callback;
    public final MenuScheduleViewModel viewModel;

    public OutletDetailsLambda(MenuScheduleViewModel menuScheduleViewModel, MenuDialogAction menuDialogAction) {
        super(2);
        this.viewModel = menuScheduleViewModel;
        this.callback = menuDialogAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JSONObject jSONObject = (JSONObject) obj;
        String str = (String) obj2;
        if (str == null) {
            JSONArray jSONArray = null;
            JSONObject optJsonObject = jSONObject != null ? JsonUtils.optJsonObject("data", jSONObject) : null;
            MenuScheduleViewModel menuScheduleViewModel = this.viewModel;
            // venueJson is replaced even with null, which is why every later read below checks it
            // for null
            menuScheduleViewModel.venueJson = optJsonObject;
            JSONObject optJsonObject2;
            String str2;
            // searchQuery takes data.attributes.outletStatus, or "" when either object is missing
            if (optJsonObject != null && (optJsonObject2 = JsonUtils.optJsonObject("attributes", optJsonObject)) != null) {
                str2 = JsonUtils.optString("outletStatus", "", optJsonObject2);
            } else {
                str2 = "";
            }
            menuScheduleViewModel.searchQuery = str2;
            // outletImage is used only when no URL is set yet; the DAC branch below may still
            // replace it
            if (menuScheduleViewModel.venueImageUrl.length() == 0) {
                JSONObject jSONObject2 = menuScheduleViewModel.venueJson;
                menuScheduleViewModel.venueImageUrl = jSONObject2 != null ? JsonUtils.optString("outletImage", "", jSONObject2) : "";
            }
            JSONObject venueJson = menuScheduleViewModel.venueJson;
            if (venueJson != null) {
                JSONArray optJsonArray = JsonUtils.optJsonArray("timings", venueJson);
                if (optJsonArray != null) {
                    // the timings are stored as a parsed copy, falling back to the original array
                    String jSONArray3 = optJsonArray.toString();
                    try {
                        jSONArray = new JSONArray(jSONArray3);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    if (jSONArray == null) {
                        jSONArray = optJsonArray;
                    }
                }
            }
            menuScheduleViewModel.dayArray = jSONArray;
            JSONObject venueJson1 = menuScheduleViewModel.venueJson;
            // venueInfo holds cityName and venueName holds id, each "" when venueJson is null
            menuScheduleViewModel.venueInfo = venueJson1 != null ? JsonUtils.optString("cityName", "", venueJson1) : "";
            JSONObject venueJson2 = menuScheduleViewModel.venueJson;
            menuScheduleViewModel.venueName = venueJson2 != null ? JsonUtils.optString("id", "", venueJson2) : "";
            JSONObject venueJson3 = menuScheduleViewModel.venueJson;
            // with a null venueJson, venueRepository and imageSource keep their previous values
            if (venueJson3 != null) {
                menuScheduleViewModel.venueRepository = new OutletImage(venueJson3);
                ImageSource imageSource;
                // only the exact value "dac" selects DAC; anything else, including a missing type,
                // selects IMAGE_KIT
                if (Intrinsics.areEqual(JsonUtils.optString("outletImageType", "", venueJson3), "dac")) {
                    imageSource = ImageSource.DAC;
                } else {
                    imageSource = ImageSource.IMAGE_KIT;
                }
                menuScheduleViewModel.imageSource = imageSource;
                if (imageSource == ImageSource.DAC) {
                    String optString = JsonUtils.optString("dacImageBaseURL", "", venueJson3);
                    // an empty dacImageBaseURL skips the override. Example: base "B",
                    // wideHorizontal "w.jpg" and an empty classicHorizontal give venueImageUrl
                    // "Bw.jpg"; if all three keys are empty the URL is left as it was
                    if (optString.length() > 0) {
                        // preference order: classicHorizontal, then wideHorizontal, then square
                        JSONObject optJsonObject3 = JsonUtils.optJsonObject("imageUrls", JsonUtils.optJsonObject("outletImageNode", venueJson3));
                        String optString2 = JsonUtils.optString("square", "", optJsonObject3);
                        String optString3 = JsonUtils.optString("wideHorizontal", "", optJsonObject3);
                        if (optString3.length() != 0) {
                            optString2 = optString3;
                        }
                        String optString4 = JsonUtils.optString("classicHorizontal", "", optJsonObject3);
                        if (optString4.length() != 0) {
                            optString2 = optString4;
                        }
                        if (optString2.length() > 0) {
                            menuScheduleViewModel.venueImageUrl = optString.concat(optString2);
                        }
                    }
                }
            }
            JSONObject venueJson4 = menuScheduleViewModel.venueJson;
            JSONArray optJsonArray2;
            if (venueJson4 == null || (optJsonArray2 = JsonUtils.optJsonArray("menus", venueJson4)) == null) {
                optJsonArray2 = new JSONArray();
            }
            // hasOffers is true only for more than three menus; for example 4 gives true and 3
            // gives false
            menuScheduleViewModel.hasOffers = optJsonArray2.length() > 3;
            ArrayList<MenuGridItem> arrayList = menuScheduleViewModel.pendingOffers;
            // pendingOffers is reused and cleared, so entries from an earlier response never mix
            // with this one
            arrayList.clear();
            int length = optJsonArray2.length();
            // only the first three menus are kept
            for (int i = 0; i < length; i++) {
                arrayList.add(new MenuGridItem(JsonUtils.getJsonObject(optJsonArray2, i), menuScheduleViewModel.venueRepository));
                if (arrayList.size() >= 3) {
                    break;
                }
            }
            JSONObject venueJson5 = menuScheduleViewModel.venueJson;
            if (venueJson5 != null) {
                // distance is removed from venueJson only after every field above has been read
                // from it
                JsonUtils.remove(venueJson5, "distance");
            }
        }
        // the callback fires after all view model fields are set
        this.callback.invoke(str);
        return Unit.INSTANCE;
    }
}
