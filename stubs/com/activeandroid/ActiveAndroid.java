// Stand-in for ActiveAndroid (com.activeandroid): the ORM's database, an android.database.sqlite
// database "Application.db" in the app's database folder. Tables are created on first use from the
// @Table/@Column annotations of the Model classes (see TableInfo).
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static final String DATABASE_NAME = "Application.db";

    private static SQLiteOpenHelper helper;
    private static final Set<String> createdTables = new HashSet<>();

    private ActiveAndroid() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (helper != null) {
            helper.close();
        }
        createdTables.clear();
        helper = new SQLiteOpenHelper(app, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, with the table of the given Model class created if it is not there yet. */
    static synchronized SQLiteDatabase getDatabase(TableInfo table) {
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize(context) has not been called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (createdTables.add(table.getTableName())) {
            db.execSQL(table.getCreateSql());
        }
        return db;
    }
}
