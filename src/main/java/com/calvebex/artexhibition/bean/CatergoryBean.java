/*
 * Plain pair of an int drawalbeId and a String type, set through the only constructor or the
 * setters; there is no no-argument constructor.
 */
package com.calvebex.artexhibition.bean;

/**
 * @类描述:类别
 */
public class CatergoryBean {
    private int drawalbeId;
    private String type;

    public CatergoryBean(int drawalbeId, String type) {
        this.drawalbeId = drawalbeId;
        this.type = type;
    }

    public int getDrawalbeId() {
        return drawalbeId;
    }

    public void setDrawalbeId(int drawalbeId) {
        this.drawalbeId = drawalbeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
