/*
 * Wraps one ActiveAndroid model with Select, Update and Delete query builders, and can save that
 * model.
 */
package com.calvebex.artexhibition.utils;

import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;

public class ActivieAndroidUtil<E extends Model>{
    private static ActivieAndroidUtil activieAndroidUtil;
    private final Select select;
    private final Update update;
    private final Delete delete;
    private E e;



    private ActivieAndroidUtil(E e){
        select = new Select();
        this.e = e;
        // The Update builder targets the model's runtime class, so e must not be null.
        update = new Update(e.getClass());
        delete = new Delete();
    }

    /**
     * Each call builds a new wrapper for the given model and replaces the shared static one.
     */
    public ActivieAndroidUtil getActivieAndroidUtil(E e){
        activieAndroidUtil = new ActivieAndroidUtil(e);
        return activieAndroidUtil;
    }

    private void SaveData(){
        e.save();
    }
}
