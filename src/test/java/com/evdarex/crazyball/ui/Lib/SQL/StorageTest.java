/*
 * Runs two tests on a real SQLite database through SQLHelper, each under its own database name.
 * The first uses VariablesTableModel directly. A row survives a second model on the same helper,
 * SELECTEXISTS matches keys, and UpdateRowOrInsert updates a present key and inserts a missing
 * one. GetCell returns the value or null. The second sets the static MainActivity.helper, then
 * checks that Variable and BooleanVariable keep a stored value over their default.
 */
package com.evdarex.crazyball.ui.Lib.SQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.evdarex.crazyball.ui.Lib.SQL.Column.Column;
import com.evdarex.crazyball.ui.Lib.SQL.DBMS.SQLHelper;
import com.evdarex.crazyball.ui.Lib.SQL.SqlTail.Tail;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.BooleanVariable;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.Variable;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.VariablesTableModel;
import com.evdarex.crazyball.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The tables on a real SQLite database: created once, rows found, read, updated or added; stored settings. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void tableKeepsOneRowAKeyAndReadsCells() {
        // This test uses "storage_test" and the next uses "variables_test", so they work on
        // separate databases.
        SQLHelper helper = new SQLHelper("storage_test", RuntimeEnvironment.getApplication());
        VariablesTableModel table = new VariablesTableModel(helper, "Vars");
        table.AddRow(VariablesTableModel.Name.GetKey("a"), VariablesTableModel.Value.GetKey("1"));
        // Opening a second model on the same helper and table name must not drop or empty the
        // table: row "a" is still found.
        table = new VariablesTableModel(helper, "Vars");
        assertTrue("created once: the row is still there", table.SELECTEXISTS(new Tail(VariablesTableModel.Name.GetKey("a"))));
        assertFalse(table.SELECTEXISTS(new Tail(VariablesTableModel.Name.GetKey("b"))));

        // The value "it's 2" holds a single quote and has to read back unchanged.
        table.UpdateRowOrInsert(VariablesTableModel.Name.GetKey("a"), VariablesTableModel.Value.GetKey("it's 2"));
        // Key "b" has no row yet, so this call inserts one.
        table.UpdateRowOrInsert(VariablesTableModel.Name.GetKey("b"), VariablesTableModel.Value.GetKey("3"));
        assertEquals("it's 2", table.GetCell(new Tail(VariablesTableModel.Name.GetKey("a")), VariablesTableModel.Value));
        assertEquals("3", table.GetCell(new Tail(VariablesTableModel.Name.GetKey("b")), VariablesTableModel.Value));
        // A key with no row gives null from GetCell rather than an error.
        assertNull(table.GetCell(new Tail(VariablesTableModel.Name.GetKey("c")), VariablesTableModel.Value));

        Tail both = new Tail(VariablesTableModel.Name.GetKey("a"));
        // Row "a" holds "it's 2" and the value "3" belongs to "b", so no single row has both keys.
        both.Add(VariablesTableModel.Value.GetKey("3"));
        assertFalse("keys are joined with AND", table.SELECTEXISTS(both));
        Cursor all = table.SelectAllData();
        // Two rows: "a" was updated in place rather than added again, and "b" was inserted.
        assertEquals(2, all.getCount());
        all.close();
        // GetSelectStatment puts the column name in backticks.
        assertEquals("`Value`", new Column("Value").GetSelectStatment());
    }

    @Test
    public void variableKeepsItsFirstValueAndTakesUpdates() {
        // Variable is given no helper, so the static MainActivity.helper is set before any
        // variable is created.
        MainActivity.helper = new SQLHelper("variables_test", RuntimeEnvironment.getApplication());
        // The second argument is a default: with no row the value reads 0, and after the update a
        // new Variable with the same default reads 40.
        Variable tokens = new Variable("Tokens", "0");
        assertEquals(0, tokens.getIntValue());
        tokens.UpdateValue(40);
        assertEquals("an existing value is kept", 40, new Variable("Tokens", "0").getIntValue());

        BooleanVariable sound = new BooleanVariable("Sound", true);
        assertTrue(sound.getBooleanValue());
        sound.UpdateValue(false);
        // BooleanVariable behaves the same way: the stored false wins over the default true.
        assertFalse(new BooleanVariable("Sound", true).getBooleanValue());
    }
}
