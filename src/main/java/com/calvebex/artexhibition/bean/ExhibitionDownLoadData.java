/*
 * Holds the download list for an exhibition: result wraps a ResultBean whose list has one ListBean
 * per exhibit, pairing an exhibit id and name with the audio URL to fetch. Accessors only get and
 * set fields, and unset fields stay null.
 */
package com.calvebex.artexhibition.bean;

import java.util.List;
import java.io.Serializable;

/**
 * The audio files of an exhibition's guide, for download.
 */
public class ExhibitionDownLoadData extends ArtResponse {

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

        /**
         * Only this entry class implements Serializable, not the outer classes, so a single entry
         * can go through Java serialization on its own. Any field added here must also be
         * serializable or marked transient, or serializing an entry fails with
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private String exhibitId;
            private String exhibitName;
            private String voiceUrl;

            public String getExhibitId() {
                return exhibitId;
            }

            public void setExhibitId(String exhibitId) {
                this.exhibitId = exhibitId;
            }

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
