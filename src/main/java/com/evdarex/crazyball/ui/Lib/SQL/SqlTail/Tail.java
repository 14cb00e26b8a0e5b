package com.evdarex.crazyball.ui.Lib.SQL.SqlTail;

import com.evdarex.crazyball.ui.Lib.SQL.Column.Column;
import com.evdarex.crazyball.ui.Lib.SQL.Column.Key;

import java.util.ArrayList;

/**
 * The WHERE part of a statement: every key must equal its value. Values stay parameters.
 */
public class Tail {
    private final ArrayList<Key> keys = new ArrayList<>();

    public Tail(Key key) {
        Add(key);
    }

    public void Add(Key key) {
        keys.add(key);
    }

    /**
     * For example " WHERE `Name`=? AND `Lable`=?".
     */
    public String GetStatement() {
        StringBuilder where = new StringBuilder(" WHERE ");
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) where.append(" AND ");
            where.append(new Column(keys.get(i).ColName).GetSelectStatment()).append(Operator.Equal.Operator).append('?');
        }
        return where.toString();
    }

    public String[] GetArgs() {
        String[] args = new String[keys.size()];
        for (int i = 0; i < args.length; i++) args[i] = keys.get(i).getValue();
        return args;
    }
}
