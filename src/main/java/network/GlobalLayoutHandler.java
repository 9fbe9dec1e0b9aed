package network;

/** Base of GenericWrapper; it declares no members. */
public class GlobalLayoutHandler {
}
