/*
 * Stores one keyword row as three strings; nothing converts state, so it holds whatever text was
 * set.
 */
package com.calvebex.artexhibition.bean;

/**
 * One interest keyword of the user; state "1" = chosen.
 */
public class KeyWrod {

    private String id;
    private String keywords;
    /**
     * Compare with "1".equals(state), so that a null state counts as not chosen.
     */
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
