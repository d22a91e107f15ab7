/*
 * Pairs a city with a count, both plain strings; unlike the other beans it does not extend
 * ArtResponse.
 */
package com.calvebex.artexhibition.bean;

public class ChooseAddress {

    private String city;
    private String count;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
