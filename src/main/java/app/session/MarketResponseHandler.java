package app.session;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import network.JsonUtils;

/** Success path of the market listing request: the "data" array goes to the market matcher. */
public final class MarketResponseHandler implements Function1<JSONObject, Unit> {
    public final MarketMatchHandler matchHandler;

    public MarketResponseHandler(MarketMatchHandler matchHandler) {
        this.matchHandler = matchHandler;
    }

    @Override
    public Unit invoke(JSONObject response) {
        matchHandler.invoke(JsonUtils.getArray("data", response));
        return Unit.INSTANCE;
    }
}
