package app.routing;

/** The key formatter type that PrefixedKeyFormatter implements; it declares no members. */
public interface JsonUtils {
}
