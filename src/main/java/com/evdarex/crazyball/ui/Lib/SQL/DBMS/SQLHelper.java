package com.evdarex.crazyball.ui.Lib.SQL.DBMS;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database file. The tables create themselves through DTable.CreateTable, so
 * there is nothing to do on create or upgrade.
 */
public class SQLHelper extends SQLiteOpenHelper {

    public SQLHelper(String name, Context context) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
