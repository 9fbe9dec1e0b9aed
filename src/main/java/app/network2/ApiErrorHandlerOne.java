/*
 * Reports an outcome that was already captured in shared refs and ignores the Throwable it
 * receives. The refs are read only when invoke runs, so values written after construction are
 * seen. A non-null message goes to the three-argument config error callback. Otherwise a non-null
 * JSON goes to the config success callback. If both are null, nothing is called.
 */
package app.network2;

import kotlin.Unit;
import app.splash.ConfigErrorCallback;
import app.splash.ConfigSuccessCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import org.json.JSONObject;

public final class ApiErrorHandlerOne extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ObjectRef<String> stringRef;
    public final Function3<String, Boolean, JSONObject, Unit> onResult;
    public final BooleanRef boolRef;
    public final ObjectRef<JSONObject> jsonRef;
    public final Function1<JSONObject, Unit> onJsonResult;

    public ApiErrorHandlerOne(ObjectRef stringRef, ConfigErrorCallback onResult, BooleanRef boolRef, ObjectRef jsonRef, ConfigSuccessCallback onJsonResult) {
        super(1);
        this.stringRef = stringRef;
        this.onResult = onResult;
        this.boolRef = boolRef;
        this.jsonRef = jsonRef;
        this.onJsonResult = onJsonResult;
    }

    @Override
    public final Unit invoke(Throwable error) {
        // A message takes priority even when JSON is also set. The JSON then goes along as the
        // third argument, and an empty JSONObject stands in for null.
        String message = (String) this.stringRef.element;
        if (message != null) {
            this.onResult.invoke(message, this.boolRef.element, this.jsonRef.element != null ? (JSONObject) this.jsonRef.element : new JSONObject());
        } else if (this.jsonRef.element != null) {
            ((Function1) this.onJsonResult).invoke(jsonRef.element);
        }
        return Unit.INSTANCE;
    }
}
