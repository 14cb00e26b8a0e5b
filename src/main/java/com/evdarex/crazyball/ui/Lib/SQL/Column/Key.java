/*
 * Pairs a column name with a value; getValue returns the value's text, or an empty string when the
 * value is null.
 */
package com.evdarex.crazyball.ui.Lib.SQL.Column;

public class Key {
    public final String ColName;
    private final Object Value;
    public Key(String colName, Object value) {
        ColName = colName;
        Value = value;
    }

    public String getValue() {
        if (Value == null)
            return "";
        return Value.toString();
    }
}
