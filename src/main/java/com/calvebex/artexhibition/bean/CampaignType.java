/*
 * Wraps a list of campaign types directly as the result, each with an integer executionType and a
 * name.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class CampaignType extends ArtResponse {

    /**
     * Unlike the sibling beans, result here is a List rather than a single ResultBean; it is null
     * until set.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int executionType;
        private String name;

        public int getExecutionType() {
            return executionType;
        }

        public void setExecutionType(int executionType) {
            this.executionType = executionType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
