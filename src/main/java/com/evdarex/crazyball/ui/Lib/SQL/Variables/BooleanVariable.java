/*
 * Boolean app variable stored as the text "true" or "false" and labelled with its own name; any
 * other stored text reads as false.
 */
package com.evdarex.crazyball.ui.Lib.SQL.Variables;

public  class BooleanVariable extends Variable {

    public BooleanVariable(String name, boolean value) {
        super(name,"" + value,name);
    }
    public void UpdateValue(boolean value) {
        super.UpdateValue(value);
    }


    public boolean getBooleanValue() {
        return Boolean.valueOf(getValue());
    }
}
