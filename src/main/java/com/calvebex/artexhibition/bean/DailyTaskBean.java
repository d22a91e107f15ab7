/*
 * Holds the data of one daily-task result. A DailyTaskBean carries a ResultBean, and the
 * ResultBean holds profile text, experience and level values, and two lists of nested beans:
 * TaskListBean and RecommendListBean. Every class here only stores and returns what its setters
 * receive, and nothing converts, checks or defaults a value. So every field reads null until it is
 * set, and that includes both lists, which read null rather than empty.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class DailyTaskBean extends ArtResponse {

    /**
     * Null until setResult runs, so a caller reading getResult().getTaskList() must check both
     * levels for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * All nine fields are text or lists, so values such as level, credit, exp and levelHighExp are
     * stored as String. Any arithmetic on them needs parsing first, and Integer.parseInt throws
     * NumberFormatException on empty or non-numeric text.
     */
    public static class ResultBean {

        private String backgroundPicUrl;
        private String nickname;
        private String level;
        private String credit;
        private String userIconUrl;
        private List<TaskListBean> taskList;
        private List<RecommendListBean> recommendList;
        private String exp;
        private String levelHighExp;

        public String getBackgroundPicUrl() {
            return backgroundPicUrl;
        }

        public void setBackgroundPicUrl(String backgroundPicUrl) {
            this.backgroundPicUrl = backgroundPicUrl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getUserIconUrl() {
            return userIconUrl;
        }

        public void setUserIconUrl(String userIconUrl) {
            this.userIconUrl = userIconUrl;
        }

        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        /**
         * Stores the caller's list reference as is, so later changes made through that list show
         * up through getTaskList.
         */
        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }

        public List<RecommendListBean> getRecommendList() {
            return recommendList;
        }

        public void setRecommendList(List<RecommendListBean> recommendList) {
            this.recommendList = recommendList;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public String getLevelHighExp() {
            return levelHighExp;
        }

        public void setLevelHighExp(String levelHighExp) {
            this.levelHighExp = levelHighExp;
        }

        /**
         * Entry of recommendList holding four text values. Nothing checks that picUrl or url is
         * well formed or that type has any particular value.
         */
        public static class RecommendListBean {

            private String picUrl;
            private String url;
            private String type;
            private String resourceId;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }
        }

        /**
         * Entry of taskList. Nothing here relates taskDone to taskTotal, so a reader that shows
         * them together, say as 2/5, must parse and join both itself.
         */
        public static class TaskListBean {

            private String taskName;
            private String taskDone;
            private String taskTotal;

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public String getTaskDone() {
                return taskDone;
            }

            public void setTaskDone(String taskDone) {
                this.taskDone = taskDone;
            }

            public String getTaskTotal() {
                return taskTotal;
            }

            public void setTaskTotal(String taskTotal) {
                this.taskTotal = taskTotal;
            }
        }
    }
}
