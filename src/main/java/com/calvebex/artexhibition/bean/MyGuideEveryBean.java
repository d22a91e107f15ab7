/*
 * Persists one guide entry as a row in the ActiveAndroid table named below, and can also be passed
 * around as a Serializable object. Each annotated field maps to one column. ActiveAndroid rebuilds
 * loaded rows through the no-argument constructor, while the seven-argument constructor fills
 * every column at once before a save().
 */
package com.calvebex.artexhibition.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "MyGuideEveryBeans")
public class MyGuideEveryBean extends Model implements Serializable {

    /**
     * Fixed so that serialized copies stay readable after recompiling, as long as the field names
     * and types do not change.
     */
    private static final long serialVersionUID = 502961935026090013L;
    /**
     * Each name string is the stored column name, so changing one changes the table schema and not
     * just the Java field.
     */
    @Column(name = "guideName")
    private String guideName;

    @Column(name = "resourceId")
    private String resourceId;

    @Column(name = "type")
    private int type;

    @Column(name = "everyname")
    private String everyname;

    @Column(name = "daxiao")
    private double daxiao;

    @Column(name = "shichang")
    private String shichang;
    /**
     * guidePath : 导览下载路径
     */
    @Column(name = "guidePath")
    private String guidePath;

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }


    /**
     * ActiveAndroid needs a no-argument constructor to instantiate the model when it loads rows.
     */
    public MyGuideEveryBean() {
        super();
    }

    /**
     * Also the only code that assigns guidePath. Java still runs Model's no-argument constructor
     * first, implicitly.
     */
    public MyGuideEveryBean(String guideName,String resourceId,int type,String everyname,double daxiao,String shichang,String guidePath) {

        this.guideName = guideName;
        this.resourceId = resourceId;
        this.type = type;
        this.everyname = everyname;
        this.daxiao = daxiao;
        this.shichang = shichang;
        this.guidePath = guidePath;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getEveryname() {
        return everyname;
    }

    public void setEveryname(String everyname) {
        this.everyname = everyname;
    }

    public double getDaxiao() {
        return daxiao;
    }

    public void setDaxiao(double daxiao) {
        this.daxiao = daxiao;
    }

    public String getShichang() {
        return shichang;
    }

    public void setShichang(String shichang) {
        this.shichang = shichang;
    }

}
