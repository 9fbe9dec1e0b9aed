package app.session;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Error path of the market listing request: the detection fails with the server's message. The
 * matcher is kept so the detector's request pair stays together; it is not run.
 */
public final class MarketErrorHandler implements Function4<String, String, Boolean, JSONObject, Unit> {
    public final LocationDetector detector;
    public final MarketMatchHandler matchHandler;

    public MarketErrorHandler(LocationDetector detector, MarketMatchHandler matchHandler) {
        this.detector = detector;
        this.matchHandler = matchHandler;
    }

    @Override
    public Unit invoke(String error, String tag, Boolean connectError, JSONObject json) {
        detector.callback.invoke(Boolean.FALSE, null, error);
        return Unit.INSTANCE;
    }
}
