/*
 * Stores one keyword string through a plain getter and setter, with no trimming or checks.
 */
package com.calvebex.artexhibition.bean;

/**
 * One search history entry.
 */
public class HistoryList {

    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
