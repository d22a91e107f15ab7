package com.calvebex.artexhibition.bean.newbean;

import com.calvebex.artexhibition.bean.ArtResponse;

/**
 * Holds only the raw subscribeState text; it is null until set, and its value is never checked.
 */
public class SubscribeState extends ArtResponse {
    private String subscribeState;

    public String getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(String subscribeState) {
        this.subscribeState = subscribeState;
    }

    /**
     * Reply of the old-style request: code and msg from ArtResponse, the data under "result".
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The data under "result" has the fields of this class.
     */
    public static class ResultBean extends SubscribeState {
    }
}
