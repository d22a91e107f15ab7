/*
 * Opens the local SQLite database file that holds voice records, and creates its one voicelist
 * table the first time the file is made. With the version fixed at 1 and an empty onUpgrade, an
 * existing database never has its schema changed.
 */
package com.calvebex.artexhibition.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ExhibitVoiceSqliteOpenHelper extends SQLiteOpenHelper {


    private static final String DB_NAME="exhibitvoice.db";
    /**
     * SQLiteOpenHelper calls onUpgrade only when this number is higher than the version stored in
     * the existing database file.
     */
    private static final int version =1;

    public ExhibitVoiceSqliteOpenHelper(Context context)
    {
        super(context, DB_NAME, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        //创建一个表
        db.execSQL("create table voicelist (_id integer primary key autoincrement ," +
                "exhibitionname varchar(20),exhibitionid varchar(20))");


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
