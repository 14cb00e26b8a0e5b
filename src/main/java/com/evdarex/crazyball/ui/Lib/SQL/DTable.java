package com.evdarex.crazyball.ui.Lib.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdarex.crazyball.ui.Lib.SQL.Column.Column;
import com.evdarex.crazyball.ui.Lib.SQL.Column.Key;
import com.evdarex.crazyball.ui.Lib.SQL.DBMS.SQLHelper;
import com.evdarex.crazyball.ui.Lib.SQL.SqlTail.Tail;

/**
 * One table of the app's database. Names come from Column and Key; every value is a parameter.
 */
public abstract class DTable {
    private final SQLHelper helper;
    private final String tableName;

    /**
     * Each subclass spells its columns out in its create statement; rows are read and written by
     * the names that Column and Key carry.
     */
    public DTable(SQLHelper helper, String tableName, Column[] columns) {
        this.helper = helper;
        this.tableName = tableName;
    }

    public abstract String GetCreateTableStatement(SQLHelper helper);

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    protected String table() {
        return new Column(tableName).GetSelectStatment();
    }

    /**
     * Runs the create statement only when the table does not exist yet.
     */
    public void CreateTable() {
        Cursor c = db().rawQuery("SELECT 1 FROM sqlite_master WHERE type='table' AND name=?", new String[]{tableName});
        boolean exists = c.moveToFirst();
        c.close();
        if (!exists) db().execSQL(GetCreateTableStatement(helper));
    }

    /**
     * Updates the row whose key column matches, or inserts a new row holding the key and values.
     */
    public void UpdateRowOrInsert(Key key, Key... values) {
        Tail where = new Tail(key);
        if (SELECTEXISTS(where)) {
            UpdateRow(where, values);
        } else {
            Key[] row = new Key[values.length + 1];
            row[0] = key;
            System.arraycopy(values, 0, row, 1, values.length);
            AddRow(row);
        }
    }

    public Cursor SelectAllData() {
        return db().rawQuery("SELECT * FROM " + table(), null);
    }

    public boolean SELECTEXISTS(Tail where) {
        Cursor c = db().rawQuery("SELECT 1 FROM " + table() + where.GetStatement() + " LIMIT 1", where.GetArgs());
        boolean exists = c.moveToFirst();
        c.close();
        return exists;
    }

    public void AddRow(Key... keys) {
        StringBuilder names = new StringBuilder(), marks = new StringBuilder();
        Object[] args = new Object[keys.length];
        for (int i = 0; i < keys.length; i++) {
            if (i > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append(new Column(keys[i].ColName).GetSelectStatment());
            marks.append('?');
            args[i] = keys[i].getValue();
        }
        db().execSQL("INSERT INTO " + table() + " (" + names + ") VALUES (" + marks + ")", args);
    }

    /**
     * The value of the column in the first matching row, or null when no row matches.
     */
    public String GetCell(Tail where, Column column) {
        Cursor c = db().rawQuery("SELECT " + column.GetSelectStatment() + " FROM " + table() + where.GetStatement(), where.GetArgs());
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    public void UpdateRow(Tail where, Key... values) {
        StringBuilder set = new StringBuilder();
        String[] whereArgs = where.GetArgs();
        Object[] args = new Object[values.length + whereArgs.length];
        for (int i = 0; i < values.length; i++) {
            if (i > 0) set.append(',');
            set.append(new Column(values[i].ColName).GetSelectStatment()).append("=?");
            args[i] = values[i].getValue();
        }
        System.arraycopy(whereArgs, 0, args, values.length, whereArgs.length);
        db().execSQL("UPDATE " + table() + " SET " + set + where.GetStatement(), args);
    }
}
