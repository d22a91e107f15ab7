// Stand-in for ActiveAndroid (com.activeandroid): the table part of a SELECT or DELETE, with its
// where clauses (joined by AND); run on android.database.sqlite.
package com.activeandroid.query;

import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class From {

    private final TableInfo table;
    private final boolean delete;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    From(Class<? extends Model> type, boolean delete) {
        this.table = TableInfo.of(type);
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    private String whereSql() {
        return where.length() > 0 ? " WHERE " + where : "";
    }

    /** SELECT: the matching rows. DELETE: removes the matching rows and gives an empty list. */
    public <T extends Model> List<T> execute() {
        if (delete) {
            table.getDatabase().execSQL("DELETE FROM " + table.getTableName() + whereSql(),
                    TableInfo.toSqlArgs(args.toArray()));
            return Collections.emptyList();
        }
        return table.query("SELECT * FROM " + table.getTableName() + whereSql(), args.toArray());
    }

    public <T extends Model> T executeSingle() {
        if (delete) {
            execute();
            return null;
        }
        List<T> rows = table.query("SELECT * FROM " + table.getTableName() + whereSql() + " LIMIT 1", args.toArray());
        return rows.isEmpty() ? null : rows.get(0);
    }
}
