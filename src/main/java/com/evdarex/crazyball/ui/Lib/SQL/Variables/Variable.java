/*
 * Named app setting kept as one row of the AppVars table, with all instances sharing one static
 * table model. Construction adds the row with its initial value only when no matching row exists,
 * so a value saved earlier survives restarts. getValue reads the row back by name, and UpdateValue
 * rewrites the value and stamps LastUpdate.
 */
package com.evdarex.crazyball.ui.Lib.SQL.Variables;

import com.evdarex.crazyball.ui.Lib.SQL.SqlTail.Tail;
import com.evdarex.crazyball.ui.Lib.SQL.Utility.JDateTime;
import com.evdarex.crazyball.ui.MainActivity;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Variable {

    private final static VariablesTableModel Table = new VariablesTableModel(MainActivity.helper, "AppVars");
    private final String VariableName;

    public Variable(String name, String value) {
        this(name, value, "");
    }

    Variable(String name, String value, String lable) {
        VariableName = name;
        Tail t;
        //if the value does not exists in the table
        try {
            (t = new Tail(VariablesTableModel.Name.GetKey(name))).Add(VariablesTableModel.Lable.GetKey(lable));
            // The existence check matches name and label together, while reads and updates match
            // on name alone.
            if (!Table.SELECTEXISTS(t))
                Table.AddRow(VariablesTableModel.Name.GetKey(name), VariablesTableModel.Value.GetKey(value), VariablesTableModel.Lable.GetKey(lable));
        } catch (Exception ex) {
            // Failures are logged and swallowed, so the object is still built even if no row was
            // added.
            Logger.getLogger(Variable.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public String getValue() {
        Tail Where = new Tail(VariablesTableModel.Name.GetKey(VariableName));
        String value = Table.GetCell(Where, VariablesTableModel.Value).toString();
        if (value != null) return value;
        return "";
    }

    public int getIntValue() {
        // Throws NumberFormatException when the stored text is not an integer, including empty
        // text.
        return Integer.valueOf(getValue());
    }

    public
    void UpdateValue(Object value) {
        Table.UpdateRow(
                new Tail(VariablesTableModel.Name.GetKey(VariableName)),
                VariablesTableModel.Value.GetKey(value),
                VariablesTableModel.LastUpdate.GetKey(JDateTime.FormattedNow())
        );
    }


}
