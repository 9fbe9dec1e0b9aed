/*
 * Handles a NamedItem tapped on an OutletView card. It routes the item one of two ways, using the
 * k_2.a test on the moduleType read from the item's extras against a fixed literal. When the test
 * passes, a SilkDetailsAlert is built for the card's outlet and, if the card has an entry point,
 * the click is tracked. Otherwise the item goes to the view's select-campaign handler.
 */
package app.ui;

import ae.m_2;

import android.content.Context;

import app.silk.SilkDetailsAlert;

import com.pelridor.morecravings.BaseActivity;
import com.pelridor.morecravings.customviews.OutletView;

import app.session.AnalyticsTracker;
import app.session.NamedItem;

import ne.k_2;
import ne.l_2;

import network.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import outlet.Outlet;

public final class OutletCardClickLambda extends l_2 implements me.l_2 {
    public final OutletView outletView;

    public OutletCardClickLambda(OutletView outletView) {
        super(1);
        this.outletView = outletView;
    }

    @Override
    public final Object l(Object obj) {
        String string;
        NamedItem namedItem = (NamedItem) obj;
        k_2.f("item", namedItem);
        JSONObject jSONObject = namedItem.extras;
        // With null extras the moduleType passed in is null rather than read from JSON. A missing
        // key defaults to "".
        boolean areEqual = k_2.a(jSONObject != null ? JsonUtils.getString("moduleType", "", jSONObject) : null, "project-silk");
        OutletView outletView = this.outletView;
        if (areEqual) {
            Context context = outletView.getContext();
            // The alert needs a BaseActivity. If the view's context is anything else, this branch
            // does nothing, not even analytics.
            BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
            if (baseActivity != null) {
                JSONObject jSONObject2 = namedItem.extras;
                // A missing extras object, data item, outlet name or outlet slug is replaced with
                // an empty string before the alert is constructed.
                string = jSONObject2 != null ? JsonUtils.getString("slug", "", jSONObject2) : "";
                Outlet dataItem = outletView.getDataItem();
                String str = dataItem != null ? dataItem.name : null;
                if (str == null) {
                    str = "";
                }
                Outlet dataItem2 = outletView.getDataItem();
                String str2 = dataItem2 != null ? dataItem2.slug : null;
                new SilkDetailsAlert(baseActivity, string, str, str2 != null ? str2 : "");
                // The event fires only when entryPoint is non-empty and a tracker exists, and it
                // reports that entryPoint under "Entry Point".
                if (outletView.entryPoint.length() > 0) {
                    AnalyticsTracker analytics = AnalyticsTracker.instance;
                    if (analytics != null) {
                        JSONObject jSONObject3 = new JSONObject();
                        try {
                            jSONObject3.put("Entry Point", outletView.entryPoint);
                        } catch (JSONException e) {
                            throw sneakyThrow(e);
                        }
                        m_2 unit = m_2.a;
                        analytics.track("Outlet_card_silk_click", jSONObject3);
                    }
                }
            }
        } else {
            // Items on this path are forwarded unchanged. If no select-campaign handler is set,
            // the click has no effect.
            kotlin.jvm.functions.Function1<? super NamedItem, kotlin.Unit> selectCampaignHandler = outletView.getSelectCampaignHandler();
            if (selectCampaignHandler != null) {
                selectCampaignHandler.invoke(namedItem);
            }
        }
        return m_2.a;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the caught JSONException itself propagates. The return type
        // only lets the call site be written as a throw.
        throw (T) thrown;
    }
}
