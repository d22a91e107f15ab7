// Stand-in for ActiveAndroid (com.activeandroid): the table of a Model class, read by reflection from
// its @Table and @Column annotations, with the mapping between fields, ContentValues and Cursor rows.
// Every table has the key column "Id".
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TableInfo {

    static final String ID = "Id";

    private static final Map<Class<?>, TableInfo> cache = new HashMap<>();

    private final Class<? extends Model> type;
    private final String tableName;
    private final Map<String, Field> columns = new LinkedHashMap<>();

    public static synchronized TableInfo of(Class<? extends Model> type) {
        TableInfo info = cache.get(type);
        if (info == null) {
            info = new TableInfo(type);
            cache.put(type, info);
        }
        return info;
    }

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        tableName = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                // The column name is taken from the annotation as it stands, with no fallback to
                // the field name when it is empty, unlike ActiveAndroid.
                columns.put(column.name(), field);
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    /** The database, with this table created if needed. */
    public SQLiteDatabase getDatabase() {
        return ActiveAndroid.getDatabase(this);
    }

    String getCreateSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName)
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Map.Entry<String, Field> e : columns.entrySet()) {
            sql.append(", ").append(e.getKey()).append(' ').append(sqlType(e.getValue().getType()));
        }
        return sql.append(')').toString();
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
            return "REAL";
        }
        if (t == byte[].class) {
            return "BLOB";
        }
        return "TEXT";
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> e : columns.entrySet()) {
                String name = e.getKey();
                Object v = e.getValue().get(model);
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Integer || v instanceof Short) {
                    values.put(name, ((Number) v).intValue());
                } else if (v instanceof Long) {
                    values.put(name, (Long) v);
                } else if (v instanceof Double) {
                    values.put(name, (Double) v);
                } else if (v instanceof Float) {
                    values.put(name, (Float) v);
                } else if (v instanceof Boolean) {
                    values.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof byte[]) {
                    values.put(name, (byte[]) v);
                } else {
                    // Any other value, including a Model or Date field, is stored as its
                    // toString() text, unlike ActiveAndroid, which stores a related Model by its
                    // id and a Date as a number.
                    values.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** Reads every row of the cursor into a new instance of the Model class. */
    @SuppressWarnings("unchecked")
    <T extends Model> List<T> load(Cursor cursor) {
        List<T> list = new ArrayList<>();
        try {
            Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                Model model = constructor.newInstance();
                model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
                for (Map.Entry<String, Field> e : columns.entrySet()) {
                    int index = cursor.getColumnIndex(e.getKey());
                    if (index >= 0) {
                        readColumn(cursor, index, e.getValue(), model);
                    }
                }
                list.add((T) model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    private static void readColumn(Cursor c, int i, Field f, Model model) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (c.isNull(i)) {
            if (!t.isPrimitive()) {
                f.set(model, null);
            }
        } else if (t == int.class || t == Integer.class) {
            f.set(model, c.getInt(i));
        } else if (t == long.class || t == Long.class) {
            f.set(model, c.getLong(i));
        } else if (t == short.class || t == Short.class) {
            f.set(model, c.getShort(i));
        } else if (t == double.class || t == Double.class) {
            f.set(model, c.getDouble(i));
        } else if (t == float.class || t == Float.class) {
            f.set(model, c.getFloat(i));
        } else if (t == boolean.class || t == Boolean.class) {
            f.set(model, c.getInt(i) != 0);
        } else if (t == byte[].class) {
            f.set(model, c.getBlob(i));
        } else {
            f.set(model, c.getString(i));
        }
    }

    /** Query arguments as SQLite binds them: models by id, booleans as 1/0. */
    public static Object[] toSqlArgs(Object[] args) {
        Object[] out = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object a = args[i];
            if (a instanceof Model) {
                a = ((Model) a).getId();
            } else if (a instanceof Boolean) {
                a = (Boolean) a ? 1 : 0;
            }
            out[i] = a;
        }
        return out;
    }

    public static String[] toStringArgs(Object[] args) {
        Object[] sqlArgs = toSqlArgs(args);
        String[] out = new String[sqlArgs.length];
        for (int i = 0; i < sqlArgs.length; i++) {
            out[i] = sqlArgs[i] == null ? null : sqlArgs[i].toString();
        }
        return out;
    }

    /** Runs a SELECT on this table and loads the rows. */
    public <T extends Model> List<T> query(String sql, Object[] args) {
        Cursor cursor = getDatabase().rawQuery(sql, toStringArgs(args));
        try {
            return load(cursor);
        } finally {
            cursor.close();
        }
    }
}
