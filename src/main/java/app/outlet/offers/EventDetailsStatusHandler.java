/*
 * Receives a status string and a JSON body from a request. When the string is null, it stores the
 * body as the view model's outletDetail and copies outletDetail.attributes.outletStatus into
 * outletStatus. In both cases it then forwards the string to the response handler, so the view
 * model is already updated when the fragment binds from it.
 */
package app.outlet.offers;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import network.JsonUtils;

public final class EventDetailsStatusHandler extends Lambda implements Function2 {
    public final Function1<String, Unit> responseHandler;
    public final EventDetailsViewModel viewModel;

    public EventDetailsStatusHandler(EventDetailsViewModel eventDetailsViewModel, EventDetailsResponseHandler eventDetailsResponseHandler) {
        super(2);
        this.viewModel = eventDetailsViewModel;
        this.responseHandler = eventDetailsResponseHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        JSONObject jSONObject = (JSONObject) obj2;
        // A non-null string leaves the previous outletDetail and outletStatus untouched.
        if (str == null) {
            EventDetailsViewModel eventDetailsViewModel = this.viewModel;
            eventDetailsViewModel.outletDetail = jSONObject;
            JSONObject jSONObject2 = eventDetailsViewModel.outletDetail;
            // Falls back to empty when the body, its outletDetail object or attributes is missing,
            // for example {"outletDetail":{}}.
            String str2 = "";
            if (jSONObject2 != null) {
                JSONObject detailObject = JsonUtils.getJsonObject("outletDetail", jSONObject2);
                if (detailObject != null) {
                    JSONObject attributes = JsonUtils.getJsonObject("attributes", detailObject);
                    if (attributes != null) {
                        str2 = JsonUtils.getString("outletStatus", "", attributes);
                    }
                }
            }
            eventDetailsViewModel.outletStatus = str2;
        }
        // Runs after the update so the response handler's null case reads the new outletDetail.
        this.responseHandler.invoke(str);
        return Unit.INSTANCE;
    }
}
