/*
 * Holds an exhibition's audio guide: result wraps a ResultBean with the exhibition's id and name,
 * a total count, and a list pairing each exhibit name with its audio URL. Accessors only read and
 * write fields, with no checks.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;

/**
 * The audio guide files of an exhibition.
 */
public class ExhibitionVoiceList extends ArtResponse {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * exhibitionId is an int, so it reads 0 when never set, and that cannot be told apart from
         * a real id of 0.
         */
        private int exhibitionId;
        private String exhibitionName;
        /**
         * total is independent of list; nothing ties it to list.size().
         */
        private int total;
        private List<ListBean> list;

        public int getExhibitionId() {
            return exhibitionId;
        }

        public void setExhibitionId(int exhibitionId) {
            this.exhibitionId = exhibitionId;
        }

        public String getExhibitionName() {
            return exhibitionName;
        }

        public void setExhibitionName(String exhibitionName) {
            this.exhibitionName = exhibitionName;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unlike ExhibitionDownLoadData.ListBean, entries here have no exhibitId and are not
         * Serializable.
         */
        public static class ListBean {

            private String exhibitName;
            private String voiceUrl;

            public String getExhibitName() {
                return exhibitName;
            }

            public void setExhibitName(String exhibitName) {
                this.exhibitName = exhibitName;
            }

            public String getVoiceUrl() {
                return voiceUrl;
            }

            public void setVoiceUrl(String voiceUrl) {
                this.voiceUrl = voiceUrl;
            }
        }
    }
}
