// Stand-in for ActiveAndroid (com.activeandroid): base of the stored classes. save() inserts the row
// (or updates it once it has an id), delete() removes it; the row key is the "Id" column.
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    public final Long save() {
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = table.getDatabase();
        if (mId == null) {
            mId = db.insert(table.getTableName(), null, table.toValues(this));
        } else {
            db.update(table.getTableName(), table.toValues(this), TableInfo.ID + "=?", new String[]{mId.toString()});
        }
        return mId;
    }

    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo table = TableInfo.of(getClass());
        table.getDatabase().delete(table.getTableName(), TableInfo.ID + "=?", new String[]{mId.toString()});
    }
}
