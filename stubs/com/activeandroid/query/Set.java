// Stand-in for ActiveAndroid (com.activeandroid): the SET and WHERE parts of an UPDATE; run on
// android.database.sqlite.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Set {

    private final TableInfo table;
    private final String set;
    private final List<Object> setArgs = new ArrayList<>();
    private String where;
    private final List<Object> whereArgs = new ArrayList<>();

    Set(Class<? extends Model> type, String set, Object[] args) {
        this.table = TableInfo.of(type);
        this.set = set;
        setArgs.addAll(Arrays.asList(args));
    }

    public Set where(String where, Object... args) {
        this.where = where;
        whereArgs.clear();
        whereArgs.addAll(Arrays.asList(args));
        return this;
    }

    public void execute() {
        List<Object> all = new ArrayList<>(setArgs);
        all.addAll(whereArgs);
        String sql = "UPDATE " + table.getTableName() + " SET " + set + (where != null ? " WHERE " + where : "");
        table.getDatabase().execSQL(sql, TableInfo.toSqlArgs(all.toArray()));
    }
}
