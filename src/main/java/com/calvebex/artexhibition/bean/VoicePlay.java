/*
 * Holds one exhibit's playback details: exhibit id, exhibit index, a small-picture URL, name and
 * intro text. It extends nothing, and each field is set only through its setter.
 */
package com.calvebex.artexhibition.bean;

public class VoicePlay {

    private String exhibitId;
    /**
     * A String, not an int, so ordering by it compares text: "10" sorts before "9".
     */
    private String exhibitIndex;
    private String picUrlMin;
    private String name;
    private String intro;

    public String getExhibitId() {
        return exhibitId;
    }

    public void setExhibitId(String exhibitId) {
        this.exhibitId = exhibitId;
    }

    public String getExhibitIndex() {
        return exhibitIndex;
    }

    public void setExhibitIndex(String exhibitIndex) {
        this.exhibitIndex = exhibitIndex;
    }

    public String getPicUrlMin() {
        return picUrlMin;
    }

    public void setPicUrlMin(String picUrlMin) {
        this.picUrlMin = picUrlMin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

}
