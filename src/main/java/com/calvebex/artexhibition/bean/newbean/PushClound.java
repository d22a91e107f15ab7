package com.calvebex.artexhibition.bean.newbean;

/**
 * Two independent settings carried together; either may be null, and neither value is checked.
 */
public class PushClound {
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
}
