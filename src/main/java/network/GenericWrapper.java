/*
 * Generic subclass of GlobalLayoutHandler that declares no members.
 */
package network;

public final class GenericWrapper<T> extends GlobalLayoutHandler {
}
