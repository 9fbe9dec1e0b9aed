/*
 * Builds one timing row per entry of an outlet's timings array and appends each row to the
 * binding's reviewsRow. It runs as a Kotlin suspend lambda: invoke makes a fresh copy through
 * create and runs invokeSuspend with Unit. Each row shows the day text, an optional description
 * and "startingTime-endingTime". A day list that runs in week order from its first day is
 * shortened to "first - last"; any other list just gets a space after each comma.
 */
package app.menus;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.CommonUtilsKt;
import app.ui.binding.ProductScreenBinding;
import com.pelridor.morecravings.R;
import com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringExtensions;
import text.StringUtils;

import util.BoundsUtils;

/**
 * holds the fragment, the timings array and the view binding; create copies all three into the new
 * instance
 */
@DebugMetadata(c = "com.pelridor.morecravings.ui.singlevenuepage.VenueOverviewFragment$setOpeningTimings$1", f = "VenueOverviewFragment.kt", l = {}, m = "invokeSuspend")
public final class OpeningTimingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JSONArray outletTimings;
    public final ProductScreenBinding binding;
    public final VenueOverviewFragment fragment;

    public OpeningTimingsCoroutine(VenueOverviewFragment venueOverviewFragment, JSONArray jSONArray, ProductScreenBinding productScreenBinding, Continuation<? super OpeningTimingsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = venueOverviewFragment;
        this.outletTimings = jSONArray;
        this.binding = productScreenBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpeningTimingsCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpeningTimingsCoroutine(this.fragment, this.outletTimings, this.binding, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // the resumed value goes through JsonUtils.throwOnFailure before any view work
        JsonUtils.throwOnFailure(obj);
        Fragment fragment = this.fragment;
        // with no activity the fragment is not attached, so no rows are added
        if (fragment.getActivity() == null) {
            return Unit.INSTANCE;
        }
        LayoutInflater from = LayoutInflater.from(fragment.requireContext());
        int topMargin = CommonUtilsKt.dpToPx(16);
        // index 0 is Sunday; day names in the data must match these English names exactly for
        // collapsing to apply
        List listOf = BoundsUtils.listOf(new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"});
        JSONArray jSONArray = this.outletTimings;
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = JsonUtils.getJsonObject(jSONArray, i);
            String optString = JsonUtils.optString("day", "", jsonObject);
            // a single day (split size 1) is never collapsed, and a first day not found in the
            // list (indexOf -1) leaves the text as it is
            List split = StringExtensions.split(optString, new String[]{","}, 0, 6);
            if (split.size() > 1) {
                int indexOf = listOf.indexOf((String) split.get(0));
                if (indexOf >= 0) {
                    Iterator iterator = split.iterator();
                    int offset = 0;
                    // days that follow each other in the week (wrapping after Saturday) collapse to "first - last"
                    while (true) {
                        if (!iterator.hasNext()) {
                            optString = (String) split.get(0) + " - " + (String) split.get(split.size() - 1);
                            break;
                        }
                        int nextOffset = offset + 1;
                        String day = (String) iterator.next();
                        int weekIndex = indexOf + offset;
                        if (weekIndex >= listOf.size()) {
                            indexOf = -offset;
                            weekIndex = 0;
                        }
                        // any day out of order stops the loop with optString unchanged; for
                        // example "Monday,Wednesday" is shown as "Monday, Wednesday"
                        if (!Intrinsics.areEqual(day, listOf.get(weekIndex))) {
                            break;
                        }
                        offset = nextOffset;
                    }
                }
            }
            ProductScreenBinding productScreenBinding = this.binding;
            // each row is inflated against reviewsRow with attachToRoot false and is only added at
            // the end, after its params are set
            View inflate = from.inflate(R.layout.layout_outlet_timing_view, productScreenBinding.reviewsRow, false);
            TextView textView = (TextView) inflate.findViewById(R.id.descTV);
            String optString2 = JsonUtils.optString("description", "", jsonObject);
            textView.setText(optString2);
            // an empty description hides its text view, and a non-empty one is made visible
            if (optString2.length() == 0) {
                CommonUtilsKt.setGone(textView);
            } else {
                CommonUtilsKt.setVisible(textView);
            }
            ((TextView) inflate.findViewById(R.id.dayTV)).setText(StringUtils.replace(optString, ",", ", ", false));
            ((TextView) inflate.findViewById(R.id.timeTV)).setText(JsonUtils.optString("startingTime", "", jsonObject) + "-" + JsonUtils.optString("endingTime", "", jsonObject));
            // rows span the full width (-1, match_parent) with wrap-content height, and a 16dp top
            // margin computed once before the loop
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.topMargin = topMargin;
            inflate.setLayoutParams(layoutParams);
            productScreenBinding.reviewsRow.addView(inflate);
        }
        return Unit.INSTANCE;
    }
}
