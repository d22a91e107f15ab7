/*
 * Models a response listing exhibits: result wraps a list, and each entry holds an exhibit id,
 * picture URL, title and exhibit name, all as Strings. Reading an entry goes getResult(),
 * getList(), then an index, and each step can be null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

public class ArtistExhibit extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String exhibitId;
            private String picUrl;
            /**
             * title and exhibitName are separate fields, and the bean copies neither into the
             * other, so one can be set while the other stays null.
             */
            private String title;
            private String exhibitName;

            public String getExhibitId() {
                return exhibitId;
            }

            public void setExhibitId(String exhibitId) {
                this.exhibitId = exhibitId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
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
        }
    }
}
