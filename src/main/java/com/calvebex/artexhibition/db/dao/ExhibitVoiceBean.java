/*
 * Holds one voicelist row, its exhibition name and id, as built by the DAO's findAll. Both fields
 * are package-private and stay null until set.
 */
package com.calvebex.artexhibition.db.dao;

public class ExhibitVoiceBean {
    String exhibitionname;
    String  exhibitionid;

    public String getExhibitionname() {
        return exhibitionname;
    }

    public void setExhibitionname(String exhibitionname) {
        this.exhibitionname = exhibitionname;
    }

    public String getExhibitionid() {
        return exhibitionid;
    }

    public void setExhibitionid(String exhibitionid) {
        this.exhibitionid = exhibitionid;
    }
}
