package com.calvebex.artexhibition.bean.newbean;

/**
 * Holds only the raw subscribeState text; it is null until set, and its value is never checked.
 */
public class SubscribeState {
    private String subscribeState;

    public String getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(String subscribeState) {
        this.subscribeState = subscribeState;
    }
}
