/*
 * Reply holding exhibits grouped into named sections. ArtResponse adds a ResultBean whose
 * specialList holds SpecialListBean groups, and each group pairs a specialName with its own list
 * of ListBean exhibits. Reading one exhibit goes through two levels of lists: for example,
 * getResult().getSpecialList().get(0).getList().get(0) is the first exhibit of the first group.
 * Any level that was never set is null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class SpecialExhibitListBean extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<SpecialListBean> specialList;

        public List<SpecialListBean> getSpecialList() {
            return specialList;
        }

        public void setSpecialList(List<SpecialListBean> specialList) {
            this.specialList = specialList;
        }

        /**
         * One group. The name and the exhibits are set separately, so nothing requires a name to
         * be present or the group's list to be non-empty.
         */
        public static class SpecialListBean {

            private List<ListBean> list;
            private String specialName;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public String getSpecialName() {
                return specialName;
            }

            public void setSpecialName(String specialName) {
                this.specialName = specialName;
            }

            public static class ListBean {

                private String exhibitId;
                private String title;
                private String exhibitName;
                private String picUrl;
                /**
                 * voiceState is a String like the other item fields. No accepted values are
                 * enforced here, and an unset value reads as null.
                 */
                private String voiceState;

                public String getExhibitId() {
                    return exhibitId;
                }

                public void setExhibitId(String exhibitId) {
                    this.exhibitId = exhibitId;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getExhibitName() {
                    return exhibitName;
                }

                public void setExhibitName(String exhibitName) {
                    this.exhibitName = exhibitName;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public String getVoiceState() {
                    return voiceState;
                }

                public void setVoiceState(String voiceState) {
                    this.voiceState = voiceState;
                }

            }
        }
    }
}
