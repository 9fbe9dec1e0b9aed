package bitset;

/** What a ResultFactory makes from raw data; it declares no members. */
public interface ParsedResult {
}
