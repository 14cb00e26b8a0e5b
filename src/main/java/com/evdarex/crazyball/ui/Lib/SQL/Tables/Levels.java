/*
 * Stores per-level results in a table named level, keyed by level ID. The constructor hands the
 * columns to DTable and creates the table, whose schema comes from GetCreateTableStatement.
 * record_levelPassed writes one level's percentage. updateAllData reads every row back into the
 * shared LevelsPanel mission array.
 */
package com.evdarex.crazyball.ui.Lib.SQL.Tables;

import android.database.Cursor;

import com.evdarex.crazyball.ui.Lib.SQL.Column.Column;
import com.evdarex.crazyball.ui.Lib.SQL.DBMS.SQLHelper;
import com.evdarex.crazyball.ui.Lib.SQL.DTable;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

public class Levels extends DTable {

    private static final Column
            ID = new Column("ID"),
            PASS_PERCENTAGE = new Column("PASS_PERCENTAGE");

    public Levels(SQLHelper helper) {
        super(helper, "level", new Column[]{ID, PASS_PERCENTAGE});

        CreateTable();
    }

    public void record_levelPassed(int levelID, int levelPASS_PERCENTAGE) {
        // Inserts a row for levelID when none exists, otherwise updates it, so replaying a level
        // overwrites the earlier percentage.
        UpdateRowOrInsert(ID.GetKey(levelID), PASS_PERCENTAGE.GetKey(levelPASS_PERCENTAGE));
    }
    /**
     * It will put the percentage on the levels map.
     * @return the last played level (level with the max id) {-1 if no levels are played}
     */
    public short updateAllData() {
        Cursor c = SelectAllData();
        short lastLevel = -1;
        while (c.moveToNext()) {
            short key = c.getShort(c.getColumnIndex(ID.Name));
            // The stored ID is used directly as an array index, so every ID must lie within
            // levelsArrgs; the percentage goes into that entry's stars field.
            LevelsPanel.missions.levelsArrgs[key].stars= c.getShort(c.getColumnIndex(PASS_PERCENTAGE.Name));
            // Keeps the highest ID seen; with no rows the loop never runs and -1 is returned.
            if (key > lastLevel) lastLevel = key;
        }
        c.close();
        return lastLevel;

    }

    @Override
    public String GetCreateTableStatement(SQLHelper helper) {
        final String
                ID_INTEGER_PRIMARY_KEY = "`ID` INTEGER NOT NULL PRIMARY KEY",
                PASS_PERCENTAGE_int_NULL = "`PASS_PERCENTAGE` int NULL";

        return "CREATE TABLE `level` (\n" +
                "  " + ID_INTEGER_PRIMARY_KEY + " " + ",\n" +
                "  " + PASS_PERCENTAGE_int_NULL + " " + ");"

                ;
    }


}
