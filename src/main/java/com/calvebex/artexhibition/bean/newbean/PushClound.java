package com.calvebex.artexhibition.bean.newbean;

import com.calvebex.artexhibition.bean.ArtResponse;

/**
 * Two independent settings carried together; either may be null, and neither value is checked.
 */
public class PushClound extends ArtResponse {
    private String backPicUrl;
    private String dailyNewsState;

    public String getDailyNewsState() {
        return dailyNewsState;
    }

    public void setDailyNewsState(String dailyNewsState) {
        this.dailyNewsState = dailyNewsState;
    }

    public String getBackPicUrl() {
        return backPicUrl;
    }

    public void setBackPicUrl(String backPicUrl) {
        this.backPicUrl = backPicUrl;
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
    public static class ResultBean extends PushClound {
    }
}
