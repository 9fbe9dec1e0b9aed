package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An action run when a task completes, whatever its outcome. */
public interface ResultHandler extends Function0<Unit> {
}
