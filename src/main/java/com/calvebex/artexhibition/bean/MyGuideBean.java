/*
 * Stores a guide's name and artwork count as an ActiveAndroid row in the MyGuideBeans table. The
 * class is also Serializable.
 */
package com.calvebex.artexhibition.bean;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

@Table(name = "MyGuideBeans")
public class MyGuideBean extends Model implements Serializable
{
    /**
     * The column names differ from the field names in case. Queries must use guideName and
     * totalNumber, and changing these strings changes the stored schema.
     */
    @Column(name = "guideName")
    private String guidename;// 导览名称
    @Column(name = "totalNumber")
    private int totalnumber;// 导览中作品总数量
    /**
     * Fixed, so previously serialized instances still deserialize after compatible class edits.
     */
    private static final long serialVersionUID = -1513226346227230432L;

    public MyGuideBean()
    {
    }

    public MyGuideBean(String guidename, int totalnumber)
    {
        super();
        this.guidename = guidename;
        this.totalnumber = totalnumber;
    }

    public String getGuidename()
    {
        return guidename;
    }

    public void setGuidename(String guidename)
    {
        this.guidename = guidename;
    }

    public int getTotalnumber()
    {
        return totalnumber;
    }

    public void setTotalnumber(int totalnumber)
    {
        this.totalnumber = totalnumber;
    }
}
