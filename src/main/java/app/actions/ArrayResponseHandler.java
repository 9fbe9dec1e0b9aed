package app.actions;

import org.json.JSONArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Takes a response's data array (null when there was no response) and the error text. */
public interface ArrayResponseHandler extends Function2<JSONArray, String, Unit> {
}
