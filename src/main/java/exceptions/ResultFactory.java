/*
 * Single-method contract that builds a ParsedResult from a data string, a Format and an EnumMap of
 * hints.
 */
package exceptions;

import bitset.ParsedResult;

import java.util.EnumMap;

public interface ResultFactory {

    public ParsedResult create(String data, Format format, EnumMap hints);

}
