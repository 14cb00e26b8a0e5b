/*
 * Declares a settings table of four text columns, and constructing it makes sure the table exists:
 * DTable.CreateTable runs the create statement below only when no table of that name is found.
 */
package com.evdarex.crazyball.ui.Lib.SQL.Variables;

import com.evdarex.crazyball.ui.Lib.SQL.Column.Column;
import com.evdarex.crazyball.ui.Lib.SQL.DBMS.SQLHelper;
import com.evdarex.crazyball.ui.Lib.SQL.DTable;

/**
 * Stored settings: one row a variable, found by its name (and label when it is first added).
 */
public class VariablesTableModel extends DTable {
    public static final Column
            Name = new Column("Name"),
            Value = new Column("Value"),
            Lable = new Column("Lable"),
            LastUpdate = new Column("LastUpdate");

    public VariablesTableModel(SQLHelper helper, String tableName) {
        super(helper, tableName, new Column[]{Name, Value, Lable, LastUpdate});
        // Runs after super, because table() needs the name that DTable's constructor stores.
        CreateTable();
    }

    @Override
    public String GetCreateTableStatement(SQLHelper helper) {
        // Only Name is NOT NULL; the other three columns may hold null.
        return "CREATE TABLE " + table() + " (\n" +
                "  " + Name.GetSelectStatment() + " TEXT NOT NULL,\n" +
                "  " + Value.GetSelectStatment() + " TEXT NULL,\n" +
                "  " + Lable.GetSelectStatment() + " TEXT NULL,\n" +
                "  " + LastUpdate.GetSelectStatment() + " TEXT NULL);";
    }
}
