/*
 * Wraps one text value, dailyTaskViewState, in a ResultBean inside the outer object. Both levels
 * stay null until their setters run, and the value comes back exactly as stored.
 */
package com.calvebex.artexhibition.bean;

public class DailyTaskStateBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String dailyTaskViewState;

        public String getDailyTaskViewState() {
            return dailyTaskViewState;
        }

        public void setDailyTaskViewState(String dailyTaskViewState) {
            this.dailyTaskViewState = dailyTaskViewState;
        }
    }
}
