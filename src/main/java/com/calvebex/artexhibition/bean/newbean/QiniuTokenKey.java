/*
 * Holds a token, a key and a domain as plain strings, each stored as given with no checks, so any
 * value never set reads as null.
 */
package com.calvebex.artexhibition.bean.newbean;

public class QiniuTokenKey {

    private String token;
    private String key;
    private String domain;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

}
