/*
 * Fixed comparison operators: each pairs a display name, returned by toString, with its SQL
 * operator text; Like pads its keyword with spaces.
 */
package com.evdarex.crazyball.ui.Lib.SQL.SqlTail;

public class Operator{


    public static final Operator Equal = new Operator("equal", "=");
    public static final Operator Like = new Operator("contain text", " like ");

    public final String Operator;
    private final String Name;

    private Operator(String Name, String Operator) {
        this.Name = Name;
        this.Operator = Operator;
    }

    @Override
    public String toString() {
        return Name;
    }

}
