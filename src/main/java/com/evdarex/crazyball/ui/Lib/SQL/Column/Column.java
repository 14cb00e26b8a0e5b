/*
 * Names a table column, quoting it in backticks for SELECT text and pairing it with a value as a
 * Key.
 */
package com.evdarex.crazyball.ui.Lib.SQL.Column;

public class Column {
    public final String Name;

    public Column(String name) {
        Name = name;
    }

    public  String GetSelectStatment() {
        return "`"+Name+"`";
    }

    public Key GetKey(Object value){
        return new Key(Name,value+"");
    }
}
