/*
 * Adds, deletes and lists voicelist rows through the open helper. Each method opens its own
 * connection and closes it before it returns, so no connection is held between calls. The results
 * are a success flag or a list of beans.
 */
package com.calvebex.artexhibition.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calvebex.artexhibition.db.ExhibitVoiceSqliteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class ExhibitiVoiceDBDao {
    private ExhibitVoiceSqliteOpenHelper helper ;
    private Context context;
    public ExhibitiVoiceDBDao(Context context)
    {
        helper = new ExhibitVoiceSqliteOpenHelper(context);
        // The context is stored here, but the methods shown reach the database only through the
        // helper.
        this.context = context;
    }

    /**
     *添加一条音频记录到数据库
     */
    public boolean add(String name ,String exhibitionid){
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("exhibitionname",name);
        values.put("exhibitionid",exhibitionid);
        // insert returns -1 on failure, so true means a row was written. Calling add twice with
        // the same id stores two rows.
        long result = db.insert("voicelist",null,values);
        db.close();
        return result!=-1;
    }

    /**
     *按展品id从数据库移除音频记录
     */
    public boolean delete(String exhibitionid){
        SQLiteDatabase db = helper.getWritableDatabase();
        // delete returns the number of rows removed and removes every row with this id. An unknown
        // id gives 0, so the method returns false.
        long result = db.delete("voicelist","exhibitionid=?",new  String[]{exhibitionid});
        db.close();
        return result>0;
    }
    /**
     *查询数据库中的全部音频记录
     */
    public List<ExhibitVoiceBean> findAll(){

        //流程   1 获取数据库
        //      拼装sql 3 查询
        //      4 取出数据
        //      5 关闭cs
        //      6  关闭db
        List<ExhibitVoiceBean> infos = new ArrayList<ExhibitVoiceBean>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // The columns are requested in this order, so in the cursor index 0 is the name and index
        // 1 is the id. The null selection returns every row.
        Cursor cs = db.query("voicelist",new String[]{"exhibitionname","exhibitionid"},null,null,null,null,null);
        while (cs.moveToNext()){
            String exhibitionname= cs.getString(0);
            String exhibitionid = cs.getString(1);
            ExhibitVoiceBean info = new ExhibitVoiceBean();
            info.setExhibitionname(exhibitionname);
            info.setExhibitionid(exhibitionid);
            infos.add(info);
        }
        // An empty table leaves the loop unrun and returns an empty list, not null.
        cs.close();
        db.close();

        return infos;
    }
}
